/*
 * Fetches a paged rebate list through the Retrofit CommonService, taking the user id from the
 * caller rather than from AppHelper. The request runs when the returned Observable is subscribed,
 * and onDestroy clears the Gson and Application references.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.RebateListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.RebateListResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class RebateListModel extends BaseModel implements RebateListContract.RebateListModel2 {
    private Gson gson;
    private Application application;
    public RebateListModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<RebateListResult> getRebateList(String userId, String page, String pageSize) {
        // A fixed "1" sits between userId and the paging values; page and pageSize are forwarded
        // as strings.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getRebateList(userId,"1",page,pageSize);
    }
}
