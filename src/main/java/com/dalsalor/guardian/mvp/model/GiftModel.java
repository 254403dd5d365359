/*
 * Loads a game's gift list and claims a gift. Both calls pass a caller-built RequestBody to the
 * CommonService proxy unchanged, so every field the server needs must already be in that body.
 * Gson and Application are cleared in onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.gift.GiftContractModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseMesgResult;
import com.dalsalor.guardian.mvp.model.entity.GiftResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public class GiftModel extends BaseModel implements GiftContractModel {
    private Application application;
    private Gson gson;

    public GiftModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GiftResult> fetchGiftList(RequestBody params) {
        // The body goes through as is, and nothing is added or checked.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameGiftList(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<BaseMesgResult> fetchGameGift(RequestBody params) {
        // Claims a gift with the caller's body. Nothing is added or validated before the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameGift(params);
    }


}
