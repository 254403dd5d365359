/*
 * Presenter for the pay-password change flow. It validates input on the caller's thread, then runs
 * the model request on an io thread and handles the reply on the Android main thread.
 * sendVerifyCode() needs a non-empty phone; changePayPassword() needs all five fields to pass its
 * checks before anything is sent. A reply with code 0 counts as success and drives the view; any
 * other code shows the server's message, and a thrown error shows the network-error toast.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.GenericActionContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for changing the pay (safety) password: it sends a verification code to the phone and
 * then submits the new password with that code.
 */
public class ChangePayPwdPresenter extends BasePresenter<GenericActionContract.Model, GenericActionContract.View2> {

    /**
     * Kept only so onDestroy() can drop them; no method here reads these four fields.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ChangePayPwdPresenter(GenericActionContract.Model model, GenericActionContract.View2 rootView,
                                 RxErrorHandler errorHandler, Application application,
                                 com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Sends a verification code to the phone. On success the view starts its countdown.
     */
    public void sendVerifyCode(String phone) {
        // An empty or null phone stops here, before any request is made.
        if (TextUtils.isEmpty(phone)) {
            mRootView.toastMessage("电话号码不能为空");
            return;
        }
        // The phone goes to the model's fetchStatusDetail call; the work runs on Schedulers.io()
        // and the result is delivered on the main thread, so the view calls below run on the UI
        // thread.
        mModel.fetchStatusDetail(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 is the success case: the view's waiting state is ended and a
                        // success message is shown. For any other code the server's msg is
                        // toasted.
                        if (result.getCode() == 0) {
                            mRootView.stopWaiting();
                            mRootView.showMessage("发送验证码成功");
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed, and the view is told only if it is still
                        // attached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Checks the input in a fixed order and reports only the first failure; the request is sent
     * once every check passes, like the login-password change.
     */
    public void changePayPassword(String userId, String pwd, String pwd2, String phone, String code) {
        // Checks run top to bottom and stop at the first failure. For example, with phone and code
        // both empty, only the empty-phone message appears and the code is not checked.
        if (TextUtils.isEmpty(userId)) {
            mRootView.toastMessage("获取用户ID失败");
        } else if (TextUtils.isEmpty(phone)) {
            mRootView.toastMessage("电话号码不能为空");
        } else if (TextUtils.isEmpty(code)) {
            mRootView.toastMessage("验证码不能为空");
        } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            mRootView.toastMessage("请输入6-16位安全密码");
        } else if (TextUtils.isEmpty(pwd2) || pwd2.length() < 6) {
            mRootView.toastMessage("请再次输入6-16位安全密码");
        } else if (!pwd.equals(pwd2)) {
            mRootView.toastMessage("两次输入的安全密码不一致");
        } else {
            // Reached only when every check passed and pwd equals pwd2; only pwd is sent, because
            // pwd2 served just for the match check.
            mModel.submitStatus(userId, pwd, phone, code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            // On code 0 the view's onComplete() ends the flow; otherwise the
                            // server message is shown and the view stays as it was.
                            if (result.getCode() == 0) {
                                mRootView.onComplete();
                            } else {
                                mRootView.toastMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.toastMessage("网络异常");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the held framework references are cleared so they do
        // not stay reachable through this presenter.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
