/*
 * Sets a user's payment password with one request, forwarding the caller's user id and password to
 * CommonService. AppHelper's user id and a fixed "1" are added.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.SimpleRequestContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 设置支付密码
 */
public class SetPayPasswordModel extends BaseModel implements SimpleRequestContract.Model {

    private Gson gson;
    private Application application;

    public SetPayPasswordModel(IRepositoryManager repositoryManager, Gson gson,
                               Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseResult> submitRequest(String userId, String payPassword) {
        // payPassword reaches CommonService exactly as received, so any format rule has to be
        // applied by the caller. The caller's userId and AppHelper's user id are both sent.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUserPaypwd(userId, payPassword, "" + AppHelper.getUserId(), "1");
    }
}
