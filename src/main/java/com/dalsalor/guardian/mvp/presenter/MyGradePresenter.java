/*
 * Loads the growth-level record for a given user and account and passes it to the view. loadGrade
 * sends both ids to the model's getVipInfo, with a fixed "1" between them. The request is
 * subscribed on an IO thread and observed on the main thread. Code 0 passes getData() unchanged to
 * showGrade, and a thrown error is printed and then reported through onLoadFailed.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MyGradePresenter extends BasePresenter<MyGradeContract.IMyGradeModel, MyGradeContract.MyGradeModel2> {
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public MyGradePresenter(MyGradeContract.IMyGradeModel model,
                            MyGradeContract.MyGradeModel2 view,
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
     * 获取我的成长等级
     *
     * @param userId 用户id
     * @param accountId 账号id
     */
    public void loadGrade(String userId, String accountId) {
        // There is no login check here, so the caller must supply both ids.
        mModel
                .getVipInfo(userId, "1", accountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MyGradeResult>() {
                    @Override
                    public void accept(MyGradeResult myGradeResult) throws Exception {
                        // No null or emptiness check is made on the data: whatever getData
                        // returns, including null, goes to showGrade.
                        if (myGradeResult.getCode() == 0) {
                            mRootView.showGrade(myGradeResult.getData());
                        } else {
                            // On a non-zero code the server message is shown, as in the sibling presenters.
                            mRootView.showError(myGradeResult.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed first, and the view is touched only if it is
                        // still set.
                        throwable.printStackTrace();
                        if (MyGradePresenter.this.mRootView != null) {
                            mRootView.onLoadFailed();
                        }
                    }
                });

    }

    /**
     * The base teardown runs first, and then the injected helpers are cleared.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.repositoryManager = null;
        this.application = null;
    }
}
