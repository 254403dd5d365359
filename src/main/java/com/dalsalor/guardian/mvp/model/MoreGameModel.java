/*
 * Covers the more-games screen: the game list, APK download info, discounts, user services,
 * platform, and a signed game-account request. The account request takes the phone number from
 * GuardianApplication when logged in and signs a sorted map with Esswww. The same timestamp, phone
 * and signature are then sent. Because it reads application, it must run before onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.moregame.MoreGameView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.MoreGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

public class MoreGameModel extends BaseModel implements MoreGameView{
    private Gson gson;
    private Application application;

    public MoreGameModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
     * 获取首页更多游戏
     *
     * @param page     页码
     * @param pageSize 每页大小
     */
    @Override
    public Observable<MoreGameResult> getHomepageMoreGames(String cid, String page, String pageSize, boolean isRefresh) {
        // isRefresh is not passed on; "1" goes between cid and page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageMoreGameList(cid, "1", page, pageSize);
    }

    /**
     * 获取APK下载信息
     */
    @Override
    public Observable<DownloadInfoResult> getDownloadInfo2(String cid, String gameId, String appuserId, boolean refreshTime) {
        // refreshTime does not reach the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(cid, gameId, appuserId, "1");
    }

    /**
     * 获取游戏折扣信息
     */
    @Override
    public Observable<DiscountResult> getDiscountInfo2(String cid, String appuserid, String token) {
        // The service takes appuserid and token first and cid third, unlike this method's
        // parameter order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(appuserid, token, cid, "1");
    }

    /**
     * 获取用户服务列表
     */
    @Override
    public Observable<UserServiceResult> getUserService3(String timeTag) {
        // timeTag is sent as the first argument, and the channel id from AppHelper is the third.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(timeTag, "1", AppHelper.getChannelId());
    }

    @Override
    public Observable<PlatformResult> getPlatform2(String cid) {
        // Only cid comes from the caller.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(cid, "1");
    }

    /**
     * 获取游戏账号，请求附带签名
     */
    @Override
    public Observable<GameAccountResult> getGameAccount2(String appuserid, String gaid, String pfgameid) {
        // The phone stays "" when no user is logged in, and that empty value is both signed and
        // sent.
        String  phone = "";
        String timestamp;
        if (GuardianApplication.isLoggedIn()) {
            phone = GuardianApplication.getUserInfo().getPhone();
        }
        // The time is in seconds, so a call at 1234567890123 ms signs "1234567890".
        timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        LogUtils.e("timestamp",timestamp);
        // Sorted key order is appuserid, cid, gaid, os, pfgameid, phone, timestamp.
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", AppHelper.getUserId() + "");
        treeMap.put("pfgameid", pfgameid);
        treeMap.put("appuserid", appuserid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("gaid", gaid);
        treeMap.put("phone", phone);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb",sb);
        // Fails if application has already been cleared by onDestroy.
        String esswww = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        // The signature comes before the timestamp, and the phone is the last argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(appuserid, gaid, pfgameid, AppHelper.getUserId() + "", "1", esswww, timestamp, phone);
    }
}
