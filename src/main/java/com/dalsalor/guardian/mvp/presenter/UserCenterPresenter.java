/*
 * Drives the user-centre screen of the VIP contract. Each public method builds its arguments,
 * mostly from the logged-in user in GuardianApplication and from AppHelper.getUserId(). It then
 * sends one call to mModel on an io thread and delivers the reply to mRootView on the Android main
 * thread. A reply whose getCode() is zero takes the success callback, and any other code takes a
 * message or error callback. loadUserInfo also writes the returned balance into the cached user
 * and persists it through SpUtils.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the user-centre screen. Each public method starts one request on the model (mModel) and
 * hands the result to the view (mRootView) on the main thread; none of them stores state between calls.
 */
public class UserCenterPresenter extends BasePresenter<VipContract.Model, VipContract.View2> {
    /**
     * Held from construction until onDestroy sets it to null; the request methods here report
     * errors in their own callbacks rather than through this handler.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public UserCenterPresenter(VipContract.Model model, VipContract.View2 rootView, RxErrorHandler handler, Application application,
                               com.jess.arms.http.imageloader.ImageLoader repositoryManager, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    /**
     * A null or empty userId returns at once with no request and no view callback. A failure that
     * outlasts the retries only prints a stack trace, so the view shows nothing.
     */
    public void loadUserService(String userId) {
        if (!TextUtils.isEmpty(userId)) {
            // RetryWithDelay(2, 0) resubscribes to the request up to two more times, with no wait,
            // before an error reaches the error consumer.
            mModel.fetchUserService(userId).subscribeOn(Schedulers.io())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult r) throws Exception {
                            // Code 0 passes the data to showUserService, and any other code passes
                            // the server message to showVipError.
                            if (r.getCode() == 0) {
                                mRootView.showUserService(r.getData());
                            } else {
                                mRootView.showVipError(r.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }
    }

    /**
     * Calls mModel.cancelVip with the stored user's id and treats the reply's data as a balance.
     * getUserData() is dereferenced without a check, so a logged-in user is expected. No retry is
     * applied.
     */
    public void loadUserInfo() {
        mModel.cancelVip(GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // keep the stored user in step with the new balance
                            UserDataBean dataBean = GuardianApplication.getUserData();
                            if (dataBean != null) {
                                // The cached bean is updated and then persisted under the "user"
                                // key in its toString() form, so later reads of that preference
                                // see the new balance.
                                dataBean.setBalance(result.getData());
                                SpUtils.putString(AppHelper.getApplication(), "user", dataBean.toString());
                            }
                            // Runs even when no cached user exists, so the view still receives the
                            // returned balance.
                            mRootView.showBalance(result.getData());
                        } else {
                            // On a non-zero code the data field, not getMsg(), carries the text.
                            // For example, code 1 with data "x" calls showVipError("x"), while
                            // code 1 with null data triggers no callback.
                            if (result.getData() != null) {
                                mRootView.showVipError(result.getData());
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
     * Sends the app user id, the fixed value "1" and the stored user id to submitVerification, and
     * turns the reply into a switch state: code 0 sets it on and any other code sets it off. A
     * logged-in user is expected because getUserData() is used directly.
     */
    public void signIn() {
        // Appending "" turns the AppHelper.getUserId() value into the String the model method
        // takes.
        mModel.submitVerification(AppHelper.getUserId() + "", "1", GuardianApplication.getUserData().getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showVipSwitch(true);
                        } else {
                            mRootView.showVipSwitch(false);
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
     * Code 0 delivers the data to showVipInfo and other codes send the server message to
     * showVipError. A failure after two retries only prints its stack trace.
     */
    public void loadVipInfo() {
        String ID = GuardianApplication.getUserData().getId();
        mModel.fetchVipInfo(AppHelper.getUserId() + "", "1", ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<GetVipResult>() {
                    @Override
                    public void accept(GetVipResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showVipInfo(result.getData());
                        } else {
                            mRootView.showVipError(result.getMsg());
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
     * Logged-out users get a login prompt and no request is sent. Otherwise the content, contact
     * fields, images and share flag go to submitVipSettings, and both reply outcomes end in
     * showMessage: the data on code 0, the server message otherwise.
     */
    public void submitFeedback(final String content, final String qq, final String tel, List<String> images, String isShare, final String accountName) {
        if (!GuardianApplication.isLogin()) {
            mRootView.showMessage("请先登录");
            return;
        }
        String ID = GuardianApplication.getUserData().getId();
        this.mModel.submitVipSettings("1", ID, AppHelper.getUserId() + "", content, qq, tel, images, isShare, accountName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Checks mRootView for null so a missing view does not throw while the
                        // network-error text is shown.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Loads the user's awards: code 0 passes the data to showUserAwards and other codes pass the
     * message to showMessage. There is no retry, so a single failure shows the network-error text.
     */
    public void loadUserAward() {
        String ID = GuardianApplication.getUserData().getId();
        mModel.fetchUserAward(AppHelper.getUserId() + "", "1", ID)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<UserAwardResult>() {
                    @Override
                    public void accept(UserAwardResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showUserAwards(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Returns silently when logged out. Otherwise it sends the stored id, phone and
     * Constant.versionCode to applyVipPayment. Code 0 hands the data to showAwardError, other
     * codes hand the message to showMessage, and a failure only prints a stack trace.
     */
    public void submitUserInfo() {
        if (!GuardianApplication.isLogin()) {
            return;
        }
        String ID = GuardianApplication.getUserData().getId();
        String phone = GuardianApplication.getUserData().getPhone();

        mModel.applyVipPayment(AppHelper.getUserId() + "", "1", ID, phone, Constant.versionCode + "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showAwardError(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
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
     * Runs the base teardown first, then clears the four helper references so the presenter stops
     * holding them.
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
