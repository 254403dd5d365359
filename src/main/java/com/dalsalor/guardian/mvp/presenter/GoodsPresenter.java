/*
 * Feeds the goods tab two independent requests, each keyed by the game id: requestGoodsServer for
 * the server list and requestGoodsList for one page of goods. Both stop before reaching the model
 * when the id is empty, and both run on the io scheduler. Results, server messages and network
 * failures go to the view on the main thread. Paging state is held by the caller, which passes the
 * page, the pageSize and the refresh flag on each call.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.GoodsContract;
import com.dalsalor.guardian.mvp.model.entity.GoodsDetailResult;
import com.dalsalor.guardian.mvp.model.entity.GoodsServerResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the goods tab of the product page: the game's server list and its paged goods
 * list, both routed to the view on the main thread.
 */
public class GoodsPresenter extends BasePresenter<GoodsContract.Model, GoodsContract.View> {

    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public GoodsPresenter(GoodsContract.Model model, GoodsContract.View rootView,
                          RxErrorHandler handler, Application application,
                          ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    //获取游戏的服务器列表
    public void requestGoodsServer(String gameId) {
        // An empty game id only shows a message; no request is made.
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("商品id出错！");
            return;
        }
        // On code 0, getData() is passed to showServers as it is, even when it is null or empty.
        // The goods list, by contrast, checks for an empty page first.
        mModel.getGoodsServer2(gameId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsServerResult>() {
                    @Override
                    public void accept(GoodsServerResult goodsServerResult) throws Exception {
                        if (goodsServerResult.getCode() == 0) {
                            mRootView.showServers(goodsServerResult.getData());
                        } else {
                            mRootView.showMessage(goodsServerResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    //获取商品列表
    public void requestGoodsList(String gameId, String page, String pageSize, final boolean refresh) {
        // Without a game id the request is skipped and only a message is shown.
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showMessage("商品id出错！");
            return;
        }
        // The refresh flag is kept for the view, so it can tell a reload from an appended page.
        mModel.getGoodsList(gameId, page, pageSize, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GoodsDetailResult>() {
                    @Override
                    public void accept(GoodsDetailResult goodsDetailResult) throws Exception {
                        // For example, a call with refresh true that gets code 0 and three goods
                        // calls showGoodsList with those three items and true. The same call
                        // getting an empty list calls showNoMoreData instead, and the refresh flag
                        // is not passed on in that case.
                        if (goodsDetailResult.getCode() == 0) {
                            // An empty or missing page ends paging instead of calling
                            // showGoodsList.
                            if (goodsDetailResult.getData() != null
                                    && goodsDetailResult.getData().getData() != null
                                    && goodsDetailResult.getData().getData().size() > 0) {
                                mRootView.showGoodsList(goodsDetailResult.getData().getData(), refresh);
                            } else {
                                mRootView.showNoMoreData();
                            }
                        } else {
                            // A non-zero code shows only the server message. Neither showGoodsList
                            // nor showNoMoreData runs, so the view's paging state stays as it was.
                            mRootView.showMessage(goodsDetailResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Network failures are printed and shown as 网络异常. The view is checked for
                        // null first because a response may arrive after the view has been
                        // detached.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base cleanup runs before the four injected references are set to null. The
        // presenter's requests should not be started after this point.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
