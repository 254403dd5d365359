/*
 * Backs the main screen's requests: version check, pay types, share links, notices, user services,
 * message status, location upload, forum read records, limit packages, and signed share points.
 * Several methods read the login state from GuardianApplication and send the user's id as a token,
 * or an empty string when logged out. The version check also sends a device identifier. It uses
 * the IMEI when phone-state permission is granted, otherwise a saved UUID. Methods that read
 * application must run before onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.Manifest;
import android.app.Application;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.ChannelUtils;
import com.dalsalor.guardian.mvp.contract.MainContract.MainContractView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;
import java.util.UUID;

import io.reactivex.Observable;

public class MainModel extends BaseModel implements MainContractView {

    private Gson gson;
    private Application application;

    public MainModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
     * 获取版本号
     * subchannel 子渠道id
     * source 渠道来源
     */
    @Override
    public Observable<VersionResult> getVersionInfo2(String cid, String os, int type) {
        // The token stays "" unless a user is logged in; getUserInfo is only called inside that
        // check.
        String  token = "";
        if (GuardianApplication.isLoggedIn()) {
            token = GuardianApplication.getUserInfo().getId();
        }
        String source = ChannelUtils.getChannelParam(AppHelper.getApplication());
        String imei;
        // With READ_PHONE_STATE granted, the IMEI is used. Otherwise the stored UUID is used, so
        // the request always has some identifier.
        if (ContextCompat.checkSelfPermission(application,Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED){
            imei = AppParamsUtils.getIMEI();
        }else {
            imei = AppParamsUtils.getUUID();
            // TextUtils.isEmpty treats both null and "" as missing.
            if (TextUtils.isEmpty(imei)){
                // A new random UUID is saved with setUUID, and the next call without the
                // permission reads getUUID first.
                imei = UUID.randomUUID().toString();
                AppParamsUtils.setUUID(imei);
            }
        }
        // type and subChannelId are turned into strings by appending "". The token, source and
        // identifier worked out above come last.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVersionInfo(cid,os, type+"", Constant.subChannelId+"",token,source,imei);
    }

    /**
     * 获取充值类型
     */
    @Override
    public Observable<PayTypeResult> initPayType2(String cid, String os, int type) {
        // Only type is converted, by appending "".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).initPayType(cid, os, type+"");
    }

    @Override
    public Observable<BaseResult> getShareLink3(String shareType, String gameId, String targetType, String type) {
        // Same request as in HotCommentsModel; the channel is read on each call.
        String source = ChannelUtils.getChannelParam(AppHelper.getApplication());
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getShareLink(shareType, gameId, targetType + "", type, source);
    }

    /**
     * 获取最新一条公告
     */
    @Override
    public Observable<NewNotice> getNewestNotice2(String cid, String os) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getNewestNotice(cid, os);
    }

    /**
     * 获取用户服务列表
     */
    @Override
    public Observable<UserServiceResult> getUserService2(String cid) {
        // The channel id from AppHelper is sent as the third argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppHelper.getChannelId());
    }

    /**
     * 用户消息状况
     */
    @Override
    public Observable<BaseResult> getMessageStatus2(String cid, String os, String timeTag) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageStatus(cid, os, timeTag);
    }

    /**
     * 上传位置
     */
    @Override
    public Observable<BaseResult> uploadLocation2(String cid, String os, String latitude, String longitude, String timeTag) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadLocation(cid, os, latitude, longitude, timeTag);
    }

    /**
     * 获取论坛消息
     */
    @Override
    public Observable<BaseResult> getForumReadRecord2() {
        // The token is worked out the same way as in getVersionInfo2.
        String  token = "";
        if (GuardianApplication.isLoggedIn()) {
            token = GuardianApplication.getUserInfo().getId();
        }
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getForumReadRecord(AppHelper.getUserId() + "", "1", token, Constant.versionCode + "");
    }

    @Override
    public Observable<BaseResult> changeForumReadRecord2() {
        String  token = "";
        if (GuardianApplication.isLoggedIn()) {
            token = GuardianApplication.getUserInfo().getId();
        }
        // Same arguments as getForumReadRecord2; only the service method differs.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeForumReadRecord(AppHelper.getUserId() + "", "1", token, Constant.versionCode + "");
    }

    @Override
    public Observable<BaseResult> shareScoreAdd3(String type, String appuserid, String phone) {
        // One timestamp is used for both the signed map and the request.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        LogUtils.e("timestamp",timestamp);
        // The keys are signed in sorted order: appuserid, cid, os, phone, timestamp, type.
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", AppHelper.getUserId() + "");
        treeMap.put("appuserid", appuserid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");
        treeMap.put("type", type);
        treeMap.put("phone", phone);
        String sb = Esswww.convert(treeMap);
        LogUtils.e("sb",sb);
        // Reads application, so this throws after onDestroy.
        String esswww = Esswww.stringFromJNI(application.getApplicationContext(), sb);
        return mRepositoryManager.obtainRetrofitService(CommonService.class).shareScoreAdd(AppHelper.getUserId() + "", "1", appuserid, Constant.versionCode + "", phone, type, timestamp, esswww);
    }

    @Override
    public Observable<LimitPackageResult> getLimitPackage2(String userid, String loginName, String piecetag, String os, String cid) {
        // The service receives cid before os, the reverse of this method's parameter order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getLimitPackage(userid, loginName, piecetag, cid, os);
    }

}
