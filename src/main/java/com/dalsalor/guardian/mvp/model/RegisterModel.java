/*
 * Backs registration with two requests: asking for a verification code for a phone, and
 * registering an account. loginAccount builds a sorted parameter map and passes it through
 * Esswww.convert and then Esswww.stringFromJNI. It sends that result in the login slot of the
 * register request. Because that step reads the Application field, it needs onDestroy not to have
 * run yet.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.common.utils.Esswww;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.LoginContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * Description: 注册Model
 */
public class RegisterModel extends BaseModel implements LoginContract.Model {

    private Gson gson;
    private Application application;

    public RegisterModel(IRepositoryManager repositoryManager, Gson gson,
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
    public Observable<BaseResult> sendVerifyCode(String phone) {
        // The phone is sent unchanged, alongside AppHelper's user id as text and two fixed "1"
        // values.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getVerifyCode(phone, "1", "" + AppHelper.getUserId(), "1");
    }

    @Override
    public Observable<LoginResult> loginAccount(String phone, String cid, String password, String inviteCode, String uuid, String smsCallingCode) {
        // TreeMap keeps its keys in String order, so convert sees cid, code, os, phone whatever
        // the put order. password, uuid and smsCallingCode are left out of the map.
        TreeMap<String, String> treeMap = new TreeMap<>();
        treeMap.put("cid", cid);
        treeMap.put("code", inviteCode);
        treeMap.put("phone", phone);
        treeMap.put("os", "1");
        String orderIdEncode = Esswww.convert(treeMap);
        // This line needs the Application field; after onDestroy has set it to null,
        // getApplicationContext() throws a NullPointerException.
        String login = Esswww.stringFromJNI(application.getApplicationContext(), orderIdEncode);
        // inviteCode travels twice: in the map under "code" and as its own argument.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).register(phone, cid, password, inviteCode, uuid, "1", login, smsCallingCode);
    }
}
