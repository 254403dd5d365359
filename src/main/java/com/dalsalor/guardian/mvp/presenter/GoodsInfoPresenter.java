/*
 * Backs the goods-info tab with a presenter that makes no model calls of its own. The constructor
 * hands the model and view to BasePresenter and keeps the error handler, application, image loader
 * and app manager. onDestroy clears those four after the base cleanup has run.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoModelContract;
import com.dalsalor.guardian.mvp.contract.goodsinfo.GoodsInfoView;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the goods-info tab of the product page. Its model makes no requests, so it only
 * holds the injected references until onDestroy.
 */
public class GoodsInfoPresenter extends BasePresenter<GoodsInfoModelContract, GoodsInfoView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public GoodsInfoPresenter(GoodsInfoModelContract model, GoodsInfoView rootView, RxErrorHandler handler,
                              Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    @Override
    public void onDestroy() {
        // super.onDestroy runs first, so the base class's own cleanup finishes before the four
        // injected references are set to null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
