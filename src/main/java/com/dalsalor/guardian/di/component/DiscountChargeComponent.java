package com.dalsalor.guardian.di.component;

import com.dalsalor.pay.PayBaseActivity;

/**
 * Injects the game charge screens (all share PayBaseActivity and the account charge presenter).
 */
public interface DiscountChargeComponent {
    /**
     * Takes the base type, so any PayBaseActivity subclass can be passed.
     */
    void inject(PayBaseActivity activity);
}
