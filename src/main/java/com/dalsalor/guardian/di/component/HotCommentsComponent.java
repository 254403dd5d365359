/*
 * Declares inject, through which an implementation fills a HotCommentsActivity's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.HotCommentsActivity;

/**
 * Injects HotCommentsActivity.
 */
public interface HotCommentsComponent {
    void inject(HotCommentsActivity activity);
}
