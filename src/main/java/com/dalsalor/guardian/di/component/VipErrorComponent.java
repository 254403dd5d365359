package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.VipErrorActivity;

/**
 * Injects the VIP error report screen.
 */
public interface VipErrorComponent {
    /**
     * Sets the given error screen's injected members; nothing is returned.
     */
    void inject(VipErrorActivity activity);
}
