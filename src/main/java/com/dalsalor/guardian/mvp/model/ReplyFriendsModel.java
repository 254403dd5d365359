/*
 * Posts a reply with image attachments and fetches a forum's default game. updateFriendGame wraps
 * each local path as an image part and builds a sorted map that includes a seconds timestamp. It
 * passes the map through Esswww.convert and Esswww.stringFromJNI, then sends the parts, their
 * count, the timestamp and that result in one request. The timestamp string placed in the map is
 * the same one sent as its own argument.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.FriendDefaultGameContract;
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

public class ReplyFriendsModel extends BaseModel implements FriendDefaultGameContract.Model {

    private Gson gson;
    private Application application;

    public ReplyFriendsModel(IRepositoryManager repositoryManager, Gson gson,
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
    public Observable<BaseResult> updateFriendGame(String appuserid, String phone, String play_type, String addgalleryip, String forumId, List<String> truePathLists, String sex) {
        Map<String, RequestBody> params = new HashMap<>();
        // truePathLists must not be null, since size() is read here before any other use.
        LogUtils.getInstance().e("xxx", "" + truePathLists.size());
        if (truePathLists.size() > 0) {
            for (int i = 0; i < truePathLists.size(); i++) {
                File file = new File(truePathLists.get(i));
                // The index keeps keys distinct. For example, index 0 with path /sdcard/a.jpg
                // gives the key file0";filename="a.jpg. Every part is labelled image/png whatever
                // the file's extension.
                params.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        // Whole seconds from the millisecond clock; for example, 5250 ms becomes "5".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        LogUtils.e("timestamp", timestamp);

        // TreeMap sorts the keys, so convert receives appuserid, cid, forumid, os, timestamp. Here
        // cid is AppHelper's user id, not a caller value, and phone, play_type and the files stay
        // out of the map.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", "" + AppHelper.getUserId());
        treeMap.put("forumid", forumId);
        treeMap.put("appuserid", appuserid);
        treeMap.put("timestamp", timestamp);
        treeMap.put("os", "1");

        String params1 = Esswww.convert(treeMap);
        LogUtils.e("sb", params1);

        // Reads the Application field, so this must run before onDestroy clears it.
        String login = Esswww.stringFromJNI(application.getApplicationContext(), params1);

        // "" + params.size() is the part count; three paths give "3", and an empty list sends "0"
        // with an empty part map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).replyFriends("1", appuserid, "" + AppHelper.getUserId(), phone, "" + params.size(), play_type, addgalleryip, forumId, params, sex
                , "" + Constant.versionCode, login, timestamp);
    }

    @Override
    public Observable<FriendDefaultGameResult> fetchFriendDefaultGame(String forumId) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getDefaultGame("1", forumId, "" + AppHelper.getUserId());
    }
}
