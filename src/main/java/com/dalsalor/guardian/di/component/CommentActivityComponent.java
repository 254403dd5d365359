/*
 * Component contract whose only member, inject, receives a CommentActivity as target.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.CommentActivity;

/**
 * Injects CommentActivity.
 */
public interface CommentActivityComponent {
    void inject(CommentActivity activity);
}
