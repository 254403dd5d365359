/*
 * Loads one page of comments for a game and sends likes for single comments, with network work on
 * the io scheduler and results delivered on the main thread. loadComments rejects an empty game id
 * and takes the app user id from stored user data, or sends an empty id when there is none. It
 * wraps each returned comment in a CommentItem whose type records whether the comment has images.
 * An empty page only ends the view's refresh. The isRefresh flag is passed unchanged to
 * showGameComments. likeComment resolves the user id the same way and shows the server's data on
 * success.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameCommentListContract;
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

public class CommentsPresenter extends BasePresenter<GameCommentListContract.Model, GameCommentListContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public CommentsPresenter(GameCommentListContract.Model model, GameCommentListContract.View2 view,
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

    // Releases the injected references when the presenter is torn down
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }

    /**
     * page_size and account_id are forwarded as given, and the last argument to fetchGameComments
     * is always the string "0".
     */
    public void loadComments(String game_id, String account_id, String page_size, final boolean isRefresh) {
        if (TextUtils.isEmpty(game_id)) {
            mRootView.toastMessage("游戏id不能为空");
            return;
        }
        UserDataBean dataBean = GuardianApplication.getUserData();
        // A guest, or a stored user without an id, sends an empty app user id rather than
        // stopping, so comments still load without login.
        String appuserId = "";
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
            appuserId = dataBean.getId();
        }

        mModel.fetchGameComments(game_id, appuserId, account_id, page_size, "0")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AllGameCommentResult>() {
                    @Override
                    public void accept(AllGameCommentResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // The nested getData().getData() holds this page's comment list, and
                            // only a non-empty list builds items.
                            if (result.getData().getData().size() > 0) {
                                List<CommentItem> commentItems = new ArrayList<>();
                                for (AllGameCommentResult.Result.Comment comment : result.getData().getData()){
                                    CommentItem commentItem = new CommentItem(comment);
                                    // Type 0 marks a comment with at least one image, and type 1
                                    // marks one whose image list is null or empty. For example, an
                                    // imglist with 3 entries gives type 0, and a null imglist
                                    // gives type 1.
                                    if (comment.getImglist() != null && comment.getImglist().size() > 0){
                                        commentItem.setType(0);

                                    }else {
                                        commentItem.setType(1);
                                    }
                                    commentItems.add(commentItem);
                                }
                                mRootView.showGameComments(commentItems, isRefresh);
                            } else {
                                // An empty page adds nothing and only tells the view the refresh
                                // has finished.
                                mRootView.onRefreshDone();
                            }
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The trace is printed, and if the view is still attached, a generic
                        // network-error toast is shown.
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.toastMessage("网络异常");
                    }
                });
    }


    /**
     * There is no login check here, so a guest sends an empty app user id along with the comment
     * id through the model's submitComment.
     */
    public void likeComment(String comment_id) {

        UserDataBean dataBean = GuardianApplication.getUserData();
        String appuserId = "";
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
            appuserId = dataBean.getId();
        }
        mModel.submitComment(appuserId, comment_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        if (result.getCode() == 0) {
                            // On success the returned data goes to showMessage, while a non-zero
                            // code toasts the server message instead.
                            mRootView.showMessage(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed like prints the trace and, when the view is attached, toasts a
                        // like-failure message.
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.toastMessage("点赞失败");
                    }
                });
    }

}
