package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;

/**
 * Injects the platform-coin top-up screen.
 */
public interface PtbPayComponent {
    /**
     * Implementations fill the injected fields of the given activity instance.
     */
    void inject(PtbPayActivity activity);
}
