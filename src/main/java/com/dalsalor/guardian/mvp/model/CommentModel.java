/*
 * Submits a game comment with optional pictures. submitComment wraps each image path as a file
 * body in a map keyed by index. It then passes the comment fields, the string form of
 * AppHelper.getUserId() and that map to CommonService.commitComment and returns the resulting
 * Observable.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.CommentContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * describe : 发表游戏评论MODEL
 * <p>
 * Posts through the commit-comment request ReplyCommentModel.publishReply uses, with the
 * values in the same positions and the channel id appended, as a multipart request that carries
 * the pictures the way UploadFriendsModel sends a post's.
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
     */
    @Override
    public Observable<BaseResult> submitComment(String userId, String gameId, String cid, String gameName,
                                                String commitType, String content, String operatePlatform,
                                                String gameEmbodiment, String gameFlow, String gamePlay,
                                                String vision, String storyline, List<String> images) {
        Map<String, RequestBody> files = new HashMap<>();
        // The null check sits in the loop condition, so a null or empty list yields an empty map
        // and the comment is still submitted without files.
        for (int i = 0; images != null && i < images.size(); i++) {
            File file = new File(images.get(i));
            // The key places a filename in the part header. For "/sdcard/a.jpg" at index 0 it is
            // file0";filename="a.jpg, which a multipart part map writes as
            // name="file0";filename="a.jpg". The index keeps keys unique when two paths share a
            // file name. Every file is labelled image/png whatever its real type.
            files.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).commitComment(userId, gameId, cid, gameName,
                commitType, content, operatePlatform, gameEmbodiment, gameFlow, gamePlay, vision, storyline,
                "" + AppHelper.getUserId(), files);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
