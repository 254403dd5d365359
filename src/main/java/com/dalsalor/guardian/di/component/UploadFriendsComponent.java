/*
 * Interface declaring just one void inject method, for UploadFriendsActivity.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.UploadFriendsActivity;

/**
 * Injects UploadFriendsActivity.
 */
public interface UploadFriendsComponent {
    void inject(UploadFriendsActivity activity);
}
