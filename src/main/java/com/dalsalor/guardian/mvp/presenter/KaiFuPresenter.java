/*
 * Builds the open-server list screen from a single model request, flattening today's, tomorrow's
 * and yesterday's server entries into one list of header and item entities for the view. Each
 * non-empty group contributes a header KaifuEntity(0) carrying a fixed title, followed by one
 * KaifuEntity(1) per server entry, in that group order. A null data object, a non-zero code and a
 * failed request all end in showEmpty. onDestroy clears the references the presenter holds.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.KaiFuContract;
import com.dalsalor.guardian.mvp.model.entity.KaifuEntity;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class KaiFuPresenter extends BasePresenter<KaiFuContract.KaiFuModelContract, KaiFuContract.KaiFuView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.integration.AppManager contextProvider;
    private com.jess.arms.http.imageloader.ImageLoader httpHandler;

    public KaiFuPresenter(KaiFuContract.KaiFuModelContract model, KaiFuContract.KaiFuView rootView
            , RxErrorHandler handler, Application application
            , com.jess.arms.http.imageloader.ImageLoader repository, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.httpHandler = repository;
        this.contextProvider = appManager;
    }

    /**
     * The token is passed to getOpenServerList2 unchanged; the whole list is rebuilt on each call,
     * with no paging or refresh flag.
     */
    public void loadOpenServers(String token) {
        mModel.getOpenServerList2(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<OpenServerResult>() {
                    @Override
                    public void accept(OpenServerResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(OpenServerResult result) throws Exception {
                        if (result.getCode() == 0) {
                            List<KaifuEntity> entities = new ArrayList<>();
                            // showEmpty is used only for null data; data whose three groups are
                            // all null or empty still reaches showKaifuList as an empty list, and
                            // showRemark is still called.
                            if (result.getData() != null) {
                                List<OpenServerResult.Result.Data> todayData = result.getData().getToday();
                                // Each group is skipped entirely, header included, when its list
                                // is null or empty. Example: today 2, tomorrow 0 and yesterday 1
                                // entries give five entities: header, item, item, header, item.
                                if (todayData != null && todayData.size() > 0) {
                                    KaifuEntity entity = new KaifuEntity(0);
                                    entity.setTitle("今日开服");
                                    entities.add(entity);
                                    for (OpenServerResult.Result.Data data : todayData) {
                                        KaifuEntity entity1 = new KaifuEntity(1);
                                        entity1.setData(data);
                                        entities.add(entity1);
                                    }
                                }
                                // Tomorrow's group is placed between today's and yesterday's, so
                                // the display order is not chronological.
                                List<OpenServerResult.Result.Data> tomorowData = result.getData().getTomorrow();
                                if (tomorowData != null && tomorowData.size() > 0) {
                                    KaifuEntity entity = new KaifuEntity(0);
                                    entity.setTitle("即将开服");
                                    entities.add(entity);
                                    for (OpenServerResult.Result.Data data : tomorowData) {
                                        KaifuEntity entity1 = new KaifuEntity(1);
                                        entity1.setData(data);
                                        entities.add(entity1);
                                    }
                                }
                                List<OpenServerResult.Result.Data> yesterdayData = result.getData().getYesterday();
                                if (yesterdayData != null && yesterdayData.size() > 0) {
                                    KaifuEntity entity = new KaifuEntity(0);
                                    entity.setTitle("历史开服");
                                    entities.add(entity);
                                    for (OpenServerResult.Result.Data data : yesterdayData) {
                                        KaifuEntity entity1 = new KaifuEntity(1);
                                        entity1.setData(data);
                                        entities.add(entity1);
                                    }
                                }
                                // The list is shown before the remark, and the remark is passed
                                // through as returned, without a null check.
                                mRootView.showKaifuList(entities);
                                mRootView.showRemark(result.getData().getRemark());
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView.showEmpty();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    // A failed request shows the same empty state as a null payload or a non-zero
                    // code, so the view cannot tell them apart.
                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showEmpty();
                        }
                    }
                });
    }

    /**
     * Calls super.onDestroy() before clearing the four stored references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.contextProvider = null;
        this.httpHandler = null;
        this.application = null;
    }
}
