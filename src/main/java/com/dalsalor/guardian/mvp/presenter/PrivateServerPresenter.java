/*
 * Presenter that fetches two kinds of data for its view through the model: user service details by
 * link and a product name by id. Each request runs the model's observable on the RxJava IO
 * scheduler and delivers the result on the main thread. There, a result code of 0 sends the data
 * to the view, any other code shows the server's message, and a thrown error shows a fixed
 * network-error text. The helper fields are kept from construction until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.PrivateServerContract;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class PrivateServerPresenter extends BasePresenter<PrivateServerContract.IPrivateServerModel,PrivateServerContract.PrivateServerContractModel> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public PrivateServerPresenter(PrivateServerContract.IPrivateServerModel model, PrivateServerContract.PrivateServerContractModel rootView,
                         RxErrorHandler handler, Application application,
                         com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // The base constructor takes the model and view that the request methods below reach as
        // mModel and mRootView.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //获取用户服务信息
    public void requestUserService(String link){
        // A null or empty link makes no request and gives the view no feedback, whereas
        // requestProductName reports an empty id.
        if(!TextUtils.isEmpty(link)){
            mModel.getUserService(link)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            // Code 0 means success and showUserService gets the payload; for
                            // example, code 1 falls to the else branch and shows getMsg() instead.
                            if(userServiceResult.getCode() == 0){
                                mRootView.showUserService(userServiceResult.getData());
                            }else{
                                mRootView.showMessage(userServiceResult.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // The view is checked for null here before it is told "网络异常" (network
                            // error).
                            if(mRootView != null){
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    //根据id获取产品名称数据
    public void requestProductName(String id){
        // TextUtils.isEmpty treats both null and "" as empty, so either one shows the failure text
        // and returns before the model is called.
        if(TextUtils.isEmpty(id)){
            mRootView.showMessage("获取数据失败");
            return;
        }
        mModel.getGoodsInfo(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ProductNameResult>() {
                    @Override
                    public void accept(ProductNameResult productNameResult) throws Exception {
                        if(productNameResult.getCode() == 0){
                            mRootView.showProductName(productNameResult.getData());
                        }else{
                            mRootView.showMessage(productNameResult.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base cleanup runs first, then the four helper references are set to null so the
        // presenter stops holding them once the screen is gone.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
