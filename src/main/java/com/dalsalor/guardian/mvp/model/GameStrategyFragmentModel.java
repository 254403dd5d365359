/*
 * Pages through a game's strategy guides for the game detail screen. fetchGameStrategies passes
 * the game id, a fixed "1", the page number and the page size straight to the Retrofit service and
 * returns its Observable.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.gamestrategy.GameStrategyFragmentContractModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameStrategyResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 游戏详情界面游戏攻略列表MODEL
 * @package : com.dalsalor.guardian.mvp.model
 **/
public class GameStrategyFragmentModel extends BaseModel implements GameStrategyFragmentContractModel {
    private Application application;
    private Gson gson;

    public GameStrategyFragmentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<GameStrategyResult> fetchGameStrategies(String gameId,String pageNumber,String pageSize) {
        // Paging values are the caller's strings with no bounds check here, so an empty or zero
        // page size reaches the server as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameStrategyList(gameId,"1",pageNumber,pageSize);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
