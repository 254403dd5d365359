/*
 * Keeps the AccountChargeContract.View2 supplied at construction for provideView, and hands a
 * DiscountChargeModel back, unchanged, as AccountChargeContract.Model.
 */
package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.AccountChargeContract;
import com.dalsalor.guardian.mvp.model.DiscountChargeModel;

public class DiscountChargeModule {
    /**
     * Written only by the constructor; null is stored as is and rejected later by
     * DiscountChargeViewProvider.
     */
    private AccountChargeContract.View2 view;

    /**
     * 构建DiscountChargeModule时,将View的实现传进来
     */
    public DiscountChargeModule(AccountChargeContract.View2 view) {
        this.view = view;
    }

    AccountChargeContract.View2 provideView() {
        return view;
    }


    AccountChargeContract.Model provideModel(DiscountChargeModel model) {
        return model;
    }
}
