/*
 * Requests the user-service list for a time tag through CommonService, adding "1" and the channel
 * id.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.mydownload.MyDownloadView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyDownloadModel extends BaseModel implements MyDownloadView{
    private Gson gson;
    private Application application;

    public MyDownloadModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
     * 获取用户服务列表
     */
    @Override
    public Observable<UserServiceResult> getUserService4(String timeTag) {
        // Makes the same call as MainModel.getUserService2, except that timeTag takes the first
        // argument's place.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(timeTag, "1", AppHelper.getChannelId());
    }

}
