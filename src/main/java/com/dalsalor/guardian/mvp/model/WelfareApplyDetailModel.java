/*
 * Forwards welfare-application requests to CommonService. Each method obtains the service from the
 * repository manager on every call and returns its Observable unchanged. Where an endpoint needs
 * it, the method adds the user id or channel id read from AppHelper. Nothing is cached between
 * calls, and gson and application are only held until onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.WelfareApplyContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.jess.arms.mvp.BaseModel;

import okhttp3.RequestBody;

public class WelfareApplyDetailModel extends BaseModel implements WelfareApplyContract.Model {


    private com.google.gson.Gson gson;
    private Application application;

    /**
     * 构造函数
     *
     * @param manager        RepositoryManager
     * @param gson
     * @param application
     */
    public WelfareApplyDetailModel(com.jess.arms.integration.IRepositoryManager manager, com.google.gson.Gson gson, Application application) {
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

    /**
     * 获取福利申领详情
     */
    @Override
    public io.reactivex.Observable<WelfareApplyDetailResult> fetchWelfareApplyDetail(String token, int state, int succ_id) {
        // The user id is read from AppHelper when the request is built rather than passed in by
        // the caller, so it reflects AppHelper's value at that moment.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).welfareApplyDetail(state, succ_id, AppHelper.getUserId(), token, "1");
    }

    /**
     * 提交福利申领数据
     */
    @Override
    public io.reactivex.Observable<BaseResult2> submitWelfareApply(RequestBody body) {
        // The request body is passed through exactly as the caller built it.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).choiceAward(body);
    }

    /**
     * 获取客服信息
     */
    @Override
    public io.reactivex.Observable<UserServiceResult> fetchUserService(String token) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(token, "1", AppHelper.getChannelId());
    }

    @Override
    public io.reactivex.Observable<BaseResult2> cancelWelfareApply(String token) {
        // Sends only the token to the checkAgain endpoint, with no user or channel identifiers
        // added here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkAgain(token);
    }

    @Override
    public io.reactivex.Observable<BaseResult2> fetchWelfareApplyStatus(int succ_id) {
        // Queries one succ_id, with the second argument fixed at 1.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkRecharge(succ_id, 1);
    }
}
