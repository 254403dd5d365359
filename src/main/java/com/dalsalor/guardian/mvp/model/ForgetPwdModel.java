/*
 * Drives the password reset flow: fetchActionStatus requests a verification code for a phone
 * number, and submitAction sends the new password together with that code. Both calls append the
 * current user id, and the code request also adds a constant "2" and "1". The model keeps no state
 * between the two calls, so matching the code to the reset is left to the caller and the server.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.ActionStatusContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 账号安全MODEL
 **/
public class ForgetPwdModel extends BaseModel implements ActionStatusContract.Model {

    private Application application;
    private Gson gson;

    public ForgetPwdModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 提交重置密码请求
     */
    @Override
    public Observable<BaseResult> submitAction(String type, String pwd, String vercode, String confirm) {
        // The user id is attached last, after the confirmation value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .resetPassword(type,pwd,vercode,confirm,""+AppHelper.getUserId());
    }

    /**
     * 获取用户验证码接口
     */
    @Override
    public Observable<BaseResult> fetchActionStatus(String phone) {
        // The phone number is sent as given, with no format check here.
        return mRepositoryManager
                .obtainRetrofitService(CommonService.class)
                .getVerifyCode(phone,"2",""+ AppHelper.getUserId(),"1");
    }
}
