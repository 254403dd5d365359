/*
 * Declares only inject(ReplyFriendsActivity), a void method with no other members.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.ReplyFriendsActivity;

/**
 * Injects ReplyFriendsActivity.
 */
public interface ReplyFriendsComponent {
    void inject(ReplyFriendsActivity activity);
}
