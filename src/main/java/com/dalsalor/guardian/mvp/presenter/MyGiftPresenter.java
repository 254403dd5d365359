/*
 * Loads a user's gift list for a keyword and shows it, shows an empty state, or reports a failure
 * in the view. loadGifts passes the caller's user id and cache flag straight to the model, along
 * with a fixed 10. The request runs on an IO thread and the result is delivered on the main
 * thread. A non-zero code shows a fixed message, while a thrown error only signals onLoadFailed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGiftContract;
import com.dalsalor.guardian.mvp.model.entity.MyGiftResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyGiftPresenter extends BasePresenter<MyGiftContract.IMyGiftModel, MyGiftContract.MyGiftModel2>{

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public MyGiftPresenter(MyGiftContract.IMyGiftModel model,
                           MyGiftContract.MyGiftModel2 view,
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
     * 获取我的所有礼包
     *
     * @param keyWord 搜索的关键字
     * @param isCacheIfExist 是否要加载缓存
     */
    public void loadGifts(String keyWord, String userId, final boolean isCacheIfExist){
        // The isCacheIfExist value given to the model is also handed back to showGiftList, so the
        // view receives the same flag that shaped the request.
        mModel
                .getGiftList(keyWord,userId,isCacheIfExist,10)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyGiftResult>() {
                    @Override
                    public void accept(MyGiftResult myGiftResult) throws Exception {
                        if(myGiftResult.getCode() == 0){
                            // The branch is decided by the size of the result list. Zero entries
                            // give showEmpty, and for example 4 entries send all 4 to
                            // showGiftList.
                            if( myGiftResult.getDataPage().getResult().size() > 0){
                                mRootView.showGiftList(myGiftResult.getDataPage().getResult(), isCacheIfExist);
                            }else{
                                mRootView.showEmpty();
                            }
                        }else{
                            mRootView.showMessage("获取礼包失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error shows no message at all, only onLoadFailed, and only
                        // while the view is still set.
                        if(mRootView != null){
                            mRootView.onLoadFailed();
                        }
                    }
                });
    }


    /**
     * The base teardown runs first, and then the injected helpers are cleared.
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
