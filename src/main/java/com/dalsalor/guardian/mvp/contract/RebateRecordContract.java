/*
 * Pairs a Model that fetches rebate status, user service and paged rebate records, or submits a
 * rebate, with a View2 that shows them. Status and submit replies use BaseResult2 rather than
 * BaseResult, and both reach the view with an int statusType, so the view can tell apart results
 * that share one type.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract pairing the rebate record model with its view; the model side returns streams of type Observable
 * and the view side receives their results.
 */
public interface RebateRecordContract {

    public interface Model extends IModel {

        /**
         * The rebate id is an int, while the user ids elsewhere in this contract are Strings.
         */
        Observable<BaseResult2> fetchRebateStatus(int id);
	
	    Observable<UserServiceResult> fetchUserService(String userId);

        /**
         * pageNum is an int, but gameId stays a String.
         */
        Observable<RebateRecordResult> fetchRebateRecords(String userId, int pageNum,String gameId);

        Observable<BaseResult2> submitRebate(String userId);

    }

    public interface View2 extends IView {

        void showRebateStatus(BaseResult2 result, int statusType);

        void showUserService(UserServiceResult.DataBean dataBean);
        
        void toastMessage(String s);

        void startWaiting();

        /**
         * The boolean type parameter travels with each page of records.
         */
        void showRebateRecords(List<RebateRecordResult.DataPageBean.ResultBean> item,boolean type);

        void showRebateSubmit(BaseResult2 app, int statusType);
    }
}
