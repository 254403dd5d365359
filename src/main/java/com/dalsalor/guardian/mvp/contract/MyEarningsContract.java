package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsListResult;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the share earnings: the summary and the paged list. MyEarningsView is the model
 * side and MyEarningsView2 the view side, as the presenter and its factory write them.
 */
public interface MyEarningsContract {

    public interface MyEarningsView extends IModel {

        Observable<ShareEarningsResult> getTotalCommission(String userId, String token, String day_id);

        /**
         * Same first three arguments as getTotalCommission, plus a String page and the needSign
         * flag.
         */
        Observable<ShareEarningsListResult> getCommissionList(String userId, String token, String day_id, String page, boolean needSign);

    }

    public interface MyEarningsView2 extends IView {

        void showEarnings(ShareEarningsResult result);

        void showEarningsList(List<ShareEarningsListResult.DataBeanX.DataBean> list, boolean isLoadMore);

        void showEmpty();

        /**
         * Carries message text; network errors go to onLoadFailed instead.
         */
        void showError(String message);

        /**
         * Called on a network error; no message is shown.
         */
        void onLoadFailed();

    }
}
