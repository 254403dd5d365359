/*
 * Serves the welfare-application detail screen, sending each request on an io thread and handing
 * the reply to mRootView on the main thread. It loads an application's detail, submits chosen
 * awards, loads service info, and sends the cancel and status requests. The user id sent is the
 * logged-in app user id from AppParamsUtils, or "0" when nobody is logged in. Most replies use
 * getCode() zero for success, but the cancel and status calls pass the whole BaseResult2 to the
 * view whatever its code.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class WelfareApplyDetailPresenter extends BasePresenter<WelfareApplyContract.Model, WelfareApplyContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public WelfareApplyDetailPresenter(WelfareApplyContract.Model model, WelfareApplyContract.View2 rootView, RxErrorHandler handler, Application application,
                                       com.jess.arms.http.imageloader.ImageLoader repositoryManager, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    /**
     * The whole result, not just its data, goes to showWelfareApplyDetail. A failure only prints
     * its stack trace.
     */
    public void loadApplyDetail(int applyId, int welfareId) {
        // Default for a logged-out user, so with no login the request carries "0" instead of an
        // app user id.
        String userId = "0";
        if (AppParamsUtils.isLogin()) {
            userId = AppParamsUtils.getAppUserid();
        }
        mModel.fetchWelfareApplyDetail(userId, applyId, welfareId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WelfareApplyDetailResult>() {
                    @Override
                    public void accept(WelfareApplyDetailResult result) throws Exception {
                        // A non-zero code gets no callback at all. Only a success with null data
                        // reaches toastMessage.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                mRootView.showWelfareApplyDetail(result);
                            } else {
                                mRootView.toastMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    /**
     * Posts the selected awards as a request body built from a map. Code 0 passes the message to
     * showApplyError and other codes pass it to showMessage.
     */
    public void submitAward(List<String> receiveAwards, int applyId, int welfareId, int activityId, int type) {
        String userId = "0";
        if (AppParamsUtils.isLogin()) {
            userId = AppParamsUtils.getAppUserid();
        }
        // appUserId carries the login-dependent id from above, while userId carries
        // AppHelper.getUserId(), so the request holds both ids; receiveAward holds the whole list.
        Map<String, Object> params = new HashMap<>();
        params.put("receiveAward", receiveAwards);
        params.put("applyResultId", applyId);
        params.put("welfareContentId", welfareId);
        params.put("appUserId", userId);
        params.put("userId", AppHelper.getUserId());
        params.put("connectActivityId", activityId);
        params.put("activityType", type);
        mModel.submitWelfareApply(AppHelper.buildRequestBody(params))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showApplyError(result.getMessage());
                        } else {
                            if (mRootView != null) {
                                mRootView.showMessage(result.getMessage());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network errors are reported to the view as a toast.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads service info only for a non-empty userId, with no retry. Code 0 goes to
     * showUserService, while other codes and failures go to toastMessage.
     */
    public void loadUserService(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            mModel.fetchUserService(userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.showUserService(result.getData());
                            } else {
                                mRootView.toastMessage(result.getMsg());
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
    }

    /**
     * Calls mModel.cancelWelfareApply for the id and passes the raw BaseResult2 to showApplyResult
     * for any code, leaving the view to interpret it.
     */
    public void loadWelfareDetail(String applyId) {
        mModel.cancelWelfareApply(applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) throws Exception {
                        mRootView.showApplyResult(result);
                    }
                }, new Consumer<Throwable>() {
                    // Supplying an error consumer, even an empty one, keeps RxJava from treating
                    // an error as unhandled. After two retries the failure is dropped with no view
                    // callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Fetches the status of one application and passes the raw result to showCancelResult for any
     * code. As in loadWelfareDetail, errors are dropped after two retries.
     */
    public void loadApplyResult(int applyId) {
        mModel.fetchWelfareApplyStatus(applyId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult2>() {
                    @Override
                    public void accept(BaseResult2 result) throws Exception {
                        mRootView.showCancelResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                });
    }

    /**
     * Base teardown first, then the four helper references are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
