/*
 * Presenter for a game's comment list: it loads pages of comments and sends upvotes. Each request
 * runs the model call on the io scheduler and handles the reply on the main thread. The user comes
 * from GuardianApplication.getUserData(): loading works without one by sending an empty uid, while
 * liking needs a non-null user. Code-0 replies go to showComments, showEmpty or showMessage; other
 * codes and request failures go to showError or showLoadError.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class GameCommentPresenter extends BasePresenter<AllGameCommentContract.Model, AllGameCommentContract.View2> {
    private RxErrorHandler mErrorHandler;
    private Application mApplication;
    private ImageLoader mImageLoader;
    private AppManager mAppManager;

    public GameCommentPresenter(AllGameCommentContract.Model appModel, AllGameCommentContract.View2 rootView, RxErrorHandler rxErrorHandler, Application application, ImageLoader imageLoader, AppManager appManager) {
        super(appModel, rootView);
        mErrorHandler = rxErrorHandler;
        mApplication = application;
        mImageLoader = imageLoader;
        mAppManager = appManager;
    }

    /**
     * @param gameId   游戏id
     * @param page     页数
     * @param loadMore 是否为加载更多
     */
    public void loadComments(String gameId, String page, final boolean loadMore) {
        // A null or empty gameId stops here with showError, and no request is made.
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showError("游戏id不能为空");
            return;
        }

        // A guest, or a user whose id is empty, is sent as uid "" instead of blocking the load.
        UserDataBean userDataBean = GuardianApplication.getUserData();
        String uid = "";
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())) {
            uid = userDataBean.getId();
        }

        // Every comment request sends the token as the empty string.
        String token = "";

        mModel.fetchGameComments(gameId, uid, page, token).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AllGameCommentResult>() {
            @Override
            public void accept(AllGameCommentResult allGameCommentResult) throws Exception {
                handleResult(allGameCommentResult);
            }

            public void handleResult(AllGameCommentResult allGameCommentResult) throws Exception {
                // On code 0 a non-empty list goes to showComments with loadMore; an empty list
                // calls showEmpty whatever loadMore is, so a load-more page with no entries also
                // reaches showEmpty.
                if (allGameCommentResult.getCode() == 0) {
                    if (allGameCommentResult.getData().getData().size() > 0){
                        mRootView.showComments(allGameCommentResult.getData().getData(), loadMore);
                    }else {
                        mRootView.showEmpty();
                    }
                } else {
                    mRootView.showError(allGameCommentResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            // Network or parsing failures print the trace and call showLoadError when mRootView is
            // not null.
            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null) {
                    mRootView.showLoadError();
                }
            }
        });
    }

    /**
     * 点赞
     *
     * @param commentId 评论id
     */
    public void likeComment(String commentId) {
        // Liking needs a logged-in user; a guest gets an error and no request is sent.
        UserDataBean userDataBean = GuardianApplication.getUserData();
        if (userDataBean == null) {
            mRootView.showError("请先登录");
            return;
        }
        // Only a null user blocks the request; the id and commentId go to submitUpvote as given.
        String uid = userDataBean.getId();

        mModel.submitUpvote(uid, commentId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseResult>() {
            @Override
            public void accept(BaseResult baseResult) throws Exception {
                handleResult(baseResult);
            }

            public void handleResult(BaseResult baseResult) throws Exception {
                // Code 0 shows getData() through showMessage; any other code routes getMsg() to
                // showError.
                if (baseResult.getCode() == 0) {
                    mRootView.showMessage(baseResult.getData());
                } else {
                    mRootView.showError(baseResult.getMsg());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            // A failed request prints the trace and shows a fixed error text through showError
            // when the view is present.
            public void handleError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
                if (mRootView != null) {
                    mRootView.showError("点赞失败");
                }
            }
        });
    }


    @Override
    public void onDestroy() {
        // super.onDestroy runs first, then the helper references are dropped.
        super.onDestroy();
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }
}
