/*
 * Component contract whose only member, inject, receives a ClassifyFragment as target.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.ClassifyFragment;

/**
 * Injects ClassifyFragment.
 */
public interface ClassifyFragmentComponent {
    void inject(ClassifyFragment fragment);
}
