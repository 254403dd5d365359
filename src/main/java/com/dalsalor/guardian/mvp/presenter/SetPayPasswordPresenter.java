/*
 * Validates a pay password entered twice. If both entries pass, it sends the password with the
 * user id through the model, running the request on an io thread and handling the reply on the
 * main thread. Problems found before the request are toasted and stop there. A server reply either
 * ends the screen on success or toasts the server's message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * 设置支付密码: checks the two entries and saves the pay password for the user.
 */
public class SetPayPasswordPresenter extends BasePresenter<SimpleRequestContract.Model, SimpleRequestContract.View2> {

    /**
     * Held from the constructor and released in onDestroy; setPayPassword does not use them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public SetPayPasswordPresenter(SimpleRequestContract.Model model, SimpleRequestContract.View2 rootView,
                                   RxErrorHandler errorHandler, Application application,
                                   com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Same checks as the pay-password change; the view is told to wait while the request runs
     * and closes once the password is saved.
     */
    public void setPayPassword(String userId, String pwd, String pwd2) {
        // The checks run in order, and only the first failing one is toasted: user id, first entry
        // of at least 6 characters, second entry of at least 6, then equality. With "12345" and
        // "123456", the first entry fails the length check, so the mismatch is never reported.
        if (TextUtils.isEmpty(userId)) {
            mRootView.toastMessage("获取用户ID失败");
        } else if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            mRootView.toastMessage("请输入6-16位安全密码");
        } else if (TextUtils.isEmpty(pwd2) || pwd2.length() < 6) {
            mRootView.toastMessage("请再次输入6-16位安全密码");
        } else if (!pwd.equals(pwd2)) {
            mRootView.toastMessage("两次输入的安全密码不一致");
        } else {
            mRootView.startWaiting();
            // Only the first entry is sent; the second is used only for the equality check.
            mModel.submitRequest(userId, pwd)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            if (result.getCode() == 0) {
                                // On a zero code, a confirmation is shown with showMessage, and
                                // then killMyself is called.
                                mRootView.showMessage("设置支付密码成功");
                                mRootView.killMyself();
                            } else {
                                mRootView.toastMessage(result.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // On failure the view is null-checked and given a fixed toast; the
                            // throwable is not printed here.
                            if (mRootView != null) {
                                mRootView.toastMessage("网络异常");
                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the held services are released.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
