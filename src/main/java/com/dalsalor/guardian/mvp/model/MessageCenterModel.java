package com.dalsalor.guardian.mvp.model;

import android.app.Application;

import com.dalsalor.guardian.mvp.contract.messagecenter.MessageCenterContractView;
import com.dalsalor.guardian.mvp.model.api.service.CommonService;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import io.reactivex.Observable;

/**
 * Model for the message list and marking messages.
 */
public class MessageCenterModel extends BaseModel implements MessageCenterContractView {

    private Gson gson;
    private Application application;

    public MessageCenterModel(IRepositoryManager repositoryManager,Gson gson,Application application) {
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
    public Observable<MessageCenterResult> getMessageList2(String cid, String loginName, String page) {
        // The fixed "1" is the os value, placed second.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).getMessageList(cid, "1", loginName, page);
    }

    @Override
    public Observable<BaseResult> changeMessageStatus2(String loginName, String id) {
        // Only the login name and message id identify which message changes.
        return mRepositoryManager.obtainRetrofitService(CommonService.class).changeMessageStatus(loginName, "1", id);
    }
}
