/*
 * Pairs a Model that fetches share-profit data or submits one of three share forms with a View2
 * for results, toasts, waiting and errors. Each submit returns a raw BaseResult, and
 * showShareResult takes an int position and a title for the view to place the outcome.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ShareProfitContract {

	public interface Model extends IModel {

		Observable<ShareProfitResult> fetchShareProfit(String gameId, String status);

		Observable<BaseResult> submitShare(String flowDescribe, String shareRepository, String imgId);

		Observable<BaseResult> submitShareDetail(String developmentCostCompute, String advanceRechargeAmount, String imgId, String advanceRechargePart);

		Observable<BaseResult> submitShareRecord(String id, String introduction, String priceOfShareRepository, String startAndEndTime, String commission);

	}

	public interface View2 extends IView {

		void showSubmitResult(BaseResult value);

		void showShareProfit(ShareProfitResult value);

		void toastMessage(String message);

		void startWaiting();

		void showShareResult(int position, String title);

		void showShareError(String errorMessage);

    }
}
