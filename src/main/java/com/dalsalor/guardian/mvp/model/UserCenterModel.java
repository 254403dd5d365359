/*
 * Backs the personal-center VIP screen with seven CommonService requests. Most forward their
 * arguments, adding at most AppHelper values or a fixed "1". submitVipSettings uploads images and
 * settings the same way as UploadFriendsModel.saveFriendSettings: image parts, a sorted map with a
 * seconds timestamp, Esswww.convert then Esswww.stringFromJNI, and the uploadFriends request. That
 * method reads the Application field, so it must run before onDestroy clears it.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.VipContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 个人中心Model
 */
public class UserCenterModel extends BaseModel implements VipContract.Model {

    private Gson gson;
    private Application application;

    public UserCenterModel(IRepositoryManager repositoryManager, Gson gson,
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
    public Observable<UserServiceResult> fetchUserService(String cid) {
        // This is the same user-service lookup as in SplashModel and SearchModel.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getUserService(cid, "1", AppHelper.getChannelId());
    }

    @Override
    public Observable<BaseResult> submitVerification(String appuserid, String game_id, String game_title) {
        // The three values go out unchanged and in the caller's order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageStatus(appuserid, game_id, game_title);
    }

    @Override
    public Observable<BaseResult> cancelVip(String forumId) {
        // The request is getAppBalance with the forum id, AppHelper's user id and "1", identical
        // to UploadFriendsModel.deleteFriendGame.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(forumId, "" + AppHelper.getUserId(), "1");
    }

    @Override
    public Observable<GetVipResult> fetchVipInfo(String cid, String playmonth, String url) {
        // cid, playmonth and url pass through unchanged.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppVip(cid, playmonth, url);
    }

    @Override
    public Observable<BaseResult> submitVipSettings(String uid, String appuserid, String cid, String sign, String lock, String desc_url, List<String> listOfPathImage, String domain, String sign_type) {
        Map<String, RequestBody> params = new HashMap<>();
        // listOfPathImage must not be null, since size() is read before anything else.
        LogUtils.getInstance().e("xxx", "" + listOfPathImage.size());
        if (listOfPathImage.size() > 0 && listOfPathImage != null) {
            for (int i = 0; i < listOfPathImage.size(); i++) {
                LogUtils.getInstance().e("xx", listOfPathImage.get(i));
                File file = new File(listOfPathImage.get(i));
                // The index keeps keys distinct. For example, index 0 with /sdcard/a.png gives the
                // key file0";filename="a.png.
                params.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        // Whole seconds from the millisecond clock; for example, 5250 ms becomes "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);


        // Keys sort as appuserid, cid, os, timestamp, with cid taken from the caller.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", cid);
        treeMap.put("appuserid", appuserid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");

        String params3 = Esswww.convert(treeMap);

        // Needs the Application field, which onDestroy sets to null.
        String login = Esswww.stringFromJNI(application.getApplicationContext(), params3);


        // Sends the same uploadFriends request as UploadFriendsModel, with the part count as text
        // and the timestamp that went into the map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFriends(uid, appuserid, cid, sign, "" + params.size(), lock, desc_url, params, domain
                , sign_type, "" + Constant.versionCode, login, timestamp);
    }

    @Override
    public Observable<UserAwardResult> fetchUserAward(String uid, String ip, String lock) {
        // uid, ip and lock are forwarded in the caller's order.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).showRedPacket(uid, ip, lock);
    }

    @Override
    public Observable<BaseResult> applyVipPayment(String cid, String addgalleryip, String uid, String phone, String lock) {
        // The caller gives uid, phone, lock, but the request takes uid, lock, phone, so mixing up
        // the argument order sends these values in the wrong slots.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppuserScore(cid, addgalleryip, uid, lock, phone);
    }
}
