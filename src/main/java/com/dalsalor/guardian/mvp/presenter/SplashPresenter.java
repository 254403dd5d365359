package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.UserServiceLookupContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the splash screen: it looks up the user service for the channel while the splash
 * delay runs. Nothing on the screen uses a successful reply; only failures reach the view, which
 * shows them as an error toast.
 */
public class SplashPresenter extends BasePresenter<UserServiceLookupContract.Model, UserServiceLookupContract.View2> {

    /**
     * These injected references are only held here; onDestroy drops them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public SplashPresenter(UserServiceLookupContract.Model model, UserServiceLookupContract.View2 rootView,
                           RxErrorHandler errorHandler, Application application,
                           com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Looks up the user service for the given channel id. An empty id sends no request.
     */
    public void lookupUserService(String cid) {
        // TextUtils.isEmpty treats both null and "" as empty, so neither sends a request or
        // reaches the view.
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        // The request runs on an IO thread and both callbacks run on the main thread. retryWhen
        // resubscribes to everything above it, so RetryWithDelay(2, 0) sends a failing lookup at
        // most three times (1 + 2 retries, no delay) before the error callback gets the last
        // error.
        mModel.fetchUserService(cid)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<UserServiceResult>() {
                    @Override
                    public void accept(UserServiceResult result) throws Exception {
                        // Only a non-zero code is reported; the splash screen has no use for the
                        // service data itself.
                        if (result.getCode() != 0 && mRootView != null) {
                            mRootView.showUserService(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view gets a fixed network-error text, not the exception's message.
                        throwable.printStackTrace();
                        // The splash screen may already have moved on when the error arrives.
                        if (mRootView != null) {
                            mRootView.showUserService("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
