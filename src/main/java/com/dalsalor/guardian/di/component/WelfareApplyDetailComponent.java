package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.WelfareApplyDetailActivity;

/**
 * Injects the welfare application detail screen.
 */
public interface WelfareApplyDetailComponent {
    /**
     * Sets the given detail screen's injected members; nothing is returned.
     */
    void inject(WelfareApplyDetailActivity activity);
}
