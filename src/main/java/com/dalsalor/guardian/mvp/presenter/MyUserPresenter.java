/*
 * Loads share earnings and the list of users gained through sharing, for the view. Both methods
 * take the same pair of ids and refuse to call the model when either one is empty, showing a
 * message that names which id was missing. Otherwise the request runs on an IO thread and the
 * result is delivered on the main thread. Code 0 goes to showEarnings or showShareUsers, and a
 * non-zero code shows a fixed error text. A thrown error only triggers onLoadFailed, and only
 * while the view is still set.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.mvp.contract.MyUserContract;
import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyUserPresenter extends BasePresenter<MyUserContract.IMyUserModel, MyUserContract.MyUserContractModel> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public MyUserPresenter(MyUserContract.IMyUserModel model, MyUserContract.MyUserContractModel view,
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
     * 获得分享赚取的收益
     */
    public void loadShareEarnings(String userId,String userId1){
        // TextUtils.isEmpty treats null and "" the same way, so either one gives the first
        // message. The second id is checked only after the first has passed.
        if(TextUtils.isEmpty(userId)){
            mRootView.showMessage("获取id失败");
            return;
        }
        if(TextUtils.isEmpty(userId1)){
            mRootView.showMessage("获取用户id失败");
            return;
        }
        // Both ids are sent with a fixed "1" between them. The whole result object, not just its
        // data, reaches showEarnings.
        mModel
                .getRegistTotal(userId,"1",userId1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareEarningsResult>() {
                    @Override
                    public void accept(ShareEarningsResult shareEarningsResult) throws Exception {
                        if(shareEarningsResult.getCode() == 0){
                            mRootView
                                    .showEarnings(shareEarningsResult);
                        }else{
                            mRootView
                                    .showError("获取分享用户数据失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if(mRootView != null){
                            mRootView.onLoadFailed();
                        }
                    }
                });
    }

    /**
     * 获取分享所得用户列表
     */
    public void loadShareUsers(String userId, String userId1,String keyWord, final boolean isCacheIfExist){
        // These are the same guards as in loadShareEarnings, in the same order, so a call with
        // both ids empty reports only the first one.
        if(TextUtils.isEmpty(userId)){
            mRootView.showMessage("获取id失败");
            return;
        }
        if(TextUtils.isEmpty(userId1)){
            mRootView.showMessage("获取用户id失败");
            return;
        }
        // keyWord and the cache flag are passed to the model. isCacheIfExist is also passed to
        // showShareUsers, so the view gets the same flag the model was given.
        mModel
                .getRegistList(userId,"1",userId1,keyWord,isCacheIfExist)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareUserListResult>() {
                    @Override
                    public void accept(ShareUserListResult shareUserListResult) throws Exception {
                        if(shareUserListResult.getCode() == 0){
                            // Zero users give showEmpty, and for example 3 users send a list of 3
                            // to showShareUsers.
                            if(shareUserListResult.getData().getData().size() > 0){
                                mRootView.showShareUsers(shareUserListResult.getData().getData(), isCacheIfExist);
                            }else{
                                mRootView.showEmpty();
                            }
                        }else{
                            mRootView.showError("获取分享用户列表失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Neither error consumer shows a message; it only calls onLoadFailed when
                        // the view is still set.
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
