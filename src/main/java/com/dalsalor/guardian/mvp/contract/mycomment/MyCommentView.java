package com.dalsalor.guardian.mvp.contract.mycomment;

import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the user's comment messages; despite the name it is the model interface, as
 * MyCommentModel and MyCommentPresenter write it.
 */
public interface MyCommentView extends IModel {

    /**
     * cid, os and objuserId, all strings. os is the caller's value, not fixed here.
     */
    Observable<MessageResult> getCommentMessage2(String cid, String os, String objuserId);

}
