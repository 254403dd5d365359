/*
 * Pairs a Model that fetches a friend's default game or updates it with a View2 that shows the
 * game's nested DefaultGame record and a waiting state. The update passes longitude and dimension
 * as Strings alongside a list of data entries and a contact.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.FriendDefaultGameResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface FriendDefaultGameContract {

    public interface Model extends IModel {

        Observable<FriendDefaultGameResult> fetchFriendDefaultGame(String userId);

        Observable<BaseResult> updateFriendGame(String userId, String friendId, String gameName, String longitude, String dimension, List<String> dataList, String contact);
    }

    public interface View2 extends IView {

        void showDefaultGame(FriendDefaultGameResult.DefaultGame game);
	
	    void startWaiting();
    }
}
