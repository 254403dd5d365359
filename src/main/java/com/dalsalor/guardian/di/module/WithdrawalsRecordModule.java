package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.WithdrawalsListContract;
import com.dalsalor.guardian.mvp.model.WithdrawalsRecordModel;

/**
 * Holds the view for the withdrawal records; the model binding exposes the model through its contract type.
 */
public class WithdrawalsRecordModule {
    private WithdrawalsListContract.View2 view;

    public WithdrawalsRecordModule(WithdrawalsListContract.View2 view) {
        this.view = view;
    }

    /**
     * WithdrawalsRecordViewFactory throws on get if this is null, so the constructor's view must
     * be non-null.
     */
    WithdrawalsListContract.View2 provideView() {
        return view;
    }

    /**
     * Hands back its argument unchanged, as the list contract's model.
     */
    WithdrawalsListContract.Model provideModel(WithdrawalsRecordModel model) {
        return model;
    }
}
