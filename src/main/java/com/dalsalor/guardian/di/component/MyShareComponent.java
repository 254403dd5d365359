/*
 * Declares inject for MyShareActivity; implementations supply its dependencies.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.MyShareActivity;

/**
 * Injects the my-share screen.
 */
public interface MyShareComponent {
    void inject(MyShareActivity activity);
}
