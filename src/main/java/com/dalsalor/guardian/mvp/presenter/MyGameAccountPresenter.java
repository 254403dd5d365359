/*
 * Loads the logged-in user's game accounts and passes them to the view, sending the user to the
 * login screen first when nobody is logged in. loadAccounts takes the user id from the
 * application's stored user data and asks the model for accounts that match a keyword. The request
 * runs on the IO scheduler, and the reply is handled on the main thread. Each reply leads to one
 * of three view calls: a non-empty list, an empty state, or an error message. The four injected
 * helpers are kept until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyGameAccountContract;
import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * The model and view types come from the contract, and BasePresenter exposes them as mModel and
 * mRootView, which the method and its callbacks below use.
 */
public class MyGameAccountPresenter extends BasePresenter<MyGameAccountContract.IMyGameAccountModel, MyGameAccountContract.MyGameAccountModel2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public MyGameAccountPresenter(MyGameAccountContract.IMyGameAccountModel model,
                                  MyGameAccountContract.MyGameAccountModel2 view,
                                  RxErrorHandler errorHandler,
                                  Application application,
                                  com.jess.arms.http.imageloader.ImageLoader repositoryManager,
                                  com.jess.arms.integration.AppManager appManager) {
        super(model, view);
        this.errorHandler = errorHandler;
        this.application = application;
        this.repositoryManager = repositoryManager;
        this.appManager = appManager;
    }

    /**
     * 获取我的所有游戏账号
     *
     * @param keyWord        搜索关键字
     * @param isCacheIfExist 是否加载缓存
     */
    public void loadAccounts(String keyWord, final boolean isCacheIfExist) {
        // When nobody is logged in, no request is made: the view launches LoginActivity from the
        // current foreground activity and the method returns. So getUserData below is reached only
        // for a logged-in user.
        if (!GuardianApplication.isLogin()) {
            Intent intent = new Intent(appManager.getCurrentActivity(),LoginActivity.class);
            mRootView.launchActivity(intent);
            return;
        }
        UserDataBean userDataBean = GuardianApplication.getUserData();
        String userId = userDataBean.getId();
        // subscribeOn moves the model's work to an IO thread, and observeOn brings the result back
        // to the main thread so both consumers can update the view.
        mModel
                .getAccount(keyWord, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyAccountResult>() {
                    @Override
                    public void accept(MyAccountResult myAccountResult) throws Exception {
                        if (myAccountResult.getCode() == 0) {
                            // Each level is null-checked before size() is read, so a missing data
                            // wrapper, a missing list or a zero-length list all end in showEmpty
                            // rather than an exception.
                            if (myAccountResult.getData() != null && myAccountResult.getData().getData() != null && myAccountResult.getData().getData().size() != 0) {
                                mRootView
                                        .showAccountList(myAccountResult.getData().getData(), isCacheIfExist);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView
                                    .showError(myAccountResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Only the error path checks that mRootView is still set before using it.
                        if (MyGameAccountPresenter.this.mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * The base teardown runs first, and then the four injected helpers are dropped so the
     * presenter no longer refers to them.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }


}
