/*
 * Declares one method that injects dependencies into an AllCommentFragment instance.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.AllCommentFragment;

/**
 * Injects AllCommentFragment.
 */
public interface AllCommentComponent {
    void inject(AllCommentFragment fragment);
}
