/*
 * Uploads a file through the model and routes the outcome to the view. The request runs on the io
 * scheduler and results arrive on the Android main thread. A failed request is resubscribed before
 * the error consumer sees it. The four extra constructor arguments are only stored here and are
 * cleared again in onDestroy.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import java.io.File;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

/**
 * ================================================
 * Presenter 用于和View交互和处理数据
 */
public class AccountPresenter extends BasePresenter<AccountContract.AccountContractView, AccountContract.View2> {
    /**
     * None of these four references is read by this class; they are held only until onDestroy
     * clears them.
     */
    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.integration.AppManager appManager;

    public AccountPresenter(AccountContract.AccountContractView modelContractView, AccountContract.View2 activityContractView, RxErrorHandler errorHandler,
                            Application application, com.jess.arms.http.imageloader.ImageLoader imageLoader, com.jess.arms.integration.AppManager appManager) {
        super(modelContractView, activityContractView);
        this.errorHandler = errorHandler;
        this.application = application;
        this.imageLoader = imageLoader;
        this.appManager = appManager;
    }

    /**
     * type and uploadFile go to the model without checks. With code 0, the returned data string
     * goes to onIconUploaded; with any other code, the server's msg is shown as a toast.
     */
    public void uploadFile(String type, File uploadFile) {
        mModel.uploadFile(type, uploadFile)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(2, 0))//遇到错误时重试,第一个参数为重试几次,第二个参数为重试的间隔
                .subscribe(new Consumer<BaseResult<String>>() {
                    @Override
                    public void accept(BaseResult<String> result) throws Exception {
                        if (result.getCode() == 0) {
                            mRootView.onIconUploaded(result.getData());
                        } else {
                            mRootView.toastMessage(result.getMsg());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The view is null-checked before the failure toast. With two retries,
                        // this runs only after three attempts have failed.
                        if (mRootView != null) {
                            mRootView.toastMessage("网络异常");
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        // The base class's teardown runs first, then the stored references are dropped.
        super.onDestroy();
        this.errorHandler = null;
        this.appManager = null;
        this.imageLoader = null;
        this.application = null;
    }
}
