/*
 * Loads one page of the logged-in user's comments and hands it to the view, sending a logged-out
 * user to LoginActivity instead. The request runs on an io thread. On the main thread, a code-0
 * reply becomes either the comment list or the empty state, and a failure becomes a toast. After
 * onDestroy, the logged-out branch can no longer run, because it needs the cleared appManager.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView2;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyCommentPresenter extends BasePresenter<MyCommentView, MyCommentView2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * The model and view go to BasePresenter as mModel and mRootView; the remaining arguments are
     * only stored.
     */
    public MyCommentPresenter(MyCommentView model, MyCommentView2 rootView, RxErrorHandler errorHandler,
            Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * 获取我的留言
     */
    public void loadComments(String p, final boolean isLoadMore) {
        // Logged out: the Intent is built from appManager's current activity, and the view starts
        // it; no request is sent.
        if (!GuardianApplication.isLogin()) {
            // 没有登录，跳转到登录界面
            Intent toLogin = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(toLogin);
        } else {
            String userID = GuardianApplication.getUserData().getId();
            // The logged-in user id comes first and AppHelper.getUserId() second, then p
            // unchanged.
            mModel.getCommentMessage2(userID, "" + AppHelper.getUserId(), p)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        public void onSuccess(MessageResult messageResult) throws Exception {
                            // Only code 0 is handled; any other code gives the view no feedback at
                            // all.
                            if (messageResult.getCode() == 0) {
                                // A null wrapper, a null inner list or an empty list all mean
                                // empty; short-circuit evaluation keeps the later checks from
                                // dereferencing null.
                                if (messageResult.getData() == null ||
                                        messageResult.getData().getData() == null ||
                                        messageResult.getData().getData().size() == 0) {
                                    mRootView.showEmpty();
                                } else {
                                    // isLoadMore is final so the anonymous consumer can capture it
                                    // and pass it to the view.
                                    mRootView.showComments(messageResult.getData().getData(), isLoadMore);
                                }
                            }
                        }

                        @Override
                        public void accept(Object o) throws Exception {
                            onSuccess((MessageResult) o);
                        }
                    }, new io.reactivex.functions.Consumer() {
                        public void onError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // The trace is printed first, then a fixed network-error toast is
                            // shown if the view reference is still set.
                            if (mRootView != null) {
                                mRootView.toastMessage("网络异常");
                            }
                        }

                        @Override
                        public void accept(Object o) throws Exception {
                            onError((Throwable) o);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the stored helpers, including appManager, are set to
        // null.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
