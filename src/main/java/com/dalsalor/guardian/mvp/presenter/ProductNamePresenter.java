/*
 * Presenter that loads a goods page's data for its view: user service info, a product name that
 * the view shows as game detail, the servers for a goods id, and a goods list filtered by sid and
 * cid. Every request subscribes on the RxJava IO scheduler and observes on the main thread, then
 * branches on the result code. Code 0 passes data to the view, other codes show the server
 * message, and a throwable shows a fixed network-error text. Empty ids are caught before any call
 * to the model, except in requestUserService, which silently skips. Helper fields live until
 * onDestroy nulls them.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.ProductNameContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.dalsalor.guardian.mvp.model.entity.ProductNameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ProductNamePresenter extends BasePresenter<ProductNameContract.IProductNameModel,ProductNameContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public ProductNamePresenter(ProductNameContract.IProductNameModel model, ProductNameContract.View2 rootView,
                         RxErrorHandler handler, Application application,
                         com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        // Hands the model and view to the base class, which exposes them as mModel and mRootView
        // for the request methods.
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //获取用户服务信息
    public void requestUserService(String link){
        // A null or empty link means no request and nothing shown.
        if(!TextUtils.isEmpty(link)){
            mModel.getUserService(link)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<UserServiceResult>() {
                        @Override
                        public void accept(UserServiceResult userServiceResult) throws Exception {
                            // Code 0 forwards the data to showUserService; any other code forwards
                            // getMsg() to showMessage.
                            if(userServiceResult.getCode() == 0){
                                mRootView.showUserService(userServiceResult.getData());
                            }else{
                                mRootView.showMessage(userServiceResult.getMsg());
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
    }

    //根据id获取产品名称数据
    public void requestProductName(String id){
        // A null or "" id shows "获取数据失败" (failed to get data) and returns without a request.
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
                            // A successful product-name result goes to showGameDetail here, not to
                            // a product-name method on the view.
                            mRootView.showGameDetail(productNameResult.getData());
                        }else{
                            mRootView.showMessage(productNameResult.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Unlike the other error handlers in this class, this one also prints the
                        // stack trace before reporting the network error.
                        throwable.printStackTrace();
                        if(mRootView != null){
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    //获取商品的服务器信息
    public void requestGoodsServer(String goodsId){
        // A null or empty goodsId shows "商品id出错！" (goods id error), and the else branch then skips
        // the request.
        if(TextUtils.isEmpty(goodsId)){
            mRootView.showMessage("商品id出错！");
        }else{
            mModel.getGoodsServer(goodsId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsServerResult>() {
                        @Override
                        public void accept(GoodsServerResult goodsServerResult) throws Exception {
                            if(goodsServerResult.getCode() == 0){
                                // The payload reaches showServers unchanged; code 2, for example,
                                // would instead show the message text.
                                mRootView.showServers(goodsServerResult.getData());
                            }else{
                                mRootView.showMessage(goodsServerResult.getMsg());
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

    }

    //获取商品的信息
    public void requestGoodsDetail(String goodsId,String sid,String cid, final boolean refresh){
        // This is the same goods id check as in requestGoodsServer; sid and cid are forwarded to
        // the model without any check of their own.
        if(TextUtils.isEmpty(goodsId)){
            mRootView.showMessage("商品id出错！");
        }else{
            // refresh goes to the model, and, because it is final and captured by the callback, it
            // also goes to the view along with the list.
            mModel.getGoodsServerList(goodsId,sid,cid,refresh)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<GoodsDetailResult>() {
                        @Override
                        public void accept(GoodsDetailResult goodsDetailResult) throws Exception {
                            if(goodsDetailResult.getCode() == 0){
                                // Assumes both data levels are non-null when code is 0; an empty
                                // inner list shows the empty state instead of calling
                                // showGoodsList.
                                if(goodsDetailResult.getData().getData().size()>0){
                                    // With three items, for example, showGoodsList gets those
                                    // three and the same refresh flag the caller passed in.
                                    mRootView.showGoodsList(goodsDetailResult.getData().getData(),refresh);
                                } else {
                                    mRootView.showNoMoreData();
                                }

                            }else{
                                mRootView.showMessage(goodsDetailResult.getMsg());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            // mRootView is checked before use, so a missing view skips the
                            // message.
                            if(mRootView != null){
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }

    }

    @Override
    public void onDestroy() {
        // Runs base cleanup, then drops the four helper references held since construction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
