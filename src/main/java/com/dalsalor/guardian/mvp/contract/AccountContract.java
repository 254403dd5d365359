package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.io.File;

import io.reactivex.Observable;

/**
 * Contract for the account screen: uploading a new avatar. Its model side is named
 * AccountContractView, as the presenter and the injection classes write it.
 */
public interface AccountContract {

    public interface AccountContractView extends IModel {

        /**
         * Uploads one image file for the user; the data of a successful reply is the new avatar
         * address.
         */
        Observable<BaseResult<String>> uploadFile(String userId, File file);

    }

    /**
     * View side. Besides onIconUploaded it offers only toastMessage, so it has no separate failure
     * callback.
     */
    public interface View2 extends IView {

        /**
         * Called with the new avatar address once the upload has succeeded.
         */
        void onIconUploaded(String iconUrl);

        void toastMessage(String message);

    }
}
