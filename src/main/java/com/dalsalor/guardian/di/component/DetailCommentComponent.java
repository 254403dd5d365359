/*
 * Contract for a component whose inject fills a DetailCommentFragment's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.DetailCommentFragment;

/**
 * Injects DetailCommentFragment.
 */
public interface DetailCommentComponent {
    void inject(DetailCommentFragment fragment);
}
