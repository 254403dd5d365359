/*
 * Lists all comments for a game and sends upvotes. Both calls add the current user id and a fixed
 * "1" before the Retrofit call and return its Observable.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.AllGameCommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 游戏评论列表Model
 **/
public class GameCommentModel extends BaseModel implements AllGameCommentContract.Model {

    private Application application;
    private Gson gson;

    public GameCommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<AllGameCommentResult> fetchGameComments(String gameId,String type, String state, String page) {

        // The fourth argument of getAllGameComment is fixed to "0" here, whereas FlauntModel
        // passes a caller's star level in that position. page goes last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAllGameComment(gameId,type,state,"0",""+ AppHelper.getUserId(),"1",page);
    }

    @Override
    public Observable<BaseResult> submitUpvote(String cid, String point) {
        // cid names the comment being voted on, and point is passed unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).setUpvote(cid,point,""+AppHelper.getUserId(),"1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
