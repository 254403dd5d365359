/*
 * Gets hot comments and share links and reports share points, all through CommonService. Reporting
 * share points signs a sorted parameter map with Esswww before sending. The share link adds the
 * channel from ChannelUtils as its source.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.mvp.contract.HotCommentsContract.HotCommentsModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

public class HotCommentsModel extends BaseModel implements HotCommentsModelContract {

    private Gson gson;
    private Application application;

    public HotCommentsModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<HotCommentResult> getHotComments(String gameId, String page, boolean refeshTime) {
        // refeshTime is not passed on; "1" follows the page.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getHotComment(gameId, page,"1");
    }

    @Override
    public Observable<BaseResult> getShareLink2(String shareType, String gameId, String targetType, String type) {
        // The channel parameter is read each call and sent as the last argument, source.
        String source = ChannelUtils.getChannelParam(AppHelper.getApplication());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(shareType, gameId, targetType + "", type, source);
    }

    @Override
    public Observable<BaseResult> shareScoreAdd2(String type, String appuserid, String phone) {
        // The timestamp is computed once, because the signed map and the request must carry the
        // same value.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        LogUtils.e("timestamp",timestamp);
        // Sorted key order is appuserid, cid, os, phone, timestamp, type.
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", AppHelper.getUserId() + "");
        treeMap.put("appuserid", appuserid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("type", type);
        treeMap.put("phone", phone);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb",sb);
        // application must still be set, so this has to run before onDestroy.
        String esswww = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        // The user id and timestamp match the entries that were signed, and the signature is the
        // last argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd(AppHelper.getUserId() + "", "1", appuserid, Constant.versionCode + "", phone, type, timestamp, esswww);
    }

}
