/*
 * Component contract whose one method injects dependencies into a MyDownloadActivity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MyDownloadActivity;

/**
 * Injects the my-downloads screen.
 */
public interface MyDownloadFeatureComponent {
    void inject(MyDownloadActivity activity);
}
