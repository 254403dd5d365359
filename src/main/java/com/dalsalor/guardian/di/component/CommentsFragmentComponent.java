/*
 * Component contract whose only member, inject, receives a CommentsFragment as target.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.CommentsFragment;

/**
 * Injects CommentsFragment.
 */
public interface CommentsFragmentComponent {
    void inject(CommentsFragment fragment);
}
