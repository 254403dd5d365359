/*
 * Backs a comment-reply screen that loads the replies under a comment, likes a comment and posts a
 * reply. Login state and the current user come from GuardianApplication. replyToComment and
 * postComment send a guest to LoginActivity instead of making a request. Requests carry the
 * logged-in user's getId() and, as a separate argument, AppHelper.getUserId(). After loading, a
 * non-empty child reply list goes to showReplyPage and an empty one goes to showReplyComments.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ReplyCommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.integration.AppManager;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class ReplyCommentPresenter extends BasePresenter<ReplyCommentContract.Model, ReplyCommentContract.View2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private ImageLoader imageLoader;
    private AppManager appManager;

    /**
     * appManager is the one stored field used later: it supplies the current activity when a guest
     * is sent to LoginActivity.
     */
    public ReplyCommentPresenter(ReplyCommentContract.Model model, ReplyCommentContract.View2 rootView, RxErrorHandler handler,
                                 Application context, ImageLoader manager, AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = context;
        this.imageLoader = manager;
        this.appManager = appManager;
    }



    /**
     * articleId is required, even though the toast calls it a comment id. The userId parameter
     * becomes the fifth model argument, separate from the logged-in id sent third. direct is only
     * forwarded to showReplyPage.
     */
    public void replyToComment(String articleId, String commentId, String userId, boolean direct) {
        if (TextUtils.isEmpty(articleId)) {
            mRootView.toastMessage("评论id不能为空");
            return;
        }

        if (!GuardianApplication.isLoggedIn()) {
            // A guest is sent to LoginActivity, started from appManager's current activity, and no
            // request is made.
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
        } else {
            String userid = GuardianApplication.getUserData().getId();
            mModel.fetchReplyComments(articleId, commentId, userid, AppHelper.getUserId()+"", userId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReplyCommentResult>() {
                    @Override
                    public void accept(ReplyCommentResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // With code 0, a result that has two child replies calls
                            // showReplyPage(result, direct), and one with zero calls
                            // showReplyComments(result). A non-zero code toasts result.getMsg().
                            if (result.getData().getChild().getData().size() > 0) {
                                mRootView.showReplyPage(result, direct);
                            } else {
                                mRootView.showReplyComments(result);
                            }
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Failures switch the view to its load-failed state instead of showing a
                        // toast.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showLoadFailed();
                        }
                    }
                });
        }


    }

    /**
     * Sends the logged-in user's getId() together with the comment id. Code 0 shows
     * result.getData() as the message, and any other code toasts result.getMsg(). A failure toasts
     * a like-failed message.
     */
    public void likeComment(String id) {
        String userid = GuardianApplication.getUserData().getId();
        mModel.likeComment(userid, id).subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<BaseResult>() {
                @Override
                public void accept(BaseResult result) throws Exception {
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
                        mRootView.toastMessage("点赞失败");
                    }
                }
            });

    }

    /**
     * The title and the content are required, checked in that order; the toast refers to the title
     * as a game name. publishReply receives the arguments in a different order from this method's
     * parameters: user getId(), articleId, AppHelper.getUserId() as a string, title, index,
     * content, then userId, dsid, channel, atParentId, atChildId and commentAt.
     */
    public void postComment(String articleTitle, String articleId, String index, String content, String userId, String dsid, String channel, String atParentId, String atChildId, String commentAt) {
        if (TextUtils.isEmpty(articleTitle)) {
            mRootView.toastMessage("游戏名不能为空");
            return;
        } else if (TextUtils.isEmpty(content)) {
            mRootView.toastMessage("评论内容不能为空");
            return;
        }
        UserDataBean dataBean = GuardianApplication.getUserData();
        // Logged-in here means that user data exists and its getUserid() is non-empty, but the id
        // sent to the model is getId().
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getUserid())) {
            String id = dataBean.getId();
            mModel.publishReply(id,  articleId, String.valueOf(AppHelper.getUserId()), articleTitle,index,content, userId, dsid, channel, atParentId,atChildId,commentAt)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // Success starts the view's waiting state before showing the server's
                            // data text.
                            mRootView.startWaiting();
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
        } else {
            // With no user data, or an empty user id, the user is sent to LoginActivity and
            // nothing is posted.
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
        }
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
