/*
 * Loads the user's withdrawal records one page at a time and tells the View2 view what to show and
 * when loading or paging ends. A page with rows goes to showWithdrawalsList together with the
 * summary totals from the same reply. A page shorter than PAGE_SIZE, or a missing one, calls
 * startWaiting, while a failed or rejected request calls stopWaiting. The caller picks the page
 * number and says whether it is a refresh.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the paged withdrawal records with their summary header.
 */
public class WithdrawalsRecordPresenter extends BasePresenter<WithdrawalsListContract.Model, WithdrawalsListContract.View2> {

    /** Records per page. */
    private static final String PAGE_SIZE = "10";
    /** Empty state: records in every state. */
    private static final String ALL_STATES = "";

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public WithdrawalsRecordPresenter(WithdrawalsListContract.Model model, WithdrawalsListContract.View2 rootView,
                                      RxErrorHandler handler, Application application,
                                      com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取提现记录
     *
     * @param userId    用户id
     * @param page      页码,从1开始
     * @param isRefresh true 刷新第一页, false 加载下一页
     */
    public void getWithdrawalsList(String userId, String page, final boolean isRefresh) {
        // Without a user there is nothing to list; the view ends its loading state.
        if (TextUtils.isEmpty(userId)) {
            mRootView.stopWaiting();
            return;
        }
        // The model adds the user id itself.
        mModel.fetchWithdrawalsList(ALL_STATES, PAGE_SIZE, page, isRefresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<WithdrawalsListResult>() {
                    @Override
                    public void accept(WithdrawalsListResult result) throws Exception {
                        if (result.getCode() == 0) {
                            WithdrawalsListResult.DataBean d = result.getData();
                            // Header: number of withdrawals, total, paid out, balance, pending. A
                            // short page is the last one: startWaiting ends the paging.
                            if (d != null && d.getData() != null && !d.getData().isEmpty()) {
                                // isRefresh must be final because the anonymous consumer reads it.
                                // It tells the view whether this is a refresh of the first page or
                                // the next page.
                                mRootView.showWithdrawalsList(d.getData(), isRefresh, d.getCount(), d.getTotal(),
                                        d.getSucceeded(), d.getBalance(), d.getPending());
                            }
                            // With PAGE_SIZE "10": 10 rows are shown and paging goes on; 7 rows
                            // are shown and then startWaiting runs; 0 rows or null data skip the
                            // show and only call startWaiting. PAGE_SIZE must stay a numeric
                            // string because parseInt reads it here.
                            if (d == null || d.getData() == null || d.getData().size() < Integer.parseInt(PAGE_SIZE)) {
                                mRootView.startWaiting();
                            }
                        } else {
                            // A non-zero code shows the server message and ends loading without
                            // touching the list.
                            mRootView.toastMessage(result.getMsg());
                            mRootView.stopWaiting();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // This runs once the two retries are used up. It only ends loading, and
                        // only while the view is still set.
                        if (mRootView != null) {
                            mRootView.stopWaiting();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four extra references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
