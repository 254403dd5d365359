/*
 * Saves a user's friend-game settings with uploaded images, fetches a forum's default game, and
 * removes a forum's game. saveFriendSettings wraps each image path as a multipart part and builds
 * a sorted map with a seconds timestamp. It passes the map through Esswww.convert and
 * Esswww.stringFromJNI, then sends that result with the parts, their count and the timestamp.
 * Unlike ReplyFriendsModel, the map's cid here is the caller's value, not AppHelper's user id.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendGameSettingContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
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

public class UploadFriendsModel extends BaseModel implements FriendGameSettingContract.Model {

    private Gson gson;
    private Application application;

    public UploadFriendsModel(IRepositoryManager repositoryManager, Gson gson,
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
    public Observable<BaseResult> saveFriendSettings(String uid, String appuserid, String cid, String sign, String lock, String desc_url, List<String> listOfPathImage, String domain, String sign_type) {
        Map<String, RequestBody> params = new HashMap<>();
        // listOfPathImage must not be null, since size() is read here before the check on the next
        // line.
        LogUtils.getInstance().e("xxx", "" + listOfPathImage.size());
        if (listOfPathImage.size() > 0 && listOfPathImage != null) {
            for (int i = 0; i < listOfPathImage.size(); i++) {
                LogUtils.getInstance().e("xx", listOfPathImage.get(i));
                File file = new File(listOfPathImage.get(i));
                // The index keeps keys distinct. For example, index 1 with /sdcard/b.png gives the
                // key file1";filename="b.png. Each part is labelled image/png.
                params.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        // Whole seconds from the millisecond clock; for example, 5250 ms becomes "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);


        // Keys sort as appuserid, cid, os, timestamp. sign, lock, desc_url, domain and sign_type
        // are sent but kept out of the map.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", cid);
        treeMap.put("appuserid", appuserid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");

        String params3 = Esswww.convert(treeMap);
        LogUtils.e("sb", params3);

        // Needs the Application field, which onDestroy sets to null.
        String login = Esswww.stringFromJNI(application.getApplicationContext(), params3);


        // The count string equals the number of paths, e.g. "2" for two images. The timestamp is
        // the same string stored in the map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFriends(uid, appuserid, cid, sign, "" + params.size(), lock, desc_url, params, domain
                , sign_type, "" + Constant.versionCode, login, timestamp);
    }


    @Override
    public Observable<FriendDefaultGameResult> fetchFriendDefaultGame(String forumId) {
        // Sends the same getDefaultGame request as ReplyFriendsModel.fetchFriendDefaultGame.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefaultGame("1", forumId, "" + AppHelper.getUserId());
    }

    @Override
    public Observable<BaseResult> deleteFriendGame(String forumId) {
        // Whatever the method name says, the request sent is getAppBalance with the forum id,
        // AppHelper's user id and "1", the same request as UserCenterModel.cancelVip.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getAppBalance(forumId, "" + AppHelper.getUserId(), "1");
    }
}
