/*
 * Loads the detail of one welfare of a game and passes it to the view. getWelfareDetail chooses
 * the user id to send, either the logged-in app user or the guest value "0". It then asks the
 * model on an IO thread and handles the reply on the main thread. A zero code with data shows the
 * detail, and any other reply shows the server's message as a toast. A network failure is logged
 * and toasted only while the view is still attached.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Presenter for the welfare detail screen; loads one welfare of a game, the same request the
 * application form makes before it is filled in.
 */
public class WelfareDetailPresenter extends BasePresenter<WelfareDetailContract.Model, WelfareDetailContract.View2> {

    /**
     * Injected helpers kept from construction; onDestroy sets them to null, after which they must
     * not be used.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public WelfareDetailPresenter(WelfareDetailContract.Model model, WelfareDetailContract.View2 rootView,
                                  RxErrorHandler errorHandler,
                                  Application application,
                                  com.jess.arms.http.imageloader.ImageLoader imageLoader,
                                  com.jess.arms.integration.AppManager appManager) {
        // The base class keeps the model and the view as mModel and mRootView, which
        // getWelfareDetail relies on.
        super(model, rootView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * Loads the welfare detail. The ids go to the model in the order the application form sends
     * them (CommitRebatePresenter.loadWelfareDetail).
     */
    public void getWelfareDetail(int classifyGameId, int welfareId) {

        // "0" stands for a guest user.
        String appUserId = "0";
        // Login is checked on every call, so a user who logs in between calls sends the stored app
        // user id the next time instead of "0".
        if (AppParamsUtils.isLogin()) {
            appUserId = AppParamsUtils.getAppUserid();
        }

        // The client id from AppHelper and the chosen app user id follow the two welfare ids as
        // the third and fourth arguments.
        mModel.fetchWelfareDetail(classifyGameId, welfareId, AppHelper.getUserId(), appUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WelfareDetailResult>() {
                    @Override
                    public void accept(WelfareDetailResult result) {
                        // A zero code is not enough on its own: a reply without data also goes to
                        // the toast branch, so showWelfareDetail is only called with data present.
                        if (result.getCode() == 0 && result.getData() != null) {
                            mRootView.showWelfareDetail(result.getData());
                        } else {
                            // Shows the server's message for any non-zero code, and also for a
                            // zero code that came without data.
                            mRootView.toastMessage(result.getMessage());
                        }
                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // The stack trace is printed before the view check, so a failure is logged
                        // even when the view is gone.
                        throwable.printStackTrace();
                        // The view may already be detached when the error arrives, so it is
                        // checked for null before the toast.
                        if (mRootView != null)
                            mRootView.toastMessage("网络异常");
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class runs its own cleanup first; the four helper references are then dropped
        // so the presenter holds none of them after destruction.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
