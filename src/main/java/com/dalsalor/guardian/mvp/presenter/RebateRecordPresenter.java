/*
 * Drives a rebate record screen by turning paged record loads, a customer-service lookup, a rebate
 * submission and a status check into model calls, then handing each response to the view. Every
 * request method builds one Rx chain from a model call. Its success callback uses the response
 * code, and sometimes the payload, to pick which view method runs. The model and view come from
 * BasePresenter as mModel and mRootView. The four injected collaborators are stored here and
 * cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the rebate record screen. Each request runs on the scheduler from
 * io.reactivex.schedulers.Schedulers.io() and delivers its result on the Android main thread, so the view calls in
 * the callbacks run on the UI thread.
 */
public class RebateRecordPresenter extends BasePresenter<RebateRecordContract.Model, RebateRecordContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Passes model and view up to BasePresenter, which exposes them as mModel and mRootView for
     * every request below; the other four arguments are only stored.
     */
    public RebateRecordPresenter(RebateRecordContract.Model model, RebateRecordContract.View2 rootView, RxErrorHandler handler,
                                 Application context, ImageLoader manager, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = context;
        this.imageLoader = manager;
        this.appManager = appManager;
    }



    /**
     * page is used twice: it is sent to the model and captured by the callback to choose between
     * replacing and appending. For example, page 1 with three records calls
     * showRebateRecords(list, false), page 2 with records calls it with true, and a page with no
     * records or a non-zero code calls startWaiting instead.
     */
    public void loadRebateRecords(String type, int page) {

        // A guest still makes the request, with an empty user id instead of the stored one.
        String userId = AppParamsUtils.isLogin() ? AppParamsUtils.getAppUserid() : "";
        // The model takes (userId, page, type), which is a different argument order from this
        // method's (type, page).
        mModel.fetchRebateRecords(userId, page, type).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<RebateRecordResult>() {
                @Override
                public void accept(RebateRecordResult result) throws Exception {
                    if (result.getCode() == 0) {
                        // A null data page is handled the same way as an empty result list and a
                        // non-zero code: each ends in startWaiting.
                        if (result.getDataPage() != null && result.getDataPage().getResult().size() > 0) {
                            // the first page replaces the list, later pages are appended
                            if (page == 1) {
                                mRootView.showRebateRecords(result.getDataPage().getResult(), false);
                            } else {
                                mRootView.showRebateRecords(result.getDataPage().getResult(), true);
                            }
                        } else {
                            mRootView.startWaiting();
                        }
                    } else {
                        mRootView.startWaiting();
                    }

                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    // The error path only logs the trace and shows a network-error toast, and it
                    // skips the toast when the view has already been released.
                    throwable.printStackTrace();
                    if (mRootView != null) {
                        mRootView.toastMessage("网络异常");
                    }

                }
            });

    }

    /**
     * A null or empty appId returns at once with no request and no message. Code 0 passes the
     * payload to showUserService. Any other code shows a failure toast.
     */
    public void loadCustomerService(String appId) {
        if (TextUtils.isEmpty(appId))
            return;
        mModel.fetchUserService(appId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserService(result.getData());
                        } else {
                            mRootView.toastMessage("获取客服信息失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }


    /**
     * position is not sent to the server and is only handed back to the view so it can update the
     * matching row. RetryWithDelay(2, 0) resubscribes up to two more times with no pause, so one
     * call can reach the server up to three times. Any delivered result, whatever its code, goes
     * to showRebateStatus.
     */
    public void loadRebateRequest(String id, int position) {

        // retryWhen sits after observeOn, but a retry resubscribes the whole upstream, so repeated
        // calls still run on the io scheduler.
        mModel.submitRebate(id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) throws Exception {
                        mRootView.showRebateStatus(result, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                });
    }

    /**
     * Same shape as loadRebateRequest, with the same retry, but it queries by numeric record id
     * and delivers the result to showRebateSubmit together with the unchanged position.
     */
    public void loadRebateStatus(int recordId, int position) {

        mModel.fetchRebateStatus(recordId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) throws Exception {
                        mRootView.showRebateSubmit(result, position);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // errors are ignored
                    }
                });
    }

    /**
     * The base presenter's teardown runs first; after it, this presenter no longer holds the
     * Application, AppManager, ImageLoader or error handler.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
