/*
 * Fetches the user's VIP information through the Retrofit CommonService using an app id, user id
 * and token supplied by the caller. The request runs when the returned Observable is subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.MyGradeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class MyGradeModel extends BaseModel implements MyGradeContract.IMyGradeModel {

    private Gson gson;
    private Application application;

    public MyGradeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<MyGradeResult> getVipInfo(String appid, String userid, String token) {
        // All three values are forwarded unchanged; unlike most models here no id is read from
        // AppHelper, so a wrong userid or token from the caller goes out as is.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAppVipInfo(appid,userid,token);
    }
}
