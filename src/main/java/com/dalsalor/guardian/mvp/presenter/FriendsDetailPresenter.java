/*
 * Drives the forum post detail screen. loadDetail fetches the post and hands its data to
 * showDetail. thumbsUp, followUser and unfollowUser each require a logged-in user, send that
 * user's id with the request and share act for the outcome. A successful action calls loadDetail
 * again with the same post id, so the view is refreshed from the server rather than patched
 * locally. Requests run on the io scheduler and results arrive on the main thread.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendsDetailContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ForumDetailResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for a forum post's detail: loads the post with its replies, likes it and follows or
 * unfollows its author; after a like or a follow the post is loaded again.
 */
public class FriendsDetailPresenter extends BasePresenter<FriendsDetailContract.FriendsDetailContractModel, FriendsDetailContract.FriendsDetailModel2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FriendsDetailPresenter(FriendsDetailContract.FriendsDetailContractModel model, FriendsDetailContract.FriendsDetailModel2 rootView,
                                  RxErrorHandler handler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads post fid with its first page of replies, newest order "0".
     */
    public void loadDetail(String fid) {
        // The arguments after fid are fixed strings (an empty one, "1" and "0"), so every call
        // loads the same page in the same order.
        mModel.fetchForumDetail(fid, "", "1", "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ForumDetailResult>() {
                    @Override
                    public void accept(ForumDetailResult result) throws Exception {
                        // A success code that comes with null data is treated like a failure: the
                        // server message is shown instead of calling showDetail.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showDetail(result.getData());
                        } else {
                            mRootView.showMessage(result.getMsg());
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

    /** Likes post fid, with the fixed flag "1". */
    public void thumbsUp(String fid) {
        if (checkLogin()) {
            // getUserData() is called only after checkLogin passes. fid goes to act only so that
            // the post can be reloaded afterwards.
            act(mModel.thumbsUp(GuardianApplication.getUserData().getId(), fid, "1"), fid);
        }
    }

    /** Follows the author friendId of post fid. */
    public void followUser(String friendId, String fid) {
        if (checkLogin()) {
            // The logged-in user's id is sent together with friendId, the user being followed. fid
            // plays no part in the request itself.
            act(mModel.followUser(GuardianApplication.getUserData().getId(), friendId), fid);
        }
    }

    /** Unfollows the author friendId of post fid. */
    public void unfollowUser(String friendId, String fid) {
        if (checkLogin()) {
            act(mModel.unfollowUser(GuardianApplication.getUserData().getId(), friendId), fid);
        }
    }

    /**
     * Only login is tested here, unlike FollowActionPresenter.checkAction, so an empty friendId or
     * fid still goes to the model.
     */
    private boolean checkLogin() {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
            return false;
        }
        return true;
    }

    /**
     * Shows the server's data string on success (then reloads post fid) and its message otherwise.
     */
    private void act(Observable<BaseResult> request, final String fid) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            mRootView.showMessage(baseResult.getData());
                            // The reload starts a new request after the message is shown, so each
                            // successful action leads to two server calls: the action, then
                            // loadDetail.
                            loadDetail(fid);
                        } else {
                            mRootView.showMessage(baseResult.getMsg());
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
