/*
 * Loads a page of game comments and sends like requests for a comment, turning each model response
 * into view calls. Both requests read the current user from GuardianApplication. Both run on the
 * io scheduler, deliver on the main thread and are retried twice with no delay. loadComments wraps
 * each returned comment in a CommentItem tagged by whether it has images, then hands the list, its
 * paging flag and last_page to the view. An empty page takes a separate path.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.AllCommentContract;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Presenter 用于和View交互和处理数据
 */
public class AllCommentPresenter
        extends BasePresenter<AllCommentContract.AllCommentContractView, AllCommentContract.AllCommentContractModel> {
    /**
     * None of these four is read by this class; they exist only to be cleared in onDestroy.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public AllCommentPresenter(AllCommentContract.AllCommentContractView modelContractView, AllCommentContract.AllCommentContractModel activityContractView, RxErrorHandler errorHandler,
                               Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(modelContractView, activityContractView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * urlPage goes to the model as the page to fetch. loadMore and the response's last_page are
     * passed to showComments unchanged. Only id is validated here.
     */
    public void loadComments(String id, String type, String tab, boolean loadMore, String urlPage) {
        // A null or empty id shows an error and makes no request.
        if (TextUtils.isEmpty(id)) {
            mRootView.showError("游戏id不能为空");
        } else {
            UserDataBean userDataBean = GuardianApplication.getUserData();
            String uid = "";
            // With no stored user, or a user whose id is empty, uid stays "" and the request is
            // sent with an empty uid.
            if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId()))
                uid = userDataBean.getId();
            mModel.getAllComments(id, uid, type, tab, urlPage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .retryWhen(new RetryWithDelay(2, 0))
                    .subscribe(new Consumer<AllGameCommentResult>() {
                                   @Override
                                   public void accept(AllGameCommentResult allCommentResult) throws Exception {
                                       // Only code 0 reads the payload; any other code shows the
                                       // server's msg through showError.
                                       if (allCommentResult.getCode() == 0) {
                                           // For a non-empty page, each comment becomes one
                                           // CommentItem, in the order the response lists them.
                                           if (allCommentResult.getData().getData().size() > 0) {
                                               List<CommentItem> commentItems = new ArrayList<>();
                                               for (AllGameCommentResult.Result.Comment hotComment : allCommentResult.getData().getData()) {
                                                   CommentItem commentItem = new CommentItem(hotComment);
                                                   // Type 1 marks a comment with no images (null or
                                                   // empty imglist), and type 0 one with at least one
                                                   // image. For example, a comment with two images
                                                   // becomes type 0.
                                                   if (hotComment.getImglist() == null || hotComment.getImglist().size() <= 0) {
                                                       commentItem.setType(1);
                                                   } else {
                                                       commentItem.setType(0);
                                                   }
                                                   commentItems.add(commentItem);
                                               }
                                               mRootView.showComments(commentItems, loadMore, allCommentResult.getData().getLast_page());
                                           } else {
                                               // An empty page calls onEmptyLoaded. The flag named
                                               // loadMore carries the callers' isRefresh, so paging is
                                               // ended only for an empty further page.
                                               mRootView.onEmptyLoaded();
                                               if (!loadMore){
                                                   mRootView.showCommentsLoaded();
                                               }
                                           }
                                       } else {
                                           mRootView.showError(allCommentResult.getMsg());
                                       }
                                   }
                               }
                            , new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    // Reached after the two retries also fail. It logs the stack
                                    // trace and shows a generic network error if the view is still
                                    // set.
                                    throwable.printStackTrace();
                                    if (mRootView != null) {
                                        mRootView.showError("网络异常");
                                    }
                                }
                            });
        }
    }

    /**
     * recordId is sent as given, with no empty check. uid is derived the same way as in
     * loadComments, so it is "" when no user id is available.
     */
    public void likeComment(String recordId) {
        UserDataBean userDataBean = GuardianApplication.getUserData();
        String uid = "";
        if (userDataBean != null && !TextUtils.isEmpty(userDataBean.getId()))
            uid = userDataBean.getId();
        mModel.likeComment(uid, recordId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Both branches show result.getData() rather than getMsg(), so the text
                        // shown comes from the response's data field whatever the code.
                        if (result.getCode() == 0) {
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.showError(result.getData());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Once the retries are used up, this logs the failure and shows a fixed
                        // like-failure message if the view is still set.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("点赞失败");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Runs the base teardown, then drops the four stored references.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
