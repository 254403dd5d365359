/*
 * Lists a game's gifts and claims a single gift. Both requests build their body from a parameter
 * map with AppHelper.buildRequestBody and send it on the io scheduler, with results delivered on
 * the main thread. Listing works for logged-out users by sending "0" as appUserId, while claiming
 * needs a logged-in user. Neither request is retried, and errors show a fixed network toast when
 * mRootView is not null. Feedback goes through showToast, using the result's getMessage for
 * failures.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.gift.GiftContractModel;
import com.dalsalor.guardian.mvp.contract.gift.GiftView;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GiftPresenter extends BasePresenter<GiftContractModel, GiftView> {
    private RxErrorHandler errorHandler;
    private AppManager appManager;
    private Application application;
    private ImageLoader imageLoader;

    public GiftPresenter(GiftContractModel giftContractModel,
                         GiftView giftView,
                         RxErrorHandler errorHandler,
                         Application application,
                         ImageLoader imageLoader,
                         AppManager appManager) {
        super(giftContractModel, giftView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * An empty or null classifyGameId shows a toast and stops before any request.
     */
    public void loadClassifyGifts(String classifyGameId) {
        if (TextUtils.isEmpty(classifyGameId)) {
            mRootView.showToast("获取游戏id失败");
            return;
        }

        // A logged-out user is sent as "0", so the gift list still loads without a login.
        String id = "0";

        if (GuardianApplication.isLogin()) {
            //登录了拿真实id
            id = GuardianApplication.getUserInfo().getId();
        }

        // The body carries exactly these two entries; both values are strings.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("classifygameId", classifyGameId);
        paramsMap.put("appUserId", id);

        mModel.fetchGiftList(AppHelper.buildRequestBody(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftResult>() {
                    @Override
                    public void accept(GiftResult giftResult) throws Exception {
                        if (giftResult.getCode() == 0) {
                            // A null list and an empty list both become a new empty ArrayList, so
                            // on success the view always receives a non-null list.
                            if (giftResult.getDataList() != null && giftResult.getDataList().size() > 0) {
                                mRootView.showGifts(giftResult.getDataList());
                            }else{
                                mRootView.showGifts(new ArrayList<>());
                            }
                        }else{
                            // A nonzero code shows the result's message as a toast and leaves the
                            // shown list as it was.
                            mRootView.showToast(giftResult.getMessage());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if(mRootView!=null){
                            mRootView.showToast("网络异常");
                        }
                    }
                });
    }

    /**
     * Claims one gift. An empty giftId shows a toast and returns, while a logged-out user returns
     * silently; neither case sends a request.
     */
    public void receiveGift(String giftId) {
        if (TextUtils.isEmpty(giftId)) {
            mRootView.showToast("获取礼包id失败");
            return;
        }

        if (!GuardianApplication.isLogin()){
            return;
        }

        String id = GuardianApplication.getUserInfo().getId();

        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("giftId", giftId);
        paramsMap.put("appUserId", id);

        mModel.fetchGameGift(AppHelper.buildRequestBody(paramsMap))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseMesgResult>() {
                    @Override
                    public void accept(BaseMesgResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // On success onGiftReceived runs first. showReceiveResult then
                            // receives the full result for every response, successful or not.
                            mRootView.onGiftReceived();
                        }
                        mRootView.showReceiveResult(result);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showToast("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Base teardown first, then the injected references are cleared.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
