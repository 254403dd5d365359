/*
 * Component contract with a single inject method that fills a PasswordManageActivity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.PasswordManageActivity;

/**
 * Injects the PasswordManage screen.
 */
public interface PasswordManageComponent {
    void inject(PasswordManageActivity activity);
}
