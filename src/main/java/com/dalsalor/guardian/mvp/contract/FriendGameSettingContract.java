/*
 * Pairs a Model that fetches, saves or deletes a friend game setting with a View2 for the default
 * game, waiting state and toasts. Here the fetch is keyed by an address, not a user id, but it
 * yields the same FriendDefaultGameResult type as the friend default-game contract.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FriendGameSettingContract {

    public interface Model extends IModel {

        Observable<FriendDefaultGameResult> fetchFriendDefaultGame(String address);

        /**
         * Nine parameters, all but one of them Strings, so the argument order must follow this
         * signature exactly.
         */
        Observable<BaseResult> saveFriendSettings(String address, String name, String desc, String remark, String autograph, String remarkFeatures, List<String> tagsInfo, String handImgId, String qrImgId);

        Observable<BaseResult> deleteFriendGame(String id);

    }

    public interface View2 extends IView {

        void showDefaultGame(FriendDefaultGameResult.DefaultGame game);

        void startWaiting();

        void toastMessage(String message);

    }
}
