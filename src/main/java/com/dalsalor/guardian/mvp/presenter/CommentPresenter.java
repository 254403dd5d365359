/*
 * Validates a game review and posts it through the model, disabling the view's submit control
 * while the request runs. submitComment checks the game name and the trimmed content, then sends a
 * logged-out user to LoginActivity instead of submitting. The request runs on the io scheduler and
 * its reply is handled on the main thread. Both callbacks re-enable the submit control. A zero
 * result code shows the returned data and message, while any other code, or a failure, only
 * toasts.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class CommentPresenter extends BasePresenter<CommentContract.Model, CommentContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * appManager supplies the current activity that the login Intent is built from.
     */
    public CommentPresenter(CommentContract.Model model, CommentContract.View2 view,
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
     * Apart from the checks below, the arguments go to the model unchanged, so null or empty
     * rating strings and image lists are passed through as given.
     */
    public void submitComment(final String gamename, final String cid, final String commitType,
                              String content, final String operatePlatform, final String gameembodiment,
                              final String gameflow, final String gameplay,
                              final String vision, final String storyline,
                              List<String> commentImageList) {

        if (TextUtils.isEmpty(gamename)) {
            mRootView.toastMessage("游戏名不能为空");
            return;
        }
        // Whitespace-only content counts as empty: "   " trims to "" and is rejected. The
        // untrimmed content is what gets sent.
        if (TextUtils.isEmpty(content.toString().trim())) {
            mRootView.toastMessage("评论内容不能为空");
            return;
        }

        // Login is checked after the field checks, so a logged-out user with an empty form sees
        // the validation toast, not the login screen.
        if (!GuardianApplication.isLogin()){
            mRootView.launchActivity(new Intent(appManager.getCurrentActivity(), LoginActivity.class));
            return;
        }
        // Disabled before the request so repeated taps cannot send duplicates. Each callback below
        // turns it back on.
        mRootView.setCommitEnabled(false);
        // getUserData is called without a null check, relying on isLogin having just returned
        // true.
        String userId = GuardianApplication.getUserData().getId();
        // The model gets the stored user's id, cid, and AppHelper.getUserId() turned into a String
        // by concatenation, followed by the form fields in their declared order.
        mModel.submitComment(userId, cid,
                "" + AppHelper.getUserId(), gamename, commitType, content,
                operatePlatform, gameembodiment, gameflow,
                gameplay, vision, storyline, commentImageList)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        mRootView.setCommitEnabled(true);
                        // A code of 0 is treated as success and hands both the data and the
                        // message to showCommitResult. Other codes surface only the server
                        // message.
                        if (result.getCode() == 0) {
                            mRootView.showCommitResult(result.getData(), result.getMsg());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view may already be null by the time a failure arrives, so it is
                        // checked before the control is re-enabled and the network-error toast is
                        // shown.
                        if (mRootView != null) {
                            mRootView.setCommitEnabled(true);
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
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

}
