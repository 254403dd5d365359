/*
 * Loads the home screen's recommended games page by page. The single request forwards page size,
 * page and channel with a fixed "1" to the Retrofit service. Gson and Application are cleared in
 * onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.game.GameContractModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RecommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 【首页】->【游戏】启动界面Model接口
 **/
public class GameModel extends BaseModel implements GameContractModel {

    private Gson gson;
    private Application application;


    public GameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取首页推荐游戏列表
     */
    @Override
    public Observable<RecommentResult> fetchHomeData(String pageSize, String page, String chnnel, boolean updateCache) {
        // pageSize comes before page, and "1" goes before the channel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHomeData(pageSize,page,"1",chnnel);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
