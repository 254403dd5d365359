/*
 * Fetches welfare detail for a game by forwarding the game id, state, user id and token to
 * CommonService.checkWelfareMsg. The service is obtained from the repository manager on each call,
 * and gson and application are held until onDestroy clears them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareDetailContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.jess.arms.mvp.BaseModel;

public class WelfareDetailModel extends BaseModel implements WelfareDetailContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    /**
     * 构造函数
     *
     * @param manager        RepositoryManager
     * @param gson
     * @param application
     */
    public WelfareDetailModel(com.jess.arms.integration.IRepositoryManager manager, com.google.gson.Gson gson, Application application) {
        super(manager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 解绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    /**
     * 获取福利详情
     */
    @Override
    public io.reactivex.Observable<WelfareDetailResult> fetchWelfareDetail(int gameId, int state, int userid, String token) {
        // The user id here comes from the caller rather than from AppHelper, so the caller decides
        // which user is queried.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkWelfareMsg(gameId, state, userid, token, "1");
    }
}
