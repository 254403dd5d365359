package com.dalsalor.guardian.mvp.contract.mydownload;

import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model side of the downloads screen (its callers name it MyDownloadView): the customer-service
 * info shown there.
 */
public interface MyDownloadView extends IModel {

    /**
     * Takes only a time tag and no game id.
     */
    Observable<UserServiceResult> getUserService4(String timeTag);
}
