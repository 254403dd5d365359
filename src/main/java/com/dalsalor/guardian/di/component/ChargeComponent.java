package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.ChargeFragment;

/**
 * Injects the charge placeholder fragment.
 */
public interface ChargeComponent {
    /**
     * Implemented by DaggerChargeComponent, which reuses one cached presenter for every fragment
     * passed.
     */
    void inject(ChargeFragment fragment);
}
