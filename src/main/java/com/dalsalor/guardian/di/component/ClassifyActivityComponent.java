/*
 * Component contract whose only member, inject, receives a ClassifyActivity as target.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.ClassifyActivity;

/**
 * Injects ClassifyActivity.
 */
public interface ClassifyActivityComponent {
    void inject(ClassifyActivity activity);
}
