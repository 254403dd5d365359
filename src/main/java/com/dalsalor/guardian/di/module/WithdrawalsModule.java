package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.ChargeRateContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsModel;

/**
 * Holds the view for the withdrawal form; the model binding exposes the model through its contract type.
 */
public class WithdrawalsModule {
    private ChargeRateContract.View2 view;

    public WithdrawalsModule(ChargeRateContract.View2 view) {
        this.view = view;
    }

    /**
     * WithdrawalsViewFactory throws on get if this returns null.
     */
    ChargeRateContract.View2 provideView() {
        return view;
    }

    /**
     * Returns the WithdrawalsModel unchanged, typed as the ChargeRateContract model.
     */
    ChargeRateContract.Model provideModel(WithdrawalsModel model) {
        return model;
    }
}
