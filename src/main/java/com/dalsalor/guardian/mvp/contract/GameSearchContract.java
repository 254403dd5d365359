/*
 * Declares the game search screen: Model fetches platforms, discounts, search records, search
 * results, download info, user service and game account data as Observables, and View2 receives
 * each unwrapped list or bean plus toasts, waiting and load state. Several views take a different
 * type than the Model returns, so the code that subscribes must unwrap or convert each result.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface GameSearchContract {

	public interface Model extends IModel {

		Observable<PlatformResult> fetchPlatforms(String gameId);

		Observable<DiscountResult> fetchDiscounts(String userId, String gameId, String platformId);

		Observable<SearchGameRecordResult> fetchSearchRecords(String userId, String pageSize, String records, String longitude);

		/**
		 * Despite its name, longitude is a boolean here, while every other parameter is a String.
		 */
		Observable<SearchGameResult> searchGames(String userId, String keyword, String appSource, String page, boolean longitude);

		/**
		 * dimension is likewise a boolean flag, not a coordinate String.
		 */
		Observable<DownloadInfoResult> fetchDownloadInfo(String userId, String gameId, String type, boolean dimension);

		Observable<UserServiceResult> fetchUserService(String userId);

        /**
         * Parameter order is userId, platformId, gameId; the platform game contract orders its
         * account lookup differently.
         */
        Observable<GameAccountResult> fetchGameAccount(String userId, String platformId, String gameId);

    }

	public interface View2 extends IView {

		void showSearchRecord(SearchGameRecordResult.DataBean dataBean);

        void showGameAccount(GameAccountResult result);

		void showUserService(UserServiceResult.DataBean dataBean);

        /**
         * Takes common database Platform entities, while fetchPlatforms returns a PlatformResult,
         * so a conversion has to sit between the two.
         */
        void showPlatforms(List<Platform> platforms);

		void showSearchGames(List<SearchGameResult.DataBeanX.GameInfo> dataBeans, boolean canLoadMore);

		void toastMessage(String message);

		void startWaiting();

		/**
		 * requestType is an int and loadMore a boolean; their meaning is set by whoever calls
		 * this, not by this interface.
		 */
		void showLoadState(int requestType, boolean loadMore);

		void showDownloadInfo(List<DownloadInfoResult.DownloadInfo> dataList);

		void showDiscounts(List<DiscountResult.Discount> discounts);

	}
}
