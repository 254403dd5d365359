package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.RebateListActivity;

/**
 * Injects the older rebate list screen (DaggerRebateListComponent).
 */
public interface RebateListComponent2 {
    /**
     * Sets the given screen's injected members; nothing is returned.
     */
    void inject(RebateListActivity activity);
}
