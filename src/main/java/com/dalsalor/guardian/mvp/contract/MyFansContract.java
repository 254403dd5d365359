package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the user's fans list, with following a fan back and unfollowing. The view interface
 * is named MyFansModel2 by its callers.
 */
public interface MyFansContract {

    public interface IMyFansModel extends IModel {

        /**
         * page and pageSize are Strings, so callers convert numbers before calling.
         */
        Observable<FansListResult> getFansList(String page, String pageSize);

        /**
         * followUser and cancelFollowUser take the same two Strings; the method called, not the
         * argument list, tells them apart.
         */
        Observable<BaseResult> followUser(String friendId, String cancel);

        Observable<BaseResult> cancelFollowUser(String friendId, String cancel);
    }

    public interface MyFansModel2 extends IView {

        /**
         * refresh says whether the items replace the list or are appended to it.
         */
        void showFansList(List<FansListResult.DataBeanX.DataBean> fans, boolean refresh);

        void showEmpty();

        void showError(String message);

        void onLoadFailed();
    }
}
