/*
 * Gives the rebate-record screen four network calls. Each call fetches CommonService from the
 * repository manager and returns the Observable without scheduling or transforming it. The model
 * keeps no request state; it only holds Gson and Application references, which onDestroy clears.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.RebateRecordContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.RebateRecordResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Description: 返利记录Model
 */
public class RebateRecordModel extends BaseModel implements RebateRecordContract.Model {

    private Gson gson;
    private Application application;

    public RebateRecordModel(IRepositoryManager repositoryManager, Gson gson,
                             Application application) {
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
    public Observable<RebateRecordResult> fetchRebateRecords(String page, int limit, String keywords) {
        // The caller's order (page, limit, keywords) becomes page, keywords, limit in the request.
        // AppParamsUtils' cid is turned into text by joining it to an empty string, and a fixed
        // "1" is appended.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).userApplyList(page, keywords, limit, "" + AppParamsUtils.getCid(), "1");
    }

    @Override
    public Observable<UserServiceResult> fetchUserService(String cid) {
        // This is the same user-service lookup that SearchModel, SplashModel and UserCenterModel
        // send: the caller's cid, a fixed "1" and AppHelper's channel id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppHelper.getChannelId());
    }

    @Override
    public Observable<BaseResult2> submitRebate(String taoBaoBalance) {
        // The balance string is forwarded exactly as received, with no parsing here, so the caller
        // decides its format.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAgain(taoBaoBalance);
    }

    @Override
    public Observable<BaseResult2> fetchRebateStatus(int rechargeid) {
        // rechargeid goes out as an int beside the int literal 1, where other calls in these
        // models send the string "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRecharge(rechargeid, 1);
    }
}
