/*
 * Sends the login request through CommonService. The caller's credentials, os and verifyphone are
 * passed through, and the current AppHelper user id is added.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.login.LoginContractView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class LoginModel extends BaseModel implements LoginContractView {

    private Gson gson;
    private Application application;

    public LoginModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        // application is cleared here and is not read again in this class.
        this.application = null;
    }

    /**
     * 登录
     *
     * @param username     用户名
     * @param password     密码
     */
    @Override
    public Observable<LoginResult> userLogin2(String username, String password, String os, String verifyphone) {
        // The order is username, password, os, the current user id as a string, then verifyphone.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userLogin(username, password, os, AppHelper.getUserId() + "", verifyphone);
    }
}
