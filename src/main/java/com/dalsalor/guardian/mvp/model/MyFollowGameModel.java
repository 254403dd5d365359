/*
 * Loads the paged list of games the current user follows and changes a game's follow state, both
 * through the Retrofit CommonService. The list call adds the logged-in id from AppHelper at call
 * time, while changeGameFollow sends only the game id, game type, a fixed "1" and the cancel
 * value. Both return Observables that do nothing until subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.MyFollowGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyFollowGameModel extends BaseModel implements MyFollowGameContract.IMyFollowGameModel {

    private Gson gson;
    private Application application;

    public MyFollowGameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // After super.onDestroy these two fields are null, so any later use of them in this model
        // would fail.
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<FollowGameListResult> getFollowGameList(String page, String pageSize) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .myGameFollowList("1",""+AppHelper.getUserId(),page,pageSize);
    }

    @Override
    public Observable<BaseResult> changeGameFollow(String gameId, String gameType, String cancel) {
        // Argument order differs from the list call: gameId and gameType come first and the fixed
        // "1" third, so keep this order when editing.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .gameFollowChange(gameId,gameType,"1",cancel);
    }
}
