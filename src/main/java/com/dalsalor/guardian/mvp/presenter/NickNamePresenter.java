/*
 * Validates and submits a new nickname, then updates the locally stored user when the server
 * accepts it. updateNickName rejects an empty user id, an empty name, or a name longer than five
 * chars before any request is made. The model's editNickname runs on an IO thread and the reply is
 * handled on the main thread. On code 0, the application's cached user gets the new name, is
 * written to shared preferences under "user", and the name is posted on the event bus before the
 * view is told.
 */
package com.dalsalor.guardian.mvp.presenter;

import android.app.Application;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.NickNameContract;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import me.jessyan.rxerrorhandler.core.RxErrorHandler;

import org.simple.eventbus.EventBus;

public class NickNamePresenter extends BasePresenter<NickNameContract.INickNameModel, NickNameContract.NickNameContractModel> {


    private RxErrorHandler errorHandler;
    private Application application;
    private com.jess.arms.http.imageloader.ImageLoader repositoryManager;
    private com.jess.arms.integration.AppManager appManager;

    public NickNamePresenter(NickNameContract.INickNameModel model,
                             NickNameContract.NickNameContractModel view,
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
     * 修改昵称
     */
    public void updateNickName(String userId, String nickName) {
        // The checks run in this order: id, emptiness, length. The first one that fails shows its
        // message and returns, so later problems are not reported in the same call.
        if (TextUtils.isEmpty(userId)) {
            mRootView.showError("获取用户id失败，请重新登录");
            return;
        }
        if (TextUtils.isEmpty(nickName)) {
            mRootView.showError("昵称不能为空");
            return;
        }
        // length() counts UTF-16 chars. So a five-character Chinese name (length 5) passes,
        // "abcdef" (length 6) is rejected, and a character outside the Basic Multilingual Plane
        // counts as two.
        if (nickName.length() > 5) {
            mRootView.showError("昵称长度不能超过5个字符");
            return;
        }
        mModel
                .editNickname(nickName, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult>() {
                    @Override
                    public void accept(BaseResult baseResult) throws Exception {
                        if (baseResult.getCode() == 0) {
                            UserDataBean userDataBean = GuardianApplication.getUserData();
                            // The success path runs only when cached user data exists. Otherwise
                            // the accepted reply is dropped without any view call.
                            if(userDataBean != null){
                                // The in-memory user is changed first, so the toString() saved
                                // next already carries the new name.
                                userDataBean.setNickname(nickName);
                                //保存到sp
                                SpUtils.putString(AppHelper.getApplication(),"user",userDataBean.toString());
                                // The post carries the tag "update_nick_name", so only subscribers
                                // registered for that tag receive the new name string.
                                EventBus.getDefault().post(nickName,"update_nick_name");
                                mRootView.onNickNameUpdated();
                            }
                        } else {
                            mRootView.showError("修改昵称失败");
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network failure prints the trace and shows a generic message, but only
                        // while the view is still set.
                        throwable.printStackTrace();
                        if (mRootView != null) {
                            mRootView.showError("网络异常");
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
