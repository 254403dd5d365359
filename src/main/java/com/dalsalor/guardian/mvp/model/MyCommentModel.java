/*
 * Fetches comment messages for a user through CommonService, adding the current AppHelper user id.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.mycomment.MyCommentView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyCommentModel extends BaseModel implements MyCommentView{
    private Gson gson;
    private Application application;

    public MyCommentModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 获取评论消息
     */
    @Override
    public Observable<MessageResult> getCommentMessage2(String cid, String os, String objuserId) {
        // The caller's cid, os and objuserId are passed first, then AppHelper.getUserId() as a
        // string.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommentMessage(cid, os, objuserId, AppHelper.getUserId() + "");
    }

}
