package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.UserServiceContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model for the buy screen: it only looks up the customer service info.
 */
public class BuyModel extends BaseModel implements UserServiceContract.Model {

    private Gson gson;
    private Application application;

    /**
     * The repository manager goes to BaseModel, which supplies the Retrofit service for
     * fetchUserService.
     */
    public BuyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取客服信息
     */
    @Override
    public Observable<UserServiceResult> fetchUserService(String cid) {
        // Same request as the splash lookup: os "1" and the channel id from AppHelper.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppHelper.getChannelId());
    }

    @Override
    public void onDestroy() {
        // BaseModel cleanup runs first. The references are dropped afterwards, so the model must
        // not be used after onDestroy.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
