package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.ShareEarningsResult;
import com.dalsalor.guardian.mvp.model.entity.ShareUserListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the users gained by sharing: their total and their paged list. The view side is
 * named MyUserContractModel, as the presenter writes it.
 */
public interface MyUserContract {

    public interface IMyUserModel extends IModel {

        /**
         * day_id goes with both calls, so the total and the list match only when they use the same
         * value.
         */
        Observable<ShareEarningsResult> getRegistTotal(String userId, String token, String day_id);

        /**
         * Adds page and needSign to the total's arguments; needSign is the only one that is not a
         * String.
         */
        Observable<ShareUserListResult> getRegistList(String userId, String token, String day_id, String page, boolean needSign);

    }

    public interface MyUserContractModel extends IView {

        void showEarnings(ShareEarningsResult result);

        /**
         * A raw List, so the view casts each user.
         */
        void showShareUsers(List users, boolean isCacheIfExist);

        void showEmpty();

        void showError(String message);

        /**
         * Called on a network error; no message is shown.
         */
        void onLoadFailed();

    }
}
