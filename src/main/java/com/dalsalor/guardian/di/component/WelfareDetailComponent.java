package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.WelfareDetailActivity;

/**
 * Injects the welfare detail screen.
 */
public interface WelfareDetailComponent {
    /**
     * Sets the given detail screen's injected members; nothing is returned.
     */
    void inject(WelfareDetailActivity activity);
}
