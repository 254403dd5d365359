package com.dalsalor.guardian.di.module;

import com.dalsalor.guardian.mvp.contract.PlaceholderContract;

/**
 * Holds the charge placeholder view. PlaceholderContract.Model has no implementation (the screen
 * makes no calls), so the component hands the presenter no model.
 */
public class ChargeModule {
    private PlaceholderContract.View2 view;

    public ChargeModule(PlaceholderContract.View2 view) {
        this.view = view;
    }

    /**
     * Only the view is bound here, and a null view passes through unchecked.
     */
    public PlaceholderContract.View2 provideView() {
        return view;
    }
}
