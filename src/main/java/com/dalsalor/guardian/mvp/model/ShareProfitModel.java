/*
 * Handles sharing a game for profit: fetching a share link, commission info, recording a share and
 * adding share score. Most methods forward their arguments. getShareLink also receives the channel
 * name from ChannelUtils. submitShare builds a sorted map with a seconds timestamp and passes it
 * through Esswww.convert and Esswww.stringFromJNI. It sends that result with the same timestamp,
 * type and phone, and needs the Application field that onDestroy clears.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.mvp.contract.ShareProfitContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ShareProfitResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * Description: 分享游戏赚钱Model
 */
public class ShareProfitModel extends BaseModel implements ShareProfitContract.Model {

    private Gson gson;
    private Application application;

    public ShareProfitModel(IRepositoryManager repositoryManager, Gson gson,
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
    public Observable<BaseResult> submitShareDetail(String cid, String gameId, String userId, String forumId) {
        // The channel name is looked up through AppHelper's Application, not the injected field,
        // so this method does not read what onDestroy clears.
        String name = ChannelUtils.getChannelName(AppHelper.getApplication());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(cid, gameId, "" + userId, forumId, name);
    }

    @Override
    public Observable<ShareProfitResult> fetchShareProfit(String userId, String forumId) {
        // Only userId and forumId are sent, in the caller's order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getCommisionInfo(userId, forumId);
    }

    @Override
    public Observable<BaseResult> submitShareRecord(String uid, String addgalleryip, String ip, String cid, String lock) {
        // All five values pass through in order; none is derived here.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).isCustomSubApp(uid, addgalleryip, ip, cid, lock);
    }

    @Override
    public Observable<BaseResult> submitShare(String type, String cid, String phone) {
        // Whole seconds from the millisecond clock; for example, 5250 ms becomes "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);

        // The caller's cid is stored as appuserid, and the map's cid is AppHelper's user id. The
        // sorted order is appuserid, cid, os, phone, timestamp, type.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", "" + AppHelper.getUserId());
        treeMap.put("appuserid", cid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("type", type);
        treeMap.put("phone", phone);

        String params = Esswww.convert(treeMap);
        LogUtils.e("sb", params);

        // Reads the Application field, so this must run before onDestroy sets it to null.
        String login = Esswww.stringFromJNI(application.getApplicationContext(), params);
        // cid, phone, type and timestamp match the map entries. Constant.versionCode is sent as
        // text but is not part of the map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd("" + AppHelper.getUserId(), "1", cid, "" + Constant.versionCode, phone, type, timestamp, login);
    }
}
