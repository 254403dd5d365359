/*
 * Loads a game's comments page by page and sends likes for single comments. Both requests use the
 * logged-in user's id when there is one and an empty uid otherwise, retry through RetryWithDelay
 * before giving up, and report back on the main thread. Each loaded comment is wrapped in a
 * CommentItem whose type records whether it has images. The view gets the list together with the
 * refresh flag and the last page, so it can replace or append and knows when to stop.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueModelContract;
import com.dalsalor.guardian.mvp.contract.gonglue.GongLueView;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * Presenter for the GongLue comment list: pages of a game's comments and comment likes. It works
 * like AllCommentPresenter, over GongLueModel.
 */
public class GongLuePresenter extends BasePresenter<GongLueModelContract, GongLueView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public GongLuePresenter(GongLueModelContract model, GongLueView rootView, RxErrorHandler errorHandler,
                            Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one page of comments for a game. An empty id stops early with a message and makes no
     * request; guests send an empty uid.
     *
     * @param isRefresh true for the first page (the list is replaced), false for a further page
     * @param status    the comment filter, "0" for all
     */
    public void loadComments(String gameId, String page, String sort, final boolean isRefresh, String status) {
        // This test runs before the user lookup, so an empty gameId never reaches the model. The
        // failure is reported through showError rather than showMessage.
        if (TextUtils.isEmpty(gameId)) {
            mRootView.showError("游戏id不能为空");
            return;
        }
        UserDataBean userDataBean = GuardianApplication.getUserData();
        // Starts empty and is replaced only when user data exists and has a non-empty id, so a
        // guest and a user with a blank id send the same empty uid.
        String uid = "";
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())) {
            uid = userDataBean.getId();
        }
        // The model receives gameId, uid, page, sort and status in that order. retryWhen sits
        // after observeOn, so a failure resubscribes the whole chain and repeats the request on
        // the io scheduler. With RetryWithDelay(2, 0), the request is tried up to two more times
        // with no pause, and only a third consecutive failure reaches the error consumer.
        mModel.getAllGameComments(gameId, uid, page, sort, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult result) throws Exception {
                        // A code of 0 with a null result, a null list or an empty list counts as
                        // empty, not as an error. For example, a refresh that returns zero
                        // comments calls only onEmptyLoaded, while a further page that returns
                        // zero also calls showCommentsLoaded.
                        if (result.getCode() == 0) {
                            if (result.getData() != null && result.getData().getData() != null
                                    && result.getData().getData().size() > 0) {
                                List<CommentItem> commentItems = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment comment : result.getData().getData()) {
                                    CommentItem commentItem = new CommentItem(comment);
                                    // Type 0 shows a comment with images, type 1 one without.
                                    if (comment.getImglist() == null || comment.getImglist().size() <= 0) {
                                        commentItem.setType(1);
                                    } else {
                                        commentItem.setType(0);
                                    }
                                    commentItems.add(commentItem);
                                }
                                // last_page is passed on from the response unchanged, so the view
                                // decides whether more pages remain. The items keep the server's
                                // order.
                                mRootView.showComments(commentItems, isRefresh, result.getData().getLast_page());
                            } else {
                                mRootView.onEmptyLoaded();
                                // An empty further page means there is nothing more to load.
                                if (!isRefresh) {
                                    mRootView.showCommentsLoaded();
                                }
                            }
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
                        }
                    }
                });
    }

    /**
     * Sends a like for a comment, with the same empty-uid fallback as loadComments.
     */
    public void likeComment(String commentId) {
        UserDataBean userDataBean = GuardianApplication.getUserData();
        String uid = "";
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId())) {
            uid = userDataBean.getId();
        }
        // The like is sent with whatever uid was found, even an empty one. The reply is shown
        // through showMessage on code 0 and through showError otherwise.
        mModel.setUpvote2(uid, commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showError(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // Any throwable that reaches this consumer after the retries is
                            // reported as 点赞失败, unlike loadComments, which reports 网络异常.
                            mRootView.showError("点赞失败");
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
