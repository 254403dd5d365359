/*
 * Declares one inject method for a MoreGameActivity; implementations supply its members.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MoreGameActivity;

/**
 * Injects the more-games screen.
 */
public interface MoreGameFeatureComponent {
    void inject(MoreGameActivity activity);
}
