/*
 * Interface whose only method, inject, takes a WithdrawalsRecordActivity and returns nothing.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;

/**
 * Injects the withdrawal records.
 */
public interface WithdrawalsRecordComponent {
    void inject(WithdrawalsRecordActivity activity);
}
