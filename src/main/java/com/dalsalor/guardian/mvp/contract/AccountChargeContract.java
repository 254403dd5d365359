/*
 * Declares the account-charge screen as two halves: Model issues requests as RxJava Observables
 * for account status, applying or cancelling a charge, discount lookup and charge-order creation,
 * while View2 takes the unwrapped data, toasts and error text. Discount and charge failures have
 * separate error callbacks, so a consumer can report each in its own place.
 */
package com.dalsalor.guardian.mvp.contract;

import com.dalsalor.guardian.mvp.model.ValueHolder;
import com.dalsalor.guardian.mvp.model.entity.AccountDiscountResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import java.util.List;

import io.reactivex.Observable;

public interface AccountChargeContract {

	public interface Model extends IModel {

		Observable<BaseResult> fetchAccountStatus(String userId);

		/**
		 * The four trailing parameters are all Strings, so the compiler will not catch them being
		 * passed in the wrong order.
		 */
		Observable<ChargeAccountResult> applyAccountCharge(String userId, String param1, String param2, String param3, String param4);

		Observable<BaseResult> cancelAccountCharge(String userId);

		Observable<AccountDiscountResult> fetchAccountDiscount(String uuid, String gameId, String param1, String param2, String param3);

		Observable<ValueHolder> createChargeOrder(String chargeId, String userId, String value, String payType, String paySign);

	}

	public interface View2 extends IView {

		void showAccountDiscount(AccountDiscountResult.Data data);

		/**
		 * canLoadMore travels with each page of charge accounts so the list can decide whether to
		 * offer another page.
		 */
		void showChargeAccounts(List<ChargeAccountResult.DataBean> dataBeans, boolean canLoadMore);

		void toastMessage(String msg);

		void showChargeOrder(ValueHolder o);

		void showChargeError(String message);

		void showDiscountError(String message);

    }
}
