package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the user's share link. The view side is named MyShareContractModel, as the
 * presenter writes it.
 */
public interface MyShareContract {

    public interface IMyShareModel extends IModel {

        /**
         * Four strings in a fixed order: game id, registid, vip_level, user id. The compiler
         * cannot catch a swapped pair.
         */
        Observable<BaseResult> getShareLink(String gameId, String registid, String vip_level, String userid);

    }

    public interface MyShareContractModel extends IView {

        /**
         * Called only with a successful reply whose data (the link) is not null.
         */
        void showShareInfo(BaseResult result);

    }
}
