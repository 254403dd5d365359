/*
 * Supplies the welfare and rebate check screen with its network calls. Each method fetches the
 * CommonService Retrofit proxy from the repository manager and returns the resulting Observable
 * untouched, so subscribing, threading and error handling stay with the caller. No method here
 * depends on another, so the presenter chooses the order of calls. The stored Gson and Application
 * are released in onDestroy, and no request method reads them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.WelfareCheckContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;
import okhttp3.RequestBody;

/**
 * describe : 提交返利申请MODEL
 **/
public class CommitRebateModel extends BaseModel implements WelfareCheckContract.Model {

    /**
     * Held only for the lifetime of the model and set to null in onDestroy.
     */
    private Application application;
    private Gson gson;

    public CommitRebateModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * Runs the base teardown first and then drops the Gson and Application references, so the
     * model stops holding the application once its screen is gone. Requests made afterwards still
     * work, because none of them reads these fields.
     */
    @Override public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    /**
     * 提交返利申请数据
     */
    @Override
    public Observable<BaseResult2> submitWelfareValidate(RequestBody body) {

        // The request body is forwarded exactly as the caller built it; this model adds no fields.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .applyWelfare(body);
    }

    /**
     * 验证用户账号
     */
    @Override
    public Observable<ChargeAccountResult> fetchChargeAccount(String loginType, int userName, String userToken) {

        // The user name arrives as an int and is passed through as one. A fixed "1" is appended as
        // the last argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                 .validate(loginType,userName,userToken,"1");
    }

    /**
     * 查询该的福利领取状态信息
     */
    @Override
    public Observable<WelfareValidateAmountResult> fetchWelfareValidate(int gameId, int welfareId, String cid, String userId) {

        // The argument order differs from the method signature: cid and userId are sent before
        // welfareId. Reordering either side must keep this mapping.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .validateAmount(gameId,cid,userId,welfareId,"1");
    }

    /**
     * 查询信息提交情况
     */
    @Override
    public Observable<CheckApplyInfoResult> fetchCheckApplyInfo(String gameId, int welfareId, int cid, String userId, String type) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkApplyInfo(gameId,welfareId,cid,userId,type);
    }

    /**
     * 获取福利礼包信息
     */
    @Override
    public Observable<WelfareDetailResult> fetchWelfareDetail(int giftNumber, int cid, int userID, String giftService) {
        // giftService is passed fourth, after the user id, and a fixed "1" closes the call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .checkWelfareMsg(giftNumber,cid,userID,giftService,"1");
    }

    /**
     * 提交预先检测信息
     */
    @Override
    public Observable<BaseResult2> submitWelfareCheck(String welfareId, int uid) {
        // welfareId is a String here, unlike the int used by the other welfare calls in this
        // class.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .yxfWelfareCount(welfareId,uid);
    }
}
