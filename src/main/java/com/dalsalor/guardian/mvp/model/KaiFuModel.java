/*
 * Requests the open-server list for a time tag through CommonService, adding the current user id
 * and "1".
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.KaiFuContract.KaiFuModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.OpenServerResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class KaiFuModel extends BaseModel implements KaiFuModelContract {

    private Gson gson;
    private Application application;

    public KaiFuModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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

    @Override
    public Observable<OpenServerResult> getOpenServerList2(String timeTag) {
        // timeTag comes first, then AppHelper.getUserId() as a string, then "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getOpenServerList(timeTag, AppHelper.getUserId() + "","1");
    }
}
