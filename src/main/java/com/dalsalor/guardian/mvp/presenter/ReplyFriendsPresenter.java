/*
 * Lets a logged-in user post content tied to a game and load their default game. Both methods
 * first check GuardianApplication.isLoggedIn(). When no one is logged in they show a please-login
 * message and make no request. Otherwise they send getUserData().getId() as the user id. Responses
 * reach the view through showMessage, startWaiting and showDefaultGame, and request failures show
 * a network-error message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReplyFriendsPresenter extends BasePresenter<FriendDefaultGameContract.Model, FriendDefaultGameContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public ReplyFriendsPresenter(FriendDefaultGameContract.Model model, FriendDefaultGameContract.View2 rootView, RxErrorHandler handler,
                                 Application context, ImageLoader manager, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = context;
        this.imageLoader = manager;
        this.appManager = appManager;
    }


    /**
     * Runs the base teardown first, then drops the four stored references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }

    /**
     * A post needs either non-blank text or at least one image; videoUrl does not count toward
     * this check. For example, content of "  " with one image is sent, while "  " with an empty
     * list is rejected. content and imageItems must be non-null because trim() and size() are
     * called on them directly. The untrimmed content is what gets sent.
     */
    public void sendReply(String gameid, String gamename, String articleId, String content, List<String> imageItems, String videoUrl) {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
        } else if (TextUtils.isEmpty(content.trim()) && imageItems.size() <= 0) {
            mRootView.showMessage("内容不能为空");
        } else {
            String userid = GuardianApplication.getUserData().getId();
            mModel.updateFriendGame(userid, gameid, gamename, content, articleId, imageItems, videoUrl)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // On code 0 the server's data text is shown first and the waiting state
                        // starts second; any other code shows result.getMsg().
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                            mRootView.startWaiting();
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


    }

    /**
     * Loads the logged-in user's default game. Code 0 passes the payload to showDefaultGame, and
     * any other code shows the server message.
     */
    public void loadDefaultGame() {
        if (!GuardianApplication.isLoggedIn()) {
            mRootView.showMessage("请先登录");
        } else {
            String userid = GuardianApplication.getUserData().getId();
            mModel.fetchFriendDefaultGame(userid).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FriendDefaultGameResult>() {
                    @Override
                    public void accept(FriendDefaultGameResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showDefaultGame(result.getData());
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

    }
}
