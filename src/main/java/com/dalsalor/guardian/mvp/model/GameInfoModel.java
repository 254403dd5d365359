/*
 * Gathers the requests behind a game's info page: detail, download info, customer service list,
 * discount info, follow toggle, and two signed calls for the game account and share points. The
 * signed calls collect their parameters in a TreeMap, let Esswww.convert flatten them into one
 * string, and pass that string through Esswww.stringFromJNI with the application context to get
 * the sign. They then send the sign and timestamp with the request. Because those two calls read
 * application, they throw a NullPointerException once onDestroy has run. The other calls return
 * the CommonService Observable as is.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.gameinfo.GameInfoContractModel;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

public class GameInfoModel extends BaseModel implements GameInfoContractModel {

    private Gson gson;
    private Application application;

    public GameInfoModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取游戏详情数据接口
     *
     * @param gameID    游戏ID
     * @param channelID 渠道标示
     * @param refresh   刷新标示
     */
    @Override
    public Observable<GameDetailResult> fetchGameDetail(String gameID, String channelID, String pkg, String verCode, boolean refresh) {
        // pkg and verCode pass through, with a fixed "1" between them.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameDetail(gameID, channelID, pkg, "1", verCode);
    }


    /**
     * 获取游戏下载信息接口
     *
     * @param gameID    游戏ID
     * @param channelID 渠道标示
     * @param refresh   刷新标示
     */
    @Override
    public Observable<DownloadInfoResult> fetchDownloadInfo(String gameID, String channelID, String pkg, boolean refresh) {
        // The order is game id, channel id, package, then a fixed "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(gameID, channelID, pkg, "1");
    }

    /**
     * 获取游戏客服服务列表
     *
     * @param gameID 游戏ID
     */
    @Override
    public Observable<UserServiceResult> fetchUserService(String gameID) {
        // The channel id comes from AppHelper here, not from the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(gameID,"1",AppHelper.getChannelId());
    }

    /**
     * 获取游戏帐号信息
     */
    @Override
    public Observable<GameAccountResult> fetchGameAccount(String appuserid, String gaid,String pfgameid){
        // 签名
        String phone = "";
        // The phone defaults to the empty string when no one is logged in, so the phone key is
        // always present in both the signed map and the request.
        if (GuardianApplication.isLogin()){
            phone = GuardianApplication.getUserData().getPhone();
        }
        // The timestamp is in Unix seconds, so 1700000000999 ms / 1000 gives "1700000000". The
        // same string is both signed and sent, so both must come from this one value.
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timeStamp);
        String sign = null;
        // TreeMap orders its String keys naturally, so the map passed to convert is sorted as
        // appuserid, cid, gaid, os, pfgameid, phone, timestamp, whatever the put order below.
        TreeMap signMap = new TreeMap();
        // The "cid" key holds the AppHelper user id, which matches the fourth argument of
        // getGameAccount below.
        signMap.put("cid", AppHelper.getUserId()+"");
        signMap.put("pfgameid", pfgameid);
        signMap.put("appuserid", appuserid);
        signMap.put("timestamp", timeStamp);
        signMap.put("os", "1");
        signMap.put("gaid", gaid);
        signMap.put("phone", phone);
        String s = Esswww.convert(signMap);
        LogUtils.e("sb", s);
        // Signing needs a non-null application, so this line throws after onDestroy.
        sign = Esswww.stringFromJNI(application.getApplicationContext(),s);
        // Each value sent must equal the one placed in signMap, or the sign no longer describes
        // the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getGameAccount(appuserid, gaid, pfgameid, AppHelper.getUserId()+"", "1",sign,timeStamp,phone);
    }

    /**
     * 获取游戏折扣信息
     *
     * @param gameId 游戏ID
     * @param serviceId 游戏服务器
     */
    @Override
    public Observable<DiscountResult> fetchDiscountInfo(String cid, String gameId,String serviceId){
        // cid goes third and a fixed "1" last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getDiscountInfo(gameId, serviceId, cid, "1");
    }

    /**
     * 关注游戏
     */
    @Override
    public Observable<BaseResult> changeGameFollow(String gameId, String userId,String op) {
        // userId comes from the caller, and op picks the follow change sent with "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameFollowChange(gameId,userId,"1",op);
    }

    /**
     * 添加积分
     */
    @Override
    public Observable<BaseResult> addShareScore(String extraExId, String userId, String service) {
        // 签名
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timeStamp);
        String sign = null;
        // The sorted key order here is appuserid, cid, os, phone, timestamp, type.
        TreeMap signMap = new TreeMap();
        signMap.put("cid", AppHelper.getUserId()+"");
        signMap.put("appuserid", userId);
        signMap.put("timestamp", timeStamp);
        signMap.put("os", "1");
        // extraExId is signed under "type" and service under "phone", and the request below
        // carries the same two values.
        signMap.put("type", extraExId);
        signMap.put("phone", service);
        String s = Esswww.convert(signMap);
        LogUtils.e("sb", s);
        sign = Esswww.stringFromJNI(application.getApplicationContext(),s);
        // Constant.versionCode is sent in the request but is not placed in signMap.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .shareScoreAdd(AppHelper.getUserId()+"", "1", userId, Constant.versionCode+"",service,extraExId,timeStamp,sign);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }
}
