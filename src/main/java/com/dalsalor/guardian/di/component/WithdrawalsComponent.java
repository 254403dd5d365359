/*
 * Declares one member, inject, which takes a WithdrawalsActivity and returns nothing.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;

/**
 * Injects the withdrawal form.
 */
public interface WithdrawalsComponent {
    void inject(WithdrawalsActivity activity);
}
