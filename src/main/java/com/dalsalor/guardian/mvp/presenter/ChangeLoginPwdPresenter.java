/*
 * Validates a change-password form locally. Only when every check passes does it submit the user
 * id and both passwords, RSA-encrypted, through the model's three-field submit. The checks run in
 * a fixed order, and the first one that fails shows its toast and ends the call, so each attempt
 * shows at most one message. The request is made once with no retry, runs on the io scheduler and
 * delivers on the main thread. Code 0 calls onComplete on the view.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Rsa;
import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * ================================================
 * Presenter 用于和View交互和处理数据
 */
public class ChangeLoginPwdPresenter extends BasePresenter<GenericSubmitContract.Model
        , GenericSubmitContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ChangeLoginPwdPresenter(GenericSubmitContract.Model modelContractView, GenericSubmitContract.View2 activityContractView, RxErrorHandler errorHandler,
                                   Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(modelContractView, activityContractView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }


    /**
     * oldPwdOfStored is only compared with oldPwd and is never sent. newRepeatPwd is likewise only
     * compared with newPwd.
     */
    public void changePassword(String id,String oldPwdOfStored, String oldPwd, String newPwd,
                               String newRepeatPwd) {
        // A missing id stops the call before any password check.
        if (TextUtils.isEmpty(id))
            mRootView.toastMessage("获取用户ID失败");
        else if (TextUtils.isEmpty(oldPwd) || oldPwd.length() < 6) {
            // Each length check needs a non-empty value of at least 6 characters. For example, a
            // 5-character old password stops here even if it matches oldPwdOfStored.
            mRootView.toastMessage("请输入6-16位旧密码");
        } else if (TextUtils.isEmpty(newPwd) || newPwd.length() < 6) {
            mRootView.toastMessage("请输入6-16位新密码");
        } else if (TextUtils.isEmpty(newRepeatPwd) || newRepeatPwd.length() < 6) {
            mRootView.toastMessage("请输入6-16位新密码");
        } else if (!oldPwdOfStored.equals(oldPwd)) {
            // By this point oldPwd, newPwd and newRepeatPwd are known to be non-null, so the
            // equals calls cannot fail on them. The comparisons are exact and case-sensitive.
            mRootView.toastMessage("输入的旧密码不一致");
        } else if (!newPwd.equals(newRepeatPwd)) {
            mRootView.toastMessage("输入的新密码不一致");
        } else if (oldPwd.equals(newPwd)) {
            // For example, an old password "abcdef" with new and repeat both "abcdef" passes every
            // earlier check and is rejected here.
            mRootView.toastMessage("新密码不能与旧密码相同");
        } else {
            // both passwords are RSA-encrypted with the server's public key before submitting
            mModel.submitThreeFields(id,
                    Rsa.encrypt(oldPwd,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"),
                    Rsa.encrypt(newPwd,
                            "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC7GGmgz24QRMK57kPFVAesUNOQ\nJTIfyUlZ5rTsxbL/iUiCTqP40hUEQY+zhOPTrDvsgLiw8ivdUrq22fu6rDp/CP3s\nbiH9/WbHtSWHx2i4vK2XsvPgI3ovdli9WD0ah1VKWQitkdsw+JeyLYLOtHl40e46\nSu2yBAHy4lV+AkeuXQIDAQAB"))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult<String>>() {
                                   @Override
                                   public void accept(BaseResult<String> result) throws Exception {
                                       // Code 0 reports completion to the view; any other code
                                       // shows the server's msg.
                                       if (result.getCode() == 0) {
                                           mRootView.onComplete();
                                       } else {
                                           mRootView.toastMessage(result.getMsg());
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // With no retry on this chain, one failed request is enough to
                                    // land here. It logs the failure and toasts if the view is
                                    // still set.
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
        // Runs the base teardown, then drops the four stored references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
