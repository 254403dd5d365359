/*
 * Component contract whose single inject method fills a MessageCenterActivity's dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;

/**
 * Injects the message centre.
 */
public interface MessageCenterComponent {
    void inject(MessageCenterActivity activity);
}
