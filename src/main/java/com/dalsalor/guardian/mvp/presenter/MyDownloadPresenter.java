/*
 * Fetches user-service data for a download screen and gives it to the view, needing only a
 * non-empty r rather than a login. The request runs on an io thread, and its result is handled on
 * the main thread. Code 0 passes the data on, any other code toasts the server's msg, and a
 * failure toasts a fixed network-error text.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyDownloadPresenter extends BasePresenter<MyDownloadView, MyDownloadView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * The model and view go to BasePresenter as mModel and mRootView; the other four are only
     * stored until onDestroy.
     */
    public MyDownloadPresenter(MyDownloadView model, MyDownloadView2 rootView, RxErrorHandler errorHandler,
            Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取用户服务信息
     */
    public void loadUserService(String r) {
        // A null or empty r returns at once, with no request and no message; TextUtils.isEmpty
        // treats both cases the same.
        if (TextUtils.isEmpty(r)) return;
        // r is the only argument sent; no user id is added.
        mModel.getUserService4(r)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    public void onSuccess(UserServiceResult userServiceResult) throws Exception {
                        if (userServiceResult.getCode() == 0) {
                            // 执行返回操作
                            mRootView.showUserService(userServiceResult.getData());
                        } else {
                            mRootView.toastMessage(userServiceResult.getMsg());
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((UserServiceResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        // No stack trace is printed; the failure shows only as a toast, and only
                        // while the view reference is set.
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the four helpers are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
