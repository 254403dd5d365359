/*
 * Validates a phone number and password from the login screen, sends them to the model with the
 * password RSA-encrypted, and passes the reply back to the view. login() stops at the first failed
 * check and shows a toast. Otherwise the request runs on the io scheduler and its result is
 * handled on the Android main thread. A reply with code 0 stores the user data in shared
 * preferences, posts EventBus events and reports success to the view; any other code shows the
 * server's message. onDestroy() clears the collaborators that the constructor kept.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.common.utils.Rsa;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ValidationUtils;
import com.dalsalor.guardian.mvp.contract.login.LoginContractView;
import com.dalsalor.guardian.mvp.contract.login.LoginView;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

/**
 * 登录
 */
public class LoginPresenter extends BasePresenter<LoginContractView, LoginView> {

    private com.jess.arms.integration.AppManager cacheManager;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private Application application;
    private RxErrorHandler errorHandler;

    /**
     * Keeps the injected collaborators so that onDestroy() can drop them when the presenter is torn down.
     */
    public LoginPresenter(LoginContractView loginContractView, LoginView loginView, RxErrorHandler errorHandler, Application application, com.jess.arms.http.imageloader.ImageLoader repositoryManager, com.jess.arms.integration.AppManager cacheManager) {
        // The two contract objects go to BasePresenter, which supplies the mModel and mRootView
        // that login() uses; neither is declared in this class.
        super(loginContractView, loginView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.cacheManager = cacheManager;
    }

    /**
     * 手机号和密码登录
     */
    public void login(String phone, String password, String code) {
        // 不能为空
        if (TextUtils.isEmpty(phone)){
            // TextUtils.isEmpty also treats null as empty, so the format checks below never
            // receive a null phone.
            mRootView.toastMessage("电话号码不能为空");
            return;
        }

        // 手机号码不合法
        if (!ValidationUtils.isValidPhone(phone)) {
            mRootView.toastMessage("非法号码，请重新输入");
            return;
        }

        // 密码合法性
        if (!ValidationUtils.isValidPassword(password)) {
            // This check runs only after both phone checks pass, so one bad field produces exactly
            // one toast. The toast text describes the expected format, and
            // ValidationUtils.isValidPassword decides it.
            mRootView.toastMessage("密码只能是6-16位的字符、数字和下划线");
            return;
        }

        // Only the encrypted password leaves this method; Rsa.encrypt receives the plain text and
        // the key string. The numeric user id becomes a String by concatenation with "", and code
        // is forwarded without any check, so it may be empty or null.
        mModel.userLogin2(phone, Rsa.encrypt(password, "MIGfMA0GCSdEHFh7SVQUBKWZP6MNWFMJsPNAiAW4FBdio24WXPN79vVGKShtQALU\nQTRwjQkK6sHntyX/kNrBIrO93xYQZP+udKFOlSabsWvz9hltQsf32vu2aYb/KJ4b\nwbB7/AqVrSTHg2r8bR1KnoNwX7equre2JK0lw4HVCWzgqddl+IjvLRDImNp22c89\nFw4lITMz2iH+QdjbEEZSODBL"), AppHelper.getUserId() + "", code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer() {
                @Override
                public void accept(Object o) throws Exception {
                    // The Consumer is raw, so the value arrives as Object and is cast here. In
                    // RxJava 2, an exception thrown inside this consumer is passed to the error
                    // consumer below, which then shows the network toast.
                    handleLoginResult((LoginResult) o);
                }

                public void handleLoginResult(LoginResult result) throws Exception {
                    LogUtils.getInstance().d("code", result.getCode() + "");

                    // The user data is written to shared preferences under "user" as its
                    // toString() form before any event is posted.
                    if (result.getCode() == 0) {
                        SpUtils.putString(AppHelper.getApplication(), "user", result.getData().toString());
                        // Subscribers registered for the tag "login_result_data" receive the data
                        // object. The two posts that follow carry fixed payloads and reach their
                        // listeners by tag alone.
                        EventBus.getDefault().post(result.getData(), "login_result_data");

                        EventBus.getDefault().post("", "upload_install_games");
                        EventBus.getDefault().post("post all game", "post_all_download_record");
                        // The view hears of success only after all three events have been posted.
                        mRootView.onLoginSuccess(result);
                    } else {
                        mRootView.toastMessage(result.getMsg());
                    }

                }
            }, new Consumer() {
                @Override
                public void accept(Object e) throws Exception {
                    handleLoginError((Throwable) e);
                }

                public void handleLoginError(Throwable e) throws Exception {
                    e.printStackTrace();
                    // The toast is skipped when no view is attached at the time the error arrives.
                    if (mRootView != null) {
                        mRootView.toastMessage("网络异常");
                    }
                }
            });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The references are cleared after super.onDestroy() so that a late callback cannot reach the
        // released collaborators.
        this.errorHandler = null;
        this.cacheManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
