package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.PlatformGameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.CategoryResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * describe : 游戏分类（平台游戏）MODEL
 * <p>
 * Platforms, discounts, downloads, customer service and the signed game account use the same
 * requests as MoreGameModel and SearchModel. A category's games come a page at a time: gameId is
 * the last game already shown ("" for the first page).
 */
public class ClassifyModel extends BaseModel implements PlatformGameContract.Model {
    /** Games per page (a field, so tests can page through the few seeded games). */
    public static String pageSize = "10";

    private Gson gson;
    private Application application;

    public ClassifyModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取游戏分类
     */
    @Override
    public Observable<CategoryResult> fetchCategories() {
        // Only the os value is sent; this request carries no user or channel value.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameCategory("1");
    }

    /**
     * 获取平台列表
     */
    @Override
    public Observable<PlatformResult> fetchPlatformList(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(cid, "1");
    }

    /**
     * 获取游戏折扣信息; the first value is sent in the cid position, as SearchModel does.
     */
    @Override
    public Observable<DiscountResult> fetchGameDiscounts(String userId, String gameId, String platformId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(gameId, platformId, userId, "1");
    }

    /**
     * 更新游戏记录
     */
    @Override
    public Observable<BaseResult> updateGameRecord(String type, String gameId, String sort, String page) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).updateGameRecord(type, gameId, sort, page);
    }

    /**
     * 获取平台游戏列表 (one page of a category); isRefresh is accepted and not sent.
     */
    @Override
    public Observable<PlatformGameResult> fetchPlatformGames(String userId, String type, String appVersion, String gameId, boolean isRefresh) {
        // pageSize is static and read at call time. A change therefore applies to every
        // ClassifyModel from the next page request on.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatformGameList(userId, type, appVersion, gameId, pageSize);
    }

    /**
     * 获取APK下载信息; isRefresh is accepted and not sent.
     */
    @Override
    public Observable<DownloadInfoResult> fetchDownloadList(String userId, String gameId, String platformId, boolean isRefresh) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(userId, gameId, platformId, "1");
    }

    /**
     * 获取客服信息
     */
    @Override
    public Observable<UserServiceResult> fetchUserService(String userId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(userId, "1", AppHelper.getChannelId());
    }

    /**
     * 获取游戏账号，请求附带签名
     */
    @Override
    public Observable<GameAccountResult> fetchGameAccount(String appuserid, String gaid, String pfgameid) {
        // Guests send an empty phone, and that empty value is also part of the signed fields.
        String phone = "";
        // getUserInfo() is reached only when isLoggedIn() is true, so guests never read the user
        // info.
        if (GuardianApplication.isLoggedIn()) {
            phone = GuardianApplication.getUserInfo().getPhone();
        }
        // Seconds since the epoch; the same value goes into the signature and the request.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // A TreeMap keeps its keys in alphabetical order (appuserid, cid, gaid, os, pfgameid,
        // phone, timestamp). Iteration therefore gives that order however the puts below are
        // arranged.
        TreeMap<String, String> treeMap = new TreeMap<>();
        // cid and os must equal the values passed to getGameAccount below, or the signature covers
        // different data than the request carries.
        treeMap.put("cid", AppHelper.getUserId() + "");
        treeMap.put("pfgameid", pfgameid);
        treeMap.put("appuserid", appuserid);
        // Integer division drops the milliseconds: 1,234,567 ms gives "1234".
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("gaid", gaid);
        treeMap.put("phone", phone);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb", sb);
        // application is null after onDestroy, so a call after destruction fails here with a
        // NullPointerException.
        String sign = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        // The same timestamp and phone that were signed are sent. None of the signed values may
        // change between building the map and this call.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(appuserid, gaid, pfgameid, AppHelper.getUserId() + "", "1", sign, timestamp, phone);
    }

    /**
     * 提交游戏操作
     */
    @Override
    public Observable<BaseResult> submitGameAction(String userId, String gameId, String status) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).submitGameAction(userId, gameId, status);
    }

    @Override
    public void onDestroy() {
        // Super runs first, then the references are dropped. fetchGameAccount depends on
        // application, so it must not run after this.
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
