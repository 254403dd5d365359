/*
 * Issues the home-page requests: banner, list, red packet, recently paid games, push token, and a
 * multipart upload for posting. The upload builds one image part per file path. It then signs a
 * sorted map containing a seconds timestamp using Esswww and the application context. The same
 * timestamp and the signature are sent with the request, so both must come from a single call. The
 * upload reads application, so it has to run before onDestroy.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Constant;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.mvp.contract.HomeContract.HomeModelContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HomeHeaderResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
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

public class HomeModel extends BaseModel implements HomeModelContract {

    private Gson gson;
    private Application application;

    public HomeModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
        super(repositoryManager);
        this.gson = gson;
        this.application = application;
    }

    /**
     * 获取首页banner图
     */
    @Override
    public Observable<HomeHeaderResult> getHomeBannerImg(String cid) {
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageBannerImg("1",cid);
    }

    /**
     * 获取首页页面列表
     *
     * @param page     页码
     * @param pageSize 每页大小
     */
    @Override
    public Observable<HomeDataResult> getHomepageList(String cid, String page, String pageSize, boolean isRefresh) {
        // isRefresh does not change the request.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).homepageList("1",cid,page,pageSize);
    }

    /**
     * 发布动态：图片以 file0、file1 等为参数名上传，请求附带签名
     */
    @Override
    public Observable<BaseResult> uploadFriends2(String cid, String picCount, String videoCount, String detailPagePraiseTag, String videoMsgKey, String videoMsgIcon, List<String> friendImagesPath, String friendNickName, String friendContactNumber) {
        // The map is keyed by the part names described below; it stays empty when there are no
        // images.
        Map<String, RequestBody> photos = new HashMap<>();
        // A null or empty list adds no parts, so the upload is sent with a photo count of "0".
        if (friendImagesPath != null && friendImagesPath.size() > 0) {
            LogUtils.getInstance().e("xxx",friendImagesPath.size()+"");
            for (int i = 0; i < friendImagesPath.size(); i++) {
                LogUtils.getInstance().e("xx",friendImagesPath.get(i));
                File file = new File(friendImagesPath.get(i));
                // The index in the key keeps the entries distinct. For example, path /sdcard/a.png
                // at index 0 gives the key file0";filename="a.png. Every file is labelled
                // image/png whatever its extension.
                photos.put("file" + i + "\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
            }
        }

        // Unix time in whole seconds; for example, 1234567890123 ms becomes "1234567890".
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000L);
        // TreeMap orders keys naturally, so convert receives appuserid, cid, os, timestamp in that
        // order whatever the insertion order.
        final TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid",videoCount);
        treeMap.put("appuserid",picCount);
        treeMap.put("timestamp",timestamp);
        treeMap.put("os","1");
        String convert = Esswww.convert(treeMap);
        // Needs a live application; this throws if it runs after onDestroy has cleared the field.
        String sign = Esswww.stringFromJNI(application.getApplicationContext(),convert);
        // The photo count is photos.size() and equals the number of paths, because each key is
        // unique. The timestamp is the same value that was signed.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).uploadFriends(cid,picCount,videoCount,detailPagePraiseTag,""+photos.size(),videoMsgKey,videoMsgIcon,photos,friendNickName,friendContactNumber,""+ Constant.versionCode,sign,timestamp);
    }

    @Override
    public Observable<UserAwardResult> getRedPacket(String objuserid, String telephone, String gameid) {
        // All three arguments go through as given.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).showRedPacket(objuserid,telephone,gameid);
    }

    /**
     * 获取最近充值过的游戏
     */
    @Override
    public Observable<RecentPayGame> getRecentPayGames2(String userid, String loginname, String os, String amount) {
        // "1" is inserted before os, and amount is the last argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getRecentPayGames(userid, loginname, "1", os, amount);
    }

    @Override
    public Observable<BaseResult2> savePushToken(String client_id, int userid, String os) {
        // The service takes the arguments in a different order from this method: os first, then
        // userid, client_id and "1".
        return mRepositoryManager.obtainRetrofitService(CommonService.class).savepushtoken(os, userid, client_id, "1");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.gson = null;
        this.application = null;
    }

}
