package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyAccountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

/**
 * Contract for the user's game accounts. The view side is named MyGameAccountModel2, as the
 * presenter writes it.
 */
public interface MyGameAccountContract {

    public interface IMyGameAccountModel extends IModel {

        /**
         * Game id comes before user id. Both are strings, so a swapped pair still compiles.
         */
        Observable<MyAccountResult> getAccount(String gameId, String userId);

    }

    public interface MyGameAccountModel2 extends IView {

        /**
         * Gets only the Account list of the reply, not the whole MyAccountResult.
         */
        void showAccountList(List<MyAccountResult.Result.Account> accounts, boolean isCacheIfExist);

        void showEmpty();

        void showError(String message);

    }
}
