/*
 * Backs the forum list screen: it loads a game's category or version options, records the user's
 * choice and pages through posts. Each call inserts a fixed "1" and returns the Observable
 * straight from CommonService. The caller chains the selection and list calls as needed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendsContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.dalsalor.guardian.mvp.model.entity.GameTypeResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 朋友圈模型层
 **/
public class FriendsModel extends BaseModel implements FriendsContract.FriendsContractModel {

    private Application application;
    private Gson gson;

    public FriendsModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取游戏分类/版本信息
     *
     * @param gameId 游戏ID
     */
    @Override
    public Observable<GameTypeResult> fetchGameTypes(String gameId) {
        // The current user id is appended as text after the game id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameType("1", gameId, "" + AppHelper.getUserId());
    }

    /**
     * 提交上传选择的游戏分类/版本数据
     */
    @Override
    public Observable<BaseResult> selectGameType(String uid, String fid, String gid) {
        // The uid here comes from the caller, not from AppHelper, so the presenter must supply the
        // signed-in id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userSelGameType(uid, fid, "1", gid);
    }

    /**
     * 获取帖子列表
     */
    @Override
    public Observable<FriendsResult> fetchForumList(String fid, String gid, String repliesCount, boolean isEssence,String sortBy,String filterBy,String page) {
        // The constant "1" goes between repliesCount and sortBy, and page is the last argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumList(fid,gid,repliesCount,"1",sortBy,filterBy,page);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
