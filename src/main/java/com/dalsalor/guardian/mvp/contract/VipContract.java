/*
 * Declares the VIP screen: Model fetches user service, VIP info and user awards, and submits
 * verification, payment, settings or cancellation, each as an Observable. View2 shows the
 * unwrapped results, the balance, a VIP on/off switch and separate VIP and award errors, so a
 * failure in one list can be reported apart from the other.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.GetVipResult;
import com.dalsalor.guardian.mvp.model.entity.UserAwardResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface VipContract {

    public interface Model extends IModel {

        Observable<UserServiceResult> fetchUserService(String userId);

        /**
         * Real name and card number are sent as plain String arguments.
         */
        Observable<BaseResult> submitVerification(String userId, String userRealName, String userCardNumber);

        Observable<BaseResult> applyVipPayment(String userId, String id, String id2, String festivals, String s);

        /**
         * Nine arguments, including a data list and two image ids; all but the list are Strings,
         * so order matters.
         */
        Observable<BaseResult> submitVipSettings(String userId, String cardName, String addr, String giftInfo, String vipContent, String gameId, List<String> data, String imgId, String qrImgId);

        Observable<BaseResult> cancelVip(String userId);

        /**
         * Paging values are Strings, with the third String given only as s.
         */
        Observable<GetVipResult> fetchVipInfo(String page, String pageSize, String s);

        Observable<UserAwardResult> fetchUserAward(String page, String pageSize, String gameId);

    }

    public interface View2 extends IView {

        void showVipInfo(GetVipResult.DataBean dataBean);

        void showUserService(UserServiceResult.DataBean dataBean);

        /**
         * Called with the user's balance, already written to the stored user.
         */
        void showBalance(String balance);

        void showUserAwards(List<UserAwardResult.DataBean> dataBeans);

        void toastMessage(String s);

        /**
         * Takes a single boolean for the VIP switch state.
         */
        void showVipSwitch(boolean b);

        void showVipError(String message);

        void showAwardError(String message);

    }
}
