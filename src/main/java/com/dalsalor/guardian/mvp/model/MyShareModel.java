/*
 * Requests a share link for a game through the Retrofit CommonService. Besides the caller's game
 * id, registration id, VIP level and user id, it adds a channel code read at call time from the
 * Application that AppHelper holds. The request runs once the returned Observable is subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.mvp.contract.MyShareContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyShareModel extends BaseModel implements MyShareContract.IMyShareModel {

    private Gson gson;
    private Application application;

    public MyShareModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> getShareLink(String gameId, String registid, String vip_level, String userid) {
        // The channel code is looked up on every call, from AppHelper's Application rather than
        // this model's own application field.
        String channelCode = ChannelUtils.getChannelCode(AppHelper.getApplication());
        // Concatenating vip_level with an empty string leaves a non-null value unchanged but turns
        // null into the text "null".
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getShareLink(gameId,
                        registid,
                        ""+vip_level,
                        userid,
                        channelCode);
    }
}
