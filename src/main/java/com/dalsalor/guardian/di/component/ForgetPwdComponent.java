/*
 * Its implementation supplies a ForgetPwdActivity's injected members through inject.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;

/**
 * Injects the ForgetPwd screen.
 */
public interface ForgetPwdComponent {
    void inject(ForgetPwdActivity activity);
}
