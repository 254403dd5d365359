/*
 * Drives the password-reset screen in two steps: sendVerifyCode asks the model to send a code to
 * the phone, and resetPassword later submits the phone, the code and both password entries. Both
 * steps first run the shared checkPhone test. Validation failures, server errors and network
 * failures go to the view as toasts; a sent code is shown with showMessage, and a finished reset
 * calls onActionDone. Requests run on the io scheduler and report back on the main thread.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Rsa;
import com.dalsalor.guardian.app.utils.ValidationUtils;
import com.dalsalor.guardian.mvp.contract.ActionStatusContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 找回密码: sends a reset code to a registered phone, then sets the new login password with it.
 * The password goes out encrypted the way registration and login send it.
 */
public class ForgetPwdPresenter extends BasePresenter<ActionStatusContract.Model, ActionStatusContract.View2> {
    /**
     * Key text handed to Rsa.encrypt for each of the two password entries; each entry is encrypted
     * separately with it before submitAction.
     */
    private static final String KEY = "MIGfMA0GCSoFPRc4SDDGXNYMP8FSXPCNwZHMuSI5XYzzr76PLKE25wGUSFdeGLNL\nMREznSnA1jOrlkC/dPyDWpH33vRUNU+htEGNlUbgmLgi1iiqKzc49nr1wQm/GD8k\niuN8/GqAaGWNp4x9nP7UznFpL8hnega5YP8to7IPLLmoovvc+FuxKCKCpWf21f18\nIl8jGCXw1kY+FeloZGUXRTKA";

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ForgetPwdPresenter(ActionStatusContract.Model model, ActionStatusContract.View2 rootView,
                              RxErrorHandler errorHandler, Application application,
                              com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Returns false after toasting the reason when the phone is empty or fails
     * ValidationUtils.isValidPhone, so callers return without making a request. The empty test
     * runs first, so the invalid-number message is shown only for non-empty input.
     */
    private boolean checkPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            mRootView.toastMessage("电话号码不能为空");
            return false;
        }
        if (!ValidationUtils.isValidPhone(phone)) {
            mRootView.toastMessage("非法号码，请重新输入");
            return false;
        }
        return true;
    }

    public void sendVerifyCode(String phone) {
        if (!checkPhone(phone)) return;
        // The code request goes through fetchActionStatus with only the phone. A code of 0 is
        // shown with showMessage, while other codes use toastMessage.
        mModel.fetchActionStatus(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showMessage("发送验证码成功");
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failure can arrive after the view has been detached, so the view is
                        // checked for null before use.
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    public void resetPassword(String phone, String code, String pwd, String pwd2) {
        // Checks run in a fixed order and stop at the first failure, so only one toast is shown:
        // phone, then a non-empty code, then the password format, then whether the two entries
        // match. For example, an empty code toasts 验证码不能为空 without checking either password.
        if (!checkPhone(phone)) return;
        if (TextUtils.isEmpty(code)) {
            mRootView.toastMessage("验证码不能为空");
        } else if (!ValidationUtils.isValidPassword(pwd)) {
            mRootView.toastMessage("密码只能是6-16位的字符、数字和下划线");
        } else if (!pwd.equals(pwd2)) {
            mRootView.toastMessage("两次输入的密码不一致");
        } else {
            // The model gets the phone, the encrypted pwd, the code and the encrypted pwd2 in that
            // order, with the code third. On success only onActionDone is called, so anything that
            // follows the reset is left to the view.
            mModel.submitAction(phone, Rsa.encrypt(pwd, KEY), code, Rsa.encrypt(pwd2, KEY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                mRootView.onActionDone();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
