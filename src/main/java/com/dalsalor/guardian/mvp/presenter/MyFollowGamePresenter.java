package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.MyFollowGameContract;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the list of games the user follows: loads it page by page and follows or
 * unfollows a game.
 */
public class MyFollowGamePresenter extends FollowActionPresenter<MyFollowGameContract.IMyFollowGameModel, MyFollowGameContract.MyFollowGameModel2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public MyFollowGamePresenter(MyFollowGameContract.IMyFollowGameModel model, MyFollowGameContract.MyFollowGameModel2 rootView, RxErrorHandler handler,
                                 Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one page of the games the user follows. refresh is handed back to the view with the
     * list; an empty page shows the empty view.
     */
    public void loadFollowGameList(String page, String pageSize, final boolean refresh) {
        // No retry on this request: one failure reaches onLoadFailed directly.
        mModel.getFollowGameList(page, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FollowGameListResult>() {
                    @Override
                    public void accept(FollowGameListResult result) throws Exception {
                        // Any code other than 0 shows the server message and skips the list.
                        if (result.getCode() == 0) {
                            // Null data, a null list or an empty list all end in showEmpty;
                            // showFollowGames only ever receives a non-empty list.
                            if (result.getData() != null && result.getData().getData() != null
                                    && result.getData().getData().size() > 0) {
                                mRootView.showFollowGames(result.getData().getData(), refresh);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // The view may already be detached when a network error arrives.
                        if (mRootView != null) {
                            mRootView.onLoadFailed();
                        }
                    }
                });
    }

    /**
     * Follows or unfollows a game for the logged-in user; cancel is the server's flag for the
     * change.
     */
    public void changeGameFollow(String gameId, String cancel) {
        // Only gameId is checked before the request; the user id comes from the logged-in user
        // data.
        if (checkAction(gameId)) {
            String uid = GuardianApplication.getUserData().getId();
            // The model takes the game id first and the user id second, the reverse of the user
            // follow calls. cancel is passed on unchanged.
            showActionResult(mModel.changeGameFollow(gameId, uid, cancel), false);
        }
    }

    /**
     * Clears the injected references after the base teardown.
     */
    @Override
    public void onDestroy() {
        // Base teardown first, then the helper references are dropped so they can be collected.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
