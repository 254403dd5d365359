/*
 * Pairs a Model that cancels a recharge, fetches a charge rate for a business, or submits a charge
 * request with a View2 that shows waiting state, toasts, the rate or an error. All three requests
 * return Observables, and their results reach the view only through these callbacks.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeRateResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface ChargeRateContract {

    public interface Model extends IModel {

        Observable<BaseResult> cancelRecharge(String userId);

        Observable<ChargeRateResult> fetchChargeRate(String userId, String businessUUID, String isShow, String isTest);

        Observable<BaseResult> submitCharge(String userId, String name, String url, String rangeContent, String content, String businessUUID, String contact);

    }

    public interface View2 extends IView {

        void startWaiting();

        void toastMessage(String s);

        /**
         * The rate is a primitive double, so the view can never be handed a null rate.
         */
        void showChargeRate(double rate);

        void showChargeError(String message);

    }
}
