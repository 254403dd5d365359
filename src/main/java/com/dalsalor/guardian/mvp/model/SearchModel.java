/*
 * Serves the game search screen: game and record searches, download info, platforms, discounts,
 * the user-service lookup and a game-account request. Every method except fetchGameAccount only
 * forwards arguments to CommonService with fixed or AppHelper values added. fetchGameAccount reads
 * the logged-in phone, builds a sorted map with a seconds timestamp, and passes it through
 * Esswww.convert and Esswww.stringFromJNI. It then sends that result with the same timestamp and
 * phone. It reads the Application field, so it must be called before onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.GameSearchContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameAccountResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameRecordResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * Description: 搜索游戏Model
 */
public class SearchModel extends BaseModel implements GameSearchContract.Model {

    private Gson gson;
    private Application application;

    public SearchModel(IRepositoryManager repositoryManager, Gson gson,
                       Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    @Override
    public Observable<DownloadInfoResult> fetchDownloadInfo(String keywords, String keywords2, String keywords3, boolean pullToRefresh) {
        // pullToRefresh is not sent; the three keyword strings pass through unchanged with a fixed
        // "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDownloadInfo(keywords, keywords2, keywords3, "1");
    }

    @Override
    public Observable<PlatformResult> fetchPlatforms(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getPlatform(cid, "1");
    }

    @Override
    public Observable<GameAccountResult> fetchGameAccount(String cid, String gameId, String keywords) {
        // Starts empty, so a guest request still sends a phone value, the same empty string, in
        // both the map and the request.
        String phone = "";
        if (GuardianApplication.isLoggedIn()) {
            // Reached only when isLoggedIn() returns true, so getUserInfo() is never asked for a
            // guest.
            phone = GuardianApplication.getUserInfo().getPhone();
        }
        // Whole seconds from the millisecond clock; for example, 5250 ms becomes "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);

        // The caller's cid is stored as appuserid and keywords as pfgameid, while the map's cid is
        // AppHelper's user id. The sorted order is appuserid, cid, gaid, os, pfgameid, phone,
        // timestamp.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", "" + AppHelper.getUserId());
        treeMap.put("pfgameid", keywords);
        treeMap.put("appuserid", cid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("gaid", gameId);
        treeMap.put("phone", phone);

        String params1 = Esswww.convert(treeMap);
        LogUtils.e("sb", params1);

        // Needs the Application field, which onDestroy sets to null.
        String login = Esswww.stringFromJNI(application.getApplicationContext(), params1);
        // The timestamp and phone sent here are the same strings placed in the map above.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameAccount(cid, gameId, keywords, "" + AppHelper.getUserId(), "1", login, timestamp, phone);
    }

    @Override
    public Observable<UserServiceResult> fetchUserService(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppHelper.getChannelId());
    }

    @Override
    public Observable<DiscountResult> fetchDiscounts(String userId, String gameid, String cid) {
        // The caller's order (userId, gameid, cid) becomes gameid, cid, userId in the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDiscountInfo(gameid, cid, userId, "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

    @Override
    public Observable<SearchGameResult> searchGames(String userId, String keywords, String page, String size, boolean pullToRefresh) {
        // pullToRefresh is not sent; page and size go through as Strings.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getGameInfoByNameTwo(userId, keywords, "1", page, size);
    }

    @Override
    public Observable<SearchGameRecordResult> fetchSearchRecords(String userId, String keywords, String type, String size) {
        // keywords comes first, ahead of the fixed "1" and userId.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).gameSearchRecordList(keywords, "1", userId, type, size);
    }
}
