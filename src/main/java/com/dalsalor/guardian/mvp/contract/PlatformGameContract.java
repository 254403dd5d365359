/*
 * Declares the platform game screen: Model requests categories, platforms, discounts, game lists,
 * download lists, user service, game accounts and record or action updates as Observables, and
 * View2 receives each unwrapped list or bean. View2 also has toasts, a stopWaiting call, an error
 * tip and an onComplete signal, so a consumer can end the loading state whether a request succeeds
 * or fails. Most identifiers are Strings, so argument order is checked only by reading the
 * signatures.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface PlatformGameContract {

	public interface Model extends IModel {

		Observable<CategoryResult> fetchCategories();

		Observable<PlatformResult> fetchPlatformList(String gameId);

		Observable<DiscountResult> fetchGameDiscounts(String userId, String gameId, String platformId);

		/**
		 * The order here is type, gameId, sort, page, all Strings.
		 */
		Observable<BaseResult> updateGameRecord(String type, String gameId, String sort, String page);

		/**
		 * isRefresh is a boolean passed with the request, apart from the String identifiers.
		 */
		Observable<PlatformGameResult> fetchPlatformGames(String userId, String type, String appVersion, String gameId, boolean isRefresh);

		Observable<DownloadInfoResult> fetchDownloadList(String userId, String gameId, String platformId, boolean isRefresh);

		Observable<UserServiceResult> fetchUserService(String userId);

		/**
		 * The order is userId, gameId, id, which differs from the search contract's userId,
		 * platformId, gameId.
		 */
		Observable<GameAccountResult> fetchGameAccount(String userId, String gameId, String id);

		Observable<BaseResult> submitGameAction(String userId, String gameId, String status);


	}

	public interface View2 extends IView {

		/**
		 * Receives the raw BaseResult of an action, not an unwrapped value.
		 */
		void showActionResult(BaseResult baseResult);

		void showUserService(UserServiceResult.DataBean dataBean);

		void showGameAccount(GameAccountResult result);

		void showPlatforms(List<Platform> platforms);

		/**
		 * isCanLoadMore travels with each page so the list can decide whether to offer more.
		 */
		void showPlatformGames(List<PlatformGameResult.PlatformData.GameMessage> dataList, boolean isCanLoadMore);

		void toastMessage(String message);

		void stopWaiting();

		void showGameError(String tip);

		void showCategories(List<CategoryResult.DataBean> dataBeanList);

		void showDownloadList(List<DownloadInfoResult.DownloadInfo> dataList);

		void showDiscounts(List<DiscountResult.Discount> dataBeans);

		void onComplete();
	}
}
