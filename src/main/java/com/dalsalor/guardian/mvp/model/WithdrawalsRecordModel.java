/*
 * Loads a page of withdrawal records by forwarding state, page size and page number to
 * CommonService.appwithdrawalslist, together with the current user id from AppHelper. The service
 * comes from the repository manager on each call, and gson and application are cleared in
 * onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;
import com.jess.arms.mvp.BaseModel;

public class WithdrawalsRecordModel extends BaseModel implements WithdrawalsListContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    /**
     * 构造函数
     *
     * @param manager        RepositoryManager
     * @param gson
     * @param application
     */
    public WithdrawalsRecordModel(com.jess.arms.integration.IRepositoryManager manager, com.google.gson.Gson gson, Application application) {
        super(manager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 解绑定
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        gson = null;
        application = null;
    }

    @Override
    public io.reactivex.Observable<WithdrawalsListResult> fetchWithdrawalsList(String state, String size, String page, boolean loadMore) {

        // Paging values pass through as strings unchanged, so the service, not this model,
        // interprets them; the user id is turned into a string by concatenation.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).appwithdrawalslist(state, size, page, "" + AppHelper.getUserId(), "1");
    }
}
