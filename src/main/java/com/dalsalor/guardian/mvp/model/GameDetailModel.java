/*
 * Fetches a game's welfare list and VIP information for the game detail screen. Each request gets
 * the signed-in user id from AppHelper and a fixed "1". Gson and Application are held and then
 * cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GameDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameWelfareResult;
import com.dalsalor.guardian.mvp.model.entity.VipResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class GameDetailModel extends BaseModel implements GameDetailContract.GameDetailContractModel {
    private Application application;
    private Gson gson;

    public  GameDetailModel(IRepositoryManager repositoryManager, Gson gson, Application application){
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson=null;
        this.application=null;
    }
    @Override
    public Observable<GameWelfareResult> fetchWelfare(String id) {
        // The order is game id, then user id, then "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfare(id,""+AppHelper.getUserId(),"1");
    }

    @Override
    public Observable<VipResult> fetchVip(String gameId, String uid,String channelId) {
        // The caller's uid is sent alongside the AppHelper user id, so both ids reach the server,
        // together with the game and channel ids.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVip("1",""+AppHelper.getUserId(),gameId,uid,channelId);
    }
}
