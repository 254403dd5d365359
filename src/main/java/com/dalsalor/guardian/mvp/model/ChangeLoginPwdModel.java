/*
 * Sends the change-login-password request: submitThreeFields hands the user id and both passwords
 * to CommonService.changePassword through the repository manager's Retrofit service and returns
 * that Observable unchanged. Threading and error handling therefore rest with whoever subscribes.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GenericSubmitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 修改登录密码Model.
 */
public class ChangeLoginPwdModel extends BaseModel implements GenericSubmitContract.Model {

    private Gson gson;
    private Application application;

    public ChangeLoginPwdModel(IRepositoryManager repositoryManager, Gson gson,
                               Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        // The base teardown runs first, and only then are this model's own Gson and Application
        // references dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 修改登录密码. Both passwords arrive already RSA-encrypted by the presenter; the channel id and
     * os "1" are added as in the other account requests.
     */
    @Override
    public Observable<BaseResult<String>> submitThreeFields(String userId, String oldPwd, String newPwd) {
        // The extra argument is AppHelper.getUserId() turned into a String by concatenation, and
        // "1" is a fixed value. The caller's userId still goes first, so two identifiers travel
        // with the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .changePassword(userId, oldPwd, newPwd, "" + AppHelper.getUserId(), "1");
    }
}
