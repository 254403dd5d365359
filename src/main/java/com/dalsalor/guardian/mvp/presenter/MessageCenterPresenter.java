/*
 * Loads and marks read the logged-in user's messages for a message-center screen. It sits between
 * a model that returns RxJava streams and a view that shows results. loadMessages and markRead
 * check GuardianApplication.isLogin() first: loadMessages sends a logged-out user to
 * LoginActivity, while markRead just returns. Each request ends either in a view call made on the
 * main thread or in a printed stack trace. onDestroy should come last, because it drops
 * appManager, which the logged-out branch of loadMessages dereferences.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterView;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the message center; the four injected collaborators are held only until onDestroy() clears
 * them.
 */
public class MessageCenterPresenter extends BasePresenter<MessageCenterContractView, MessageCenterView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    /**
     * The model and view go to BasePresenter, whose mModel and mRootView the request methods call;
     * the other four arguments are only stored.
     */
    public MessageCenterPresenter(MessageCenterContractView model, MessageCenterView rootView,
            RxErrorHandler errorHandler, Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader,
            com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Sends a status change with AppHelper.getUserId() as the first argument and the logged-in
     * user's id as the second; the reply is never shown, and only a failure leaves a trace.
     */
    public void requestUnread() {
        // Precondition: a user must be logged in, since getUserData() is dereferenced here without
        // a check.
        String userID = GuardianApplication.getUserData().getId();
        // Work runs on the io.reactivex.schedulers.Schedulers.io() scheduler and results are delivered on
        // io.reactivex.android.schedulers.AndroidSchedulers.mainThread(), so the callbacks below touch the view there.
        mModel.changeMessageStatus2("" + AppHelper.getUserId(), userID)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer() {
                    // Nothing is done with a successful result, whatever its code.
                    public void onSuccess(BaseResult baseResult) throws Exception {

                    }

                    // The Consumer is raw, so accept receives an Object and casts it to BaseResult
                    // before delegating; any other emitted type would throw ClassCastException
                    // here.
                    @Override
                    public void accept(Object o) throws Exception {
                        onSuccess((BaseResult) o);
                    }
                }, new io.reactivex.functions.Consumer() {
                    public void onError(Throwable throwable) throws Exception {
                        // A failure is only printed; the view is not told.
                        throwable.printStackTrace();

                    }

                    @Override
                    public void accept(Object o) throws Exception {
                        onError((Throwable) o);
                    }
                });
    }

    /**
     * 获取用户消息列表
     */
    public void loadMessages(String p, final boolean isLoadMore) {
        // When logged out, no request is made: an Intent for LoginActivity is built from
        // appManager's current activity and handed to the view to start.
        if (!GuardianApplication.isLogin()) {
            // 没有登录，跳转到登录界面
            Intent toLogin = new Intent(appManager.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(toLogin);
        } else {
            String userID = GuardianApplication.getUserData().getId();
            // The app user id comes first, then the logged-in user id, then p unchanged.
            mModel.getMessageList2("" + AppHelper.getUserId(), userID, p)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new io.reactivex.functions.Consumer() {
                        public void onSuccess(MessageCenterResult messageCenterResult) throws Exception {
                            // Only code 0 is handled; any other code leaves the view as it was,
                            // with no toast.
                            if (messageCenterResult.getCode() == 0) {
                                // A null wrapper, a null inner list or an empty list all count as
                                // empty; the checks short-circuit left to right, so no null is
                                // dereferenced.
                                if (messageCenterResult.getData() == null || messageCenterResult.getData().getData() == null || messageCenterResult.getData().getData().size() == 0) {
                                    mRootView.showEmpty();
                                } else {
                                    // isLoadMore is final so this anonymous consumer can capture
                                    // it and pass it on unchanged.
                                    mRootView.showMessages(messageCenterResult.getData().getData(), isLoadMore);
                                }
                            }
                        }

                        @Override
                        public void accept(Object o) throws Exception {
                            onSuccess((MessageCenterResult) o);
                        }
                    }, new io.reactivex.functions.Consumer() {
                        public void onError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            // The view reference is checked before the fixed network-error toast
                            // is shown.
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

    /**
     * Marks one message read for the logged-in user; the view then clears that message's dot.
     */
    public void markRead(final String messageId) {
        // A logged-out user gets neither a request nor any feedback.
        if (!GuardianApplication.isLogin()) {
            return;
        }
        // Here the arguments are the logged-in user's id and the message id, whereas requestUnread
        // sends AppHelper.getUserId() and the user id.
        mModel.changeMessageStatus2(GuardianApplication.getUserData().getId(), messageId)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new io.reactivex.functions.Consumer<BaseResult>() {
                    // This consumer is typed, so no cast is needed; messageId is final so the
                    // callback can name the message to clear.
                    @Override
                    public void accept(BaseResult result) throws Exception {
                        // Code 0 reports the id to the view; any other code toasts the server's
                        // msg text instead.
                        if (result.getCode() == 0) {
                            mRootView.onMessageRead(messageId);
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new io.reactivex.functions.Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // super.onDestroy() runs first, then the four references are nulled; after this, a
        // logged-out loadMessages would throw NullPointerException at appManager.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
