/*
 * Declares the welfare check screen: Model fetches welfare detail, validated amounts, check-apply
 * info and charge accounts, and submits a check or a validation, each as an Observable.
 * Identifiers such as welfareId, gameId and welfareTime are ints while userId, businessUUID and
 * token are Strings. View2 takes the unwrapped beans or whole results, plus an int status and
 * toasts.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult2;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.CheckApplyInfoResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareDetailResult;
import com.dalsalor.guardian.mvp.model.entity.WelfareValidateAmountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;
import okhttp3.RequestBody;

public interface WelfareCheckContract {

    public interface Model extends IModel {

        Observable<WelfareDetailResult> fetchWelfareDetail(int welfareId, int gameId, int welfareTime, String userId);

        /**
         * Takes a token String next to the user id; the check-apply info request takes one as
         * well.
         */
        Observable<WelfareValidateAmountResult> fetchWelfareValidate(int gameId, int welfareTime, String userId, String token);

        Observable<BaseResult2> submitWelfareCheck(String userId, int gameId);

        Observable<CheckApplyInfoResult> fetchCheckApplyInfo(String userId, int welfareId, int welfareTime, String businessUUID, String token);

        Observable<ChargeAccountResult> fetchChargeAccount(String userId, int welfareId, String id);

        /**
         * The validation form arrives as a prebuilt okhttp3 RequestBody, so its fields are encoded
         * by the caller.
         */
        Observable<BaseResult2> submitWelfareValidate(RequestBody requestBody);

    }

    public interface View2 extends IView {

        void showWelfareDetail(WelfareDetailResult.DataBean dataBean);

        void showWelfareAmount(WelfareValidateAmountResult.DataBean dataBean);

        void toastMessage(String message);

        void showCheckApplyInfo(CheckApplyInfoResult dataBean);

        /**
         * The status is an int, not a message String, despite the parameter name.
         */
        void showWelfareStatus(int msg);

        void showChargeAccount(ChargeAccountResult dataBean);

    }
}
