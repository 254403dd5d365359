/*
 * Fetches share information for the logged-in user and passes it to the view. If nobody is logged
 * in, loadShareInfo starts LoginActivity through the Application context and returns. Otherwise it
 * calls getShareLink with two user ids and two fixed "1" values, runs the call on an IO thread and
 * observes the result on the main thread. Only a reply with code 0 and non-null data reaches the
 * view. Every other reply, and every error, changes nothing on screen and only prints a stack
 * trace.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.content.Intent;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyShareContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public class MySharePresenter extends BasePresenter<MyShareContract.IMyShareModel, MyShareContract.MyShareContractModel> {

    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public MySharePresenter(MyShareContract.IMyShareModel model,
                            MyShareContract.MyShareContractModel view,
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
     * 获取我的分享信息
     */
    public void loadShareInfo(){
        if (!GuardianApplication.isLogin()) {
            // The intent is built against the current activity but started through the Application
            // rather than through the view's launchActivity.
            Intent intent = new Intent(appManager.getCurrentActivity(),LoginActivity.class);
            // 从 Application 启动 Activity 需要新的任务栈
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
            return;
        }
        UserDataBean userDataBean = GuardianApplication.getUserData();
        // This userId comes from the stored user data, while the first argument below comes from
        // AppHelper.getUserId(). Appending "" turns that value into its string form, so both
        // identifiers are sent.
        String userId = userDataBean.getId();
        mModel
                .getShareLink(AppHelper.getUserId() + "", "1", userId, "1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        // The whole BaseResult, not only its data, is handed to showShareInfo. Any
                        // other reply leaves the view as it was.
                        if(baseResult.getCode() == 0 && baseResult.getData() != null){
                            mRootView
                                    .showShareInfo(baseResult);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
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
