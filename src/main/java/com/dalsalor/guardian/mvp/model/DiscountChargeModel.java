/*
 * Backs the discount top-up screen with five requests: resolving the game account to charge,
 * reading the user's discount rate, checking account status, creating a charge order for a chosen
 * denomination, and a check tied to a channel id. Each method only obtains the CommonService proxy
 * and returns its Observable, and the presenter subscribes and decides the sequence. Gson and
 * Application are kept so that onDestroy can clear them.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.AccountChargeContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * describe : 折扣充值MODEL接口
 **/
public class DiscountChargeModel extends BaseModel implements AccountChargeContract.Model {

    private Application application;
    private Gson gson;

    public DiscountChargeModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 申请账号充值数据
     * @param gameID   游戏ID
     * @param service  游戏服务器标示
     * @param cid      渠道标示
     * @param userName 用户登录token
     * @param userToken 用户账号
     */
    @Override
    public Observable<ChargeAccountResult> applyAccountCharge(String gameID, String service, String cid, String userName, String userToken) {

        // All five arguments go through in the order received, with nothing added.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getUserAccount(gameID,service,cid,userName,userToken);
    }

    /**
     * 获取用户折扣率
     *
     * @param gameID    游戏ID
     * @param os        操作系统标示
     * @param ver       插件版本号
     * @param userName  用户登录token
     * @param userToken 用户账号
     */
    @Override
    public Observable<AccountDiscountResult> fetchAccountDiscount(String gameID, String os, String ver, String userName, String userToken) {

        // The caller's os and ver values are forwarded as given, and a fixed "1" is added last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDiscount(gameID,os,ver,userName,userToken,"1");
    }

    /**
     * 请求用户账号状态
     *
     * @param userToken 用户token
     */
    @Override
    public Observable<BaseResult> fetchAccountStatus(String userToken) {

        // Only the token and a fixed "1" are sent; no user id is read from AppHelper here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getMinimumLading(userToken,"1");
    }

    @Override
    public Observable<ValueHolder> createChargeOrder(String gameId, String service, String denomination, String userName, String userToken) {
        // denomination is the third parameter of this method but the last argument of the service
        // call. Keep the two orders in step when editing either side.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
          .getGameDenomination(gameId,service,userName,userToken,denomination);
    }

    @Override
    public Observable<BaseResult> cancelAccountCharge(String cid) {
        // Sends the current user id and Constant.versionCode as text, each built by concatenating
        // with an empty string. A fixed "1" sits between them and the caller's cid goes last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).checkGoodsIslogin(""+ AppHelper.getUserId(),"1",""+ Constant.versionCode,cid);
    }

    @Override public void onDestroy() {
        // Clears the references after the base teardown, matching the other models.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
