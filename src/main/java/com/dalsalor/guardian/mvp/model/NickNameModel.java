/*
 * Sends a nickname change through the Retrofit CommonService. The caller provides the new nickname
 * and token, and the logged-in id from AppHelper plus a fixed "1" are added when the call is
 * built. The request runs when the Observable is subscribed.
 */
package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.contract.NickNameContract;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

public class NickNameModel extends BaseModel implements NickNameContract.INickNameModel {

    private Gson gson;
    private Application application;

    public NickNameModel(IRepositoryManager repositoryManager, Gson gson, Application application) {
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
    public Observable<BaseResult> editNickname(String nickName, String token) {
        // Here the fixed "1" goes last, after the user id, whereas the list models put it first;
        // keep this order when editing.
        return mRepositoryManager.obtainRetrofitService(CommonService.class)
                .appNicknameEdit(nickName,token,""+AppHelper.getUserId(),"1");
    }
}
