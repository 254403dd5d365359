/*
 * Declares what the main shell needs from its model, each answered as an RxJava Observable:
 * version checks, pay types, share links and rewards, notices, user service data, message and
 * forum read markers, location upload and limited packages. It also declares the dialogs, badges
 * and messages the view shows from those answers.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.LimitPackageResult;
import com.dalsalor.guardian.mvp.model.entity.NewNotice;
import com.dalsalor.guardian.mvp.model.entity.PayTypeResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract of the main shell. MainContractView is the model side (MainModel implements it) and
 * MainView the view side (MainActivity implements it).
 */
public interface MainContract {

    public interface MainContractView extends IModel {

        Observable<VersionResult> getVersionInfo2(String cid, String os, int type);

        Observable<PayTypeResult> initPayType2(String cid, String os, int type);

        Observable<BaseResult> getShareLink3(String shareType, String gameId, String targetType, String type);

        Observable<NewNotice> getNewestNotice2(String cid, String os);

        Observable<UserServiceResult> getUserService2(String cid);

        Observable<BaseResult> getMessageStatus2(String cid, String os, String timeTag);

        Observable<BaseResult> uploadLocation2(String cid, String os, String latitude, String longitude, String timeTag);

        /**
         * Takes no parameters; unlike the calls above, no cid or os is passed, and the same holds
         * for changeForumReadRecord2.
         */
        Observable<BaseResult> getForumReadRecord2();

        Observable<BaseResult> changeForumReadRecord2();

        /**
         * Signed share-reward request.
         */
        Observable<BaseResult> shareScoreAdd3(String type, String appuserid, String phone);

        /**
         * Arguments come as userid, loginName, piecetag, os, cid, with cid last, unlike the calls
         * above that lead with it.
         */
        Observable<LimitPackageResult> getLimitPackage2(String userid, String loginName, String piecetag, String os, String cid);

    }

    public interface MainView extends IView {

        void showUpdateDialog(VersionResult appVersionBean);

        void showError(String errorMsg);

        /**
         * Receives the whole BaseResult, as HotCommentsView.showShareLink does, rather than only
         * the link.
         */
        void showSharePopup(BaseResult result);

        /**
         * Called with the newest notice.
         */
        void handleNotice(NewNotice.Data data);

        /**
         * Called when there is no notice to show.
         */
        void showFirstOpenTips();

        void showUserData(UserServiceResult.DataBean userData);

        void setMessagePointVisible(boolean visible);

        /**
         * Unlike setMessagePointVisible, visibility arrives as a String, so callers pass text
         * rather than a boolean.
         */
        void setForumPointVisible(String visible);

        void onAssistiveAppsDetected(List<String> pkgs);

        void showInfo(String message);

    }
}
