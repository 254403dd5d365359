/*
 * Builds the signed recharge requests and the unsigned balance query. Each of the three recharge
 * methods takes a seconds timestamp and puts cid, phone, app user id, amount, a fixed os "1" and
 * that timestamp into a sorted map. It then turns the map into one string with Esswww.convert and
 * gets a signature from Esswww.stringFromJNI. Finally it sends sgid, the logged-in id, payType,
 * amount, the same timestamp and the signature to CommonService. getAppBalance sends only the
 * token, user id and a fixed "1".
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.AppParamsUtils;
import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.PtbPayContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.WechatResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

public class PtbPayModel extends BaseModel implements PtbPayContract.IPtbPayModel {

    private Gson gson;
    private Application application;

    public PtbPayModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> recharge(String sgid, String payType, String amount) {
        // Integer division drops the milliseconds, so 1234567 ms becomes "1234"; the clock is read
        // once so the map and the request carry the same string.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        // A TreeMap keeps keys in natural String order, so it iterates amount, appuserid, cid, os,
        // phone, timestamp regardless of put order; recharge puts timestamp before os and the
        // other two do the reverse, yet all three produce the same order.
        TreeMap<String,String> map = new TreeMap<>();
        // cid is concatenated into a String because the map holds only String values.
        map.put("cid",""+AppParamsUtils.getCid());
        map.put("phone",AppParamsUtils.getPhone());
        map.put("appuserid",AppParamsUtils.getAppUserid());
        map.put("amount",amount);
        map.put("timestamp",timestamp);
        map.put("os","1");
        // sign the sorted request parameters natively
        String param = Esswww.convert(map);
        // stringFromJNI receives the converted string, not the map, together with the Application
        // from AppParamsUtils rather than this model's own field.
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(),param);

        // The timestamp and sign sent here must be the ones computed above; producing either again
        // would send a timestamp that no longer matches the signed one.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .recharge(sgid,
                        ""+AppHelper.getUserId(),"1",payType,amount,timestamp,sign);
    }

    /**
     * Signed exactly like recharge; only the service method and the result type, WechatResult
     * instead of BaseResult, differ.
     */
    @Override
    public Observable<WechatResult> rechargeWechat(String sgid, String payType, String amount) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        TreeMap<String,String> map = new TreeMap<>();
        map.put("cid",""+AppParamsUtils.getCid());
        map.put("phone",AppParamsUtils.getPhone());
        map.put("appuserid",AppParamsUtils.getAppUserid());
        map.put("amount",amount);
        map.put("os","1");
        map.put("timestamp",timestamp);
        // sign the sorted request parameters natively
        String param = Esswww.convert(map);
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(),param);

        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .rechargeWechat(sgid,
                        ""+AppHelper.getUserId(),
                        "1",payType,amount,timestamp,sign);
    }

    @Override
    public Observable<BaseResult> rechargeWechatWap(String sgid, String payType, String amount) {
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);

        TreeMap<String,String> map = new TreeMap<>();
        map.put("cid",""+AppParamsUtils.getCid());
        map.put("phone",AppParamsUtils.getPhone());
        map.put("appuserid",AppParamsUtils.getAppUserid());
        map.put("amount",amount);
        map.put("os","1");
        map.put("timestamp",timestamp);
        // sign the sorted request parameters natively
        String param = Esswww.convert(map);
        String sign = Esswww.stringFromJNI(AppParamsUtils.getApplication(),param);

        // This variant inserts one more fixed "1" between amount and timestamp, and that value is
        // not part of the signed map.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .rechargeWechatWap(sgid,
                        ""+AppHelper.getUserId(),"1",
                        payType,amount,"1",timestamp,sign);
    }

    @Override
    public Observable<BaseResult> getAppBalance(String token) {
        // The balance query skips signing entirely and uses the caller's token with the AppHelper
        // id.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .getAppBalance(token,""+AppHelper.getUserId(),"1");
    }
}
