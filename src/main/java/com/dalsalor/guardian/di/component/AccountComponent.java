/*
 * Declares one method that injects dependencies into an AccountActivity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;

/**
 * Injects the account screen.
 */
public interface AccountComponent {
    void inject(AccountActivity activity);
}
