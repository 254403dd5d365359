package com.dalsalor.guardian.mvp.contract.messagecenter;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.MessageCenterResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the message center; despite the name it is the model interface, as
 * MessageCenterModel and MessageCenterPresenter write it.
 */
public interface MessageCenterContractView extends IModel {

    /**
     * cid, loginName and page, all strings; page is not an int here.
     */
    Observable<MessageCenterResult> getMessageList2(String cid, String loginName, String page);

    /**
     * Marks the user's messages read.
     */
    Observable<BaseResult> changeMessageStatus2(String loginName, String id);

}
