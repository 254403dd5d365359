/*
 * Pairs a Model that fetches a user's withdrawals list for a game with a View2 that shows the
 * items, a hasMore flag and several summary Strings, and starts or stops waiting. isRefresh is
 * passed with the request, separate from the String identifiers.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.WithdrawalItem;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface WithdrawalsListContract {

	public interface Model extends IModel {

		Observable<WithdrawalsListResult> fetchWithdrawalsList(String userId, String gameId, String id, boolean isRefresh);

    }

	public interface View2 extends IView {

		/**
		 * startWaiting and stopWaiting come as a pair, so each code path that starts waiting
		 * should also stop it.
		 */
		void startWaiting();

		/**展示提现列表*/
		void showWithdrawalsList(
				List<WithdrawalItem> items, boolean hasMore, String info1, String ysz, String keti, String extract, String total
		);

		void toastMessage(String s);

		void stopWaiting();
	}
}
