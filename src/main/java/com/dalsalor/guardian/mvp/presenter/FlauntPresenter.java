/*
 * Loads pages of a game's reviews and sends review likes, both on the io scheduler with replies
 * handled on the main thread. loadReviews wraps every returned comment in a CommentItem tagged by
 * whether it carries images, then gives the list to the view; an empty page tells the view the
 * list is done. Both requests take their user id from currentUserId(), which yields an empty id
 * for guests, so neither needs a login. In both, code 0 is success and any other code toasts the
 * server's msg.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameReviewContract;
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
 * Presenter for the "flaunt" (晒图) review list: pages of a game's reviews and review likes. It
 * works like CommentsPresenter, over FlauntModel.
 */
public class FlauntPresenter extends BasePresenter<GameReviewContract.Model, GameReviewContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    public FlauntPresenter(GameReviewContract.Model model, GameReviewContract.View2 rootView, RxErrorHandler errorHandler,
                           Application application, ImageLoader imageLoader, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads one page of reviews. The values are sent in the positions CommentsModel uses for the
     * same request (game, user, page, sort, status), with the status fixed at "0"; isRefresh is
     * only passed through to the view.
     */
    public void loadReviews(String gameId, String page, String sort, final boolean isRefresh) {
        // TextUtils.isEmpty also covers null, so a missing or empty game id toasts and returns
        // before any request is made.
        if (TextUtils.isEmpty(gameId)) {
            mRootView.toastMessage("游戏id不能为空");
            return;
        }
        // retryWhen resubscribes the whole chain on an error, up to two more times with no delay,
        // so a failing load makes up to three attempts before the error consumer runs.
        mModel.fetchGameReviews(gameId, currentUserId(), page, sort, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // A null result body, a null inner list and an empty list are all
                            // treated the same way, as an empty page.
                            if (result.getData() != null && result.getData().getData() != null
                                    && result.getData().getData().size() > 0) {
                                // Items keep the server's order; for example, comments whose image
                                // lists hold 2 items, 0 items and null become types 0, 1 and 1.
                                List<CommentItem> items = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment comment : result.getData().getData()) {
                                    CommentItem item = new CommentItem(comment);
                                    // Type 0 shows a review with images, type 1 one without.
                                    if (comment.getImglist() != null && comment.getImglist().size() > 0) {
                                        item.setType(0);
                                    } else {
                                        item.setType(1);
                                    }
                                    items.add(item);
                                }
                                mRootView.showGameReviews(items, isRefresh);
                            } else {
                                // An empty page ends the list (and stops a refresh indicator).
                                mRootView.onReviewsDone();
                            }
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed before the toast; the view check keeps a late
                        // failure from touching a view that is gone.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    /**
     * Likes (or un-likes) a review and shows the server's reply.
     */
    public void likeReview(String commentId) {
        // The user id is read at call time, so a guest sends an empty id; unlike loadReviews, no
        // retry is applied to this request.
        mModel.submitGameComment(currentUserId(), commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // On code 0 the reply's data field, not its msg, is what the view shows.
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            // Any transport failure ends in this fixed like-failed toast, with no
                            // retry.
                            mRootView.toastMessage("点赞失败");
                        }
                    }
                });
    }

    /**
     * The logged-in user's id, or "" for guests.
     */
    private String currentUserId() {
        // Read on every call, so a login or logout takes effect at the next request.
        UserDataBean dataBean = GuardianApplication.getUserData();
        // A logged-in user whose id is empty is treated the same as a guest.
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
            return dataBean.getId();
        }
        return "";
    }

    @Override
    public void onDestroy() {
        // The base class is torn down first, then the four stored references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
