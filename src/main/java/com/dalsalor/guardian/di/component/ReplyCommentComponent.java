/*
 * Interface with a lone inject method taking a ReplyCommentActivity and returning nothing.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;

/**
 * Injects ReplyCommentActivity.
 */
public interface ReplyCommentComponent {
    void inject(ReplyCommentActivity activity);
}
