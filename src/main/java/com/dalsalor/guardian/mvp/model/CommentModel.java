package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import io.reactivex.Observable;

/**
 * describe : 发表游戏评论MODEL
 * <p>
 * Posts through the same commit-comment request as ReplyCommentModel.publishReply, with the
 * values in the same positions and the channel id appended.
 */
public class CommentModel extends BaseModel implements CommentContract.Model {

    private Gson gson;
    private Application application;

    public CommentModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 提交评论
     * <p>
     * The commit-comment request in CommonService is form-encoded and has no file part, so the
     * image paths cannot be sent with it; they are only logged.
     */
    @Override
    public Observable<BaseResult> submitComment(String userId, String gameId, String cid, String gameName,
                                                String commitType, String content, String operatePlatform,
                                                String gameEmbodiment, String gameFlow, String gamePlay,
                                                String vision, String storyline, List<String> images) {
        if (images != null && images.size() > 0) {
            LogUtils.e("CommentModel", images.size() + " comment image(s) not sent: commitComment has no file part");
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(userId, gameId, cid, gameName,
                commitType, content, operatePlatform, gameEmbodiment, gameFlow, gamePlay, vision, storyline,
                "" + AppHelper.getUserId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
