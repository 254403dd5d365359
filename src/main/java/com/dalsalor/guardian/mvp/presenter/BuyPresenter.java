/*
 * Fetches the user-service data for a game and hands it to the view. It shows a toast instead on a
 * non-zero code or a network failure. The call runs on the io scheduler, delivers on the main
 * thread and is retried up to twice with no delay before the error consumer runs. The four extra
 * constructor arguments are held only until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Presenter 用于和View交互和处理数据
 */
public class BuyPresenter extends BasePresenter<UserServiceContract.Model, UserServiceContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public BuyPresenter(UserServiceContract.Model modelContractView, UserServiceContract.View2 activityContractView, RxErrorHandler errorHandler,
                        Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(modelContractView, activityContractView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * A null or empty gameId is ignored without notice: no request is made, no toast is shown and
     * the view is not called.
     */
    public void loadUserService(String gameId) {
        if (!TextUtils.isEmpty(gameId)) {
            mModel.fetchUserService(gameId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new Consumer<UserServiceResult>() {
                                   @Override
                                   public void accept(UserServiceResult result) throws Exception {
                                       // Code 0 passes the whole data payload to showUserService;
                                       // other codes toast the server's msg.
                                       if (result.getCode() == 0) {
                                           mRootView.showUserService(result.getData());
                                       } else {
                                           mRootView.toastMessage(result.getMsg());
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Runs only after three failed attempts, and toasts only while
                                    // mRootView is still set.
                                    if (mRootView != null) {
                                        mRootView.toastMessage("网络异常");
                                    }
                                }
                            });
        }
    }


    @Override
    public void onDestroy() {
        // The base class's teardown runs first, then the stored references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
