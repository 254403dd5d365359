/*
 * Presenter that loads a rebate list for the logged-in user and hands it to its view.
 * requestRebateList checks the login, sends the user id, the token and a type to the model, and
 * runs the call on the RxJava IO scheduler while observing on the main thread. A successful result
 * with items goes to the view with the caller's refresh flag, and a successful result with no
 * items shows the empty state. Errors show a fixed network-error text. The helper fields live
 * until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class RebateListPresenter extends BasePresenter<RebateListContract.RebateListModel2,RebateListContract.RebateListView> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public RebateListPresenter(RebateListContract.RebateListModel2 model, RebateListContract.RebateListView rootView,
                         RxErrorHandler handler, Application application,
                         com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }
    //返利列表
    public void requestRebateList(String type , final boolean refresh){
        // When no user is logged in, the method returns without a request or any view call.
        if(GuardianApplication.isLogin()){
            String token = GuardianApplication.getUserData().getId();
            // AppHelper.getUserId() is made a String by appending "", so a value of 42 is sent as
            // "42"; the token is the id from GuardianApplication.getUserData().
            mModel.getRebateList(AppHelper.getUserId()+"" , token, type)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<RebateListResult>() {
                                   @Override
                                   public void accept(RebateListResult result) throws Exception {
                                       handleResult(result);
                                   }
                                   public void handleResult(RebateListResult result) throws Exception{
                                       // Any nonzero code is ignored here: no message is shown and
                                       // the view is not updated.
                                       if(result.getCode() == 0){
                                           // The checks short-circuit left to right, so a missing
                                           // outer data, a missing inner list or a zero-size list
                                           // each lead to showEmpty without a
                                           // NullPointerException.
                                           if(result.getData() == null || result.getData().getData() == null
                                               || result.getData().getData().size() == 0){
                                               mRootView.showEmpty();
                                           }else{
                                               // refresh is final so that the anonymous consumer
                                               // can capture it and pass it unchanged to the view.
                                               mRootView.showRebateList(result.getData().getData(),refresh);
                                           }
                                       }
                                   }
                               },
                            new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    handleError(throwable);
                                }
                                public void handleError(Throwable throwable){
                                    throwable.printStackTrace();
                                    // The view is checked first, so the message is skipped when no
                                    // view is attached.
                                    if(mRootView != null){
                                        mRootView.showMessage("网络异常");
                                    }
                                }
                            });
        }
    }

    @Override
    public void onDestroy() {
        // Runs base cleanup, then sets the four helper references to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
