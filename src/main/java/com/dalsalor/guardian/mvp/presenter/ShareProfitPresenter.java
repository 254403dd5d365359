/*
 * Fetches the logged-in user's share profit summary and hands it to the view. The request runs on
 * an io thread and the reply is handled on the main thread. A guest causes no request at all. A
 * successful reply goes to the view whole, while a non-zero code and a network failure both end in
 * showShareError, so the view has a single error path.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the share profit summary: the commission total and rate of the logged-in user.
 */
public class ShareProfitPresenter extends BasePresenter<ShareProfitContract.Model, ShareProfitContract.View2> {
    /**
     * Held from the constructor and released in onDestroy; loadShareProfit does not read them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ShareProfitPresenter(ShareProfitContract.Model model, ShareProfitContract.View2 rootView,
                                RxErrorHandler handler, Application application,
                                com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取分享佣金信息; a guest sends nothing.
     */
    public void loadShareProfit() {
        if (!GuardianApplication.isLogin()) {
            return;
        }
        // The user data is read only after the login check above; the second argument is the fixed
        // string "1".
        mModel.fetchShareProfit(GuardianApplication.getUserData().getId(), "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareProfitResult>() {
                    @Override
                    public void accept(ShareProfitResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The whole result object goes to the view, not just its data.
                            mRootView.showShareProfit(result);
                        } else {
                            mRootView.showShareError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Printed, and then reported through the same showShareError path with a
                        // fixed message if the view is still set.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showShareError("网络异常");
                        }
                    }
                });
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
