/*
 * Component contract with a single inject method for MyCommentActivity instances.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MyCommentActivity;

/**
 * Injects MyCommentActivity.
 */
public interface MyCommentFeatureComponent {
    void inject(MyCommentActivity activity);
}
