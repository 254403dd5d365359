/*
 * Backs the hot-comments screen, turning model Observables into view calls for a paged comment
 * list, a share link and comment likes. loadComments needs no login, while loadShareLink and
 * likeComment read the user from GuardianApplication and do nothing over the network when nobody
 * is logged in. Each successful response is routed to a specific view method according to its
 * code, and failures show a fixed message or state. onDestroy clears the stored references, and
 * loadShareLink depends on contextProvider while logged out.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.HotCommentsContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class HotCommentsPresenter extends BasePresenter<HotCommentsContract.HotCommentsModelContract, HotCommentsContract.HotCommentsView> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.integration.AppManager contextProvider;
    private com.jess.arms.http.imageloader.ImageLoader httpHandler;

    public HotCommentsPresenter(HotCommentsContract.HotCommentsModelContract model, HotCommentsContract.HotCommentsView rootView
            , RxErrorHandler handler, Application application
            , com.jess.arms.http.imageloader.ImageLoader repository, com.jess.arms.integration.AppManager appManager) {
        super(model, rootView);
        this.errorHandler = handler;
        this.application = application;
        this.httpHandler = repository;
        this.contextProvider = appManager;
    }

    /**
     * refresh goes to the model request and, unchanged, to showComments, so the view decides
     * whether to replace or append.
     */
    public void loadComments(String token, String page, boolean refresh) {
        mModel.getHotComments(token, page, refresh)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<HotCommentResult>() {
                    @Override
                    public void accept(HotCommentResult result) throws Exception {
                        handleResult(result);
                    }

                    public void handleResult(HotCommentResult result) throws Exception {
                        // The comment list sits one level down in result.getData().getData(); an
                        // empty list means showEmpty, and a non-zero code shows a fixed error text
                        // instead of the server message.
                        if (result.getCode() == 0) {
                            if (result.getData().getData().size() > 0) {
                                mRootView.showComments(result.getData().getData(), refresh);
                            } else {
                                mRootView.showEmpty();
                            }
                        } else {
                            mRootView.showError("加载数据出错");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showLoadFailed();
                        }
                    }
                });
    }

    public void loadShareLink() {
        // The logged-out path uses contextProvider synchronously, so this method must be called
        // before onDestroy nulls it.
        if (!GuardianApplication.isLogin()) {
            // Opens the login screen through the view, with the Intent built from the current
            // activity. No request is sent while logged out.
            Intent intent = new Intent(contextProvider.getCurrentActivity(), LoginActivity.class);
            mRootView.launchActivity(intent);
        } else {
            String token = GuardianApplication.getUserInfo().getId();
            // The arguments are the AppHelper user id as text, "1", the logged-in user's id and
            // "1", in that order.
            mModel.getShareLink2("" + AppHelper.getUserId(),"1", token, "1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            handleResult(result);
                        }

                        public void handleResult(BaseResult result) throws Exception {
                            // A success with null data calls no view method; the whole result, not
                            // just its data, is what showShareLink receives.
                            if (result.getCode() == 0) {
                                if (result.getData() != null) {
                                    mRootView.showShareLink(result);
                                }
                            } else {
                                mRootView.showMessage("正在获取分享链接");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                            if (mRootView != null) {
                                mRootView.showMessage("网络异常");
                            }
                        }
                    });
        }
    }

    /**
     * Returns silently when logged out, with no message or login screen, unlike loadShareLink.
     */
    public void likeComment(final String id) {
        if (!GuardianApplication.isLogin()) {
            return;
        } else {
            String uid = GuardianApplication.getUserInfo().getId();
            // The phone number of the logged-in user is what is sent in the token position, with
            // the user id sent as uid.
            String token = GuardianApplication.getUserInfo().getPhone();
            mModel.shareScoreAdd2(id, uid, token)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<BaseResult>() {
                        @Override
                        public void accept(BaseResult result) throws Exception {
                            handleResult(result);
                        }

                        public void handleResult(BaseResult result) throws Exception {
                            // Only a success reaches the view; non-zero codes and errors produce
                            // no visible feedback.
                            if (result.getCode() == 0) {
                                mRootView.showLikeResult(result.getData());
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            handleError(throwable);
                        }

                        public void handleError(Throwable throwable) throws Exception {
                            throwable.printStackTrace();

                        }
                    });
        }
    }

    /**
     * Calls super.onDestroy() before clearing the four stored references.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.contextProvider = null;
        this.httpHandler = null;
        this.application = null;
    }
}
