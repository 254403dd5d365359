package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.AccountContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Description: 账号信息Model, uploads the user's new avatar.
 */
public class AccountModel extends BaseModel implements AccountContract.AccountContractView {

    private Gson gson;
    private Application application;

    public AccountModel(IRepositoryManager repositoryManager, Gson gson,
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

    /**
     * 上传头像. The image goes as one multipart file part, keyed the same way as the other uploads
     * (file0";filename="x.png), next to the user id, the channel id and os "1".
     */
    @Override
    public Observable<BaseResult<String>> uploadFile(String userId, File file) {
        Map<String, RequestBody> params = new HashMap<>();
        // The key closes its own quotes, so the part header reads name="file0";filename="…". For a
        // file named a.png the key becomes file0";filename="a.png. The type is always image/png,
        // whatever the file holds.
        params.put("file0\";filename=\"" + file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        // The caller's user id goes first. AppHelper.getUserId() fills the next slot, made a
        // String by concatenation, and then os "1" follows.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .uploadFile(userId, "" + AppHelper.getUserId(), "1", params);
    }
}
