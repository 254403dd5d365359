package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for changing the nickname. The view side is named NickNameContractModel, as the
 * presenter and NickNameActivity write it.
 */
public interface NickNameContract {

    public interface INickNameModel extends IModel {

        /**
         * Only the new name and the token are passed; no user id.
         */
        Observable<BaseResult> editNickname(String nickName, String token);

    }

    public interface NickNameContractModel extends IView {

        /**
         * Called once the server has accepted the name and the stored user has been updated.
         */
        void onNickNameUpdated();

        /**
         * Carries the text to show; success goes through onNickNameUpdated instead.
         */
        void showError(String message);

    }
}
