package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.MyGradeResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

/**
 * Contract for the user's VIP grade. The view side is named MyGradeModel2, as the presenter writes
 * it.
 */
public interface MyGradeContract {

    public interface IMyGradeModel extends IModel {

        /**
         * appid, userid and token, all strings, in that order; a swapped pair still compiles.
         */
        Observable<MyGradeResult> getVipInfo(String appid, String userid, String token);

    }

    public interface MyGradeModel2 extends IView {

        /**
         * The grade is handed over as a String, not as the whole MyGradeResult.
         */
        void showGrade(String grade);

        void showError(String message);

        /**
         * Called on a network error; no message is shown.
         */
        void onLoadFailed();

    }
}
