/*
 * Fetches the comment data for a single game and hands it to the view. loadGameComments takes the
 * app user id from stored user data, using an empty id when no user or id is stored. It calls the
 * model on the io scheduler and handles results on the main thread. A zero code with data passes
 * the whole result to showGameComment. A zero code without data, and any thrown failure, both
 * toast the same load-failure message, while a non-zero code toasts the server's message.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class DetailCommentPresenter extends BasePresenter<GameCommentContract.Model, GameCommentContract.View2> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public DetailCommentPresenter(GameCommentContract.Model model, GameCommentContract.View2 view,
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
     * gameId is not validated here, so an empty id goes to the model as given.
     */
    public void loadGameComments(String gameId) {
        UserDataBean dataBean = GuardianApplication.getUserData();
        String appuserId = "";
        if (dataBean != null && !TextUtils.isEmpty(dataBean.getId())) {
            appuserId = dataBean.getId();
        }
        mModel.fetchGameComment(gameId, appuserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GameCommentResult>() {
                    @Override
                    public void accept(GameCommentResult result) throws Exception {

                        // The whole result object, not just its data, is passed to
                        // showGameComment.
                        if (result.getCode() == 0) {
                            if (result.getData() != null) {
                                mRootView.showGameComment(result);
                            } else {
                                mRootView.toastMessage("获取评论失败");
                            }
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is null-checked only in the failure path, after the trace is
                        // printed.
                        throwable.printStackTrace();
                        if (mRootView != null)
                            mRootView.toastMessage("获取评论失败");
                    }
                });
    }

}
