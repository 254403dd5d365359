/*
 * Pairs a Model that submits, cancels or checks a welfare application and fetches its detail and
 * user service with a View2 that shows each outcome or an apply error. Submitting takes a prebuilt
 * okhttp3 RequestBody, so the form encoding is decided by the caller before this call.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareApplyDetailResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface WelfareApplyContract {

    public interface Model extends IModel {

        Observable<BaseResult2> submitWelfareApply(RequestBody requestBody);

        Observable<UserServiceResult> fetchUserService(String userId);

        /**
         * gameId and welfareId are ints here, while userId is a String.
         */
        Observable<WelfareApplyDetailResult> fetchWelfareApplyDetail(String userId, int gameId, int welfareId);

        Observable<BaseResult2> fetchWelfareApplyStatus(int welfareId);

        Observable<BaseResult2> cancelWelfareApply(String userId);

    }

    public interface View2 extends IView {

        void toastMessage(String message);

        /**
         * Apply and cancel results reach the view as raw BaseResult2 values, so the view reads
         * their status fields itself.
         */
        void showApplyResult(BaseResult2 app);

	    void showUserService(UserServiceResult.DataBean dataBean);

	    void showWelfareApplyDetail(WelfareApplyDetailResult app);

        void showCancelResult(BaseResult2 baseResult);

        void showApplyError(String message);

    }
}
