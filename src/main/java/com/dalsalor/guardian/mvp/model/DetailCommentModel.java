/*
 * Loads the comment list for one game. The single fetch method adds the current user's id and a
 * fixed "1" to the caller's service and game id, then returns the Retrofit Observable unchanged.
 * Gson and Application are kept only so that onDestroy can clear them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 游戏详情评论界面MODEL
 **/
public class DetailCommentModel extends BaseModel implements GameCommentContract.Model {

    private Application application;
    private Gson gson;

    public DetailCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取该游戏评论列表
     *
     * @param service String 游戏服务表示
     * @param gid     游戏ID
     */
    @Override
    public Observable<GameCommentResult> fetchGameComment(String service, String gid) {
        // The user id is turned into text by concatenating it with an empty string and is read
        // when this method runs, so an Observable built earlier keeps the id it captured.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getCommentInfo(service, gid, "" + AppHelper.getUserId(),"1");
    }

    @Override
    public void onDestroy() {
        // The base teardown runs before the references are dropped.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
