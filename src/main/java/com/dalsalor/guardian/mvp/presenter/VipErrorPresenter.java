/*
 * Validates a VIP-level error report on the main thread. Only when every check passes does it send
 * the report through mModel.submitApplication, together with the stored user's id and phone and
 * the build's sub-channel and version codes. The reply goes to showSubmitResult on code 0 and to
 * showMessage otherwise.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ApplicationSubmitContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class VipErrorPresenter extends BasePresenter<ApplicationSubmitContract.Model, ApplicationSubmitContract.View2> {
    /**
     * Kept from construction until onDestroy clears it; submitVipError does not use it.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public VipErrorPresenter(ApplicationSubmitContract.Model model, ApplicationSubmitContract.View2 rootView,
                             RxErrorHandler handler, Application application, com.jess.arms.http.imageloader.ImageLoader repositoryManager,
                             com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    /**
     * The checks run in a fixed order: login, then a non-empty gameId, then content, then at least
     * one photo. The first check that fails shows its prompt and returns, so at most one message
     * appears per call.
     */
    public void submitVipError(String gameId, String content, List<String> photos) {
        if (!GuardianApplication.isLogin()) {
            mRootView.showMessage("请先登录");
            return;
        }
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("请选择游戏");
            return;
        }

        // content must be non-null because trim() is called on it. Trimming makes whitespace-only
        // text such as "  " count as empty.
        if (TextUtils.isEmpty(content.trim())) {
            mRootView.showMessage("内容不能为空");
            return;
        }

        // A null list and an empty list both fail this check and stop the request.
        if(photos == null || photos.size() <= 0){
            mRootView.showMessage("请上传vip等级截图");
            return;
        }

        String ID = GuardianApplication.getUserData().getId();
        String phone = GuardianApplication.getUserData().getPhone();
        // The fixed "1" and the user-id string come first, and both numeric constants are turned
        // into Strings by appending "".
        mModel.submitApplication("1", AppHelper.getUserId() + "", ID,
                gameId, content, photos, Constant.subChannelId + "", Constant.versionCode + "", phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showSubmitResult(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Checks mRootView for null before showing the network-error text.
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
