/*
 * Handles sign-up for a login-contract view by sending a verification code to a phone number and
 * submitting the registration form. Both entry points first validate input locally and toast the
 * first rule that fails, so bad input never reaches the model. Registration then makes sure a
 * sub-channel id and a user id are available. It encrypts the password with Rsa.encrypt and calls
 * loginAccount. On success it saves the returned user data, posts three EventBus events and hands
 * the result to the view. register only checks that verifyCode is non-empty; it does not check
 * that sendVerificationCode was called first.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ValidationUtils;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class RegisterPresenter extends BasePresenter<LoginContract.Model, LoginContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * Model and view go to BasePresenter. application is the one stored field used later, as the
     * fallback source of the user id in register.
     */
    public RegisterPresenter(LoginContract.Model model, LoginContract.View2 rootView, RxErrorHandler handler,
                             Application context, ImageLoader manager, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = context;
        this.imageLoader = manager;
        this.appManager = appManager;
    }


    /**
     * The checks run in order: empty number first, then ValidationUtils.isValidPhone. Code 0
     * starts the view's waiting state and then shows a success message. Any other code shows
     * result.getData() as the message, so the user sees the server's text from the data field.
     */
    public void sendVerificationCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mRootView.toastMessage("电话号码不能为空");
            return;
        } else if (!ValidationUtils.isValidPhone(phone)) {
            mRootView.toastMessage("非法号码，请重新输入");
            return;
        }

        mModel.sendVerifyCode(phone)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.startWaiting();
                            mRootView.showMessage("发送验证码成功");
                        } else {
                            mRootView.showMessage(result.getData());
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

    /**
     * Validation runs in a fixed order: empty mobile, phone format, password format, then empty
     * verifyCode. The first failure toasts and returns. The password toast describes the rule as 6
     * to 16 letters, digits or underscores, but the actual test lives in ValidationUtils. invite
     * is forwarded without any check.
     */
    public void register(String mobile, String userId, String password, String verifyCode, String invite) {

        if (TextUtils.isEmpty(mobile)) {
            mRootView.toastMessage("电话号码不能为空");
            return;
        } else if (!ValidationUtils.isValidPhone(mobile)) {
            mRootView.toastMessage("非法号码，请重新输入");
            return;
        } else if (!ValidationUtils.isValidPassword(password)) {
            mRootView.toastMessage("密码只能是6-16位的字符、数字和下划线");
            return;
        } else if (TextUtils.isEmpty(verifyCode)) {
            mRootView.toastMessage("验证码不能为空");
            return;
        }

        // A non-positive sub-channel id triggers one call to AppHelper.initSubChannelId(). The
        // request then goes ahead with whatever value Constant.subChannelId holds afterwards,
        // turned into a string.
        if (Constant.subChannelId <= 0) {
            LogUtils.getInstance().e("xxx", "再次获取subid");
            AppHelper.initSubChannelId();
        }

        // An empty or "-1" userId is replaced by AppHelper.getUserId(application). If the caller
        // passes "-1" and the helper also returns -1, the string is still "-1", so the second
        // check stops registration and asks the user to restart the app.
        if (TextUtils.isEmpty(userId) || userId.equals("-1")) {
            userId = AppHelper.getUserId(application) + "";
        }
        if (TextUtils.isEmpty(userId) || userId.equals("-1")) {
            mRootView.showMessage("请退出APP重新进入");
            return;
        }
        // Only the Rsa.encrypt output, made with the fixed string argument, is passed to the
        // model; the plain password is not sent.
        String pass = Rsa.encrypt(password, "MIGfMA0GCSdEHFh7SVQUBKWZP6MNWFMJsPNAiAW4FBdio24WXPN79vVGKShtQALU\nQTRwjQkK6sHntyX/kNrBIrO93xYQZP+udKFOlSabsWvz9hltQsf32vu2aYb/KJ4b\nwbB7/AqVrSTHg2r8bR1KnoNwX7equre2JK0lw4HVCWzgqddl+IjvLRDImNp22c89\nFw4lITMz2iH+QdjbEEZSODBL");
        // Registration goes through loginAccount. Its sixth argument is the sub-channel id as a
        // string, and the seventh is the invite.
        mModel.loginAccount(mobile, userId, pass, verifyCode, Constant.subChannelId + "", invite)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LoginResult>() {
                    @Override
                    public void accept(LoginResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // On code 0 the data is saved as text under "user". Three tagged
                            // EventBus posts follow: the login data itself, an empty payload on
                            // "upload_install_games", and a fixed string on
                            // "post_all_download_record". showLoginResult runs last. A non-zero
                            // code only toasts result.getMsg().
                            SpUtils.putString(AppHelper.getApplication(), "user", result.getData().toString());
                            EventBus.getDefault().post(result.getData(), "login_result_data");
                            EventBus.getDefault().post("", "upload_install_games");
                            EventBus.getDefault().post("post all game", "post_all_download_record");
                            mRootView.showLoginResult(result);
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error path logs the trace and shows a network-error toast only while
                        // the view is still attached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });

    }

    /**
     * Runs the base teardown first and then drops the stored references, including the application
     * used as the user-id fallback.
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
