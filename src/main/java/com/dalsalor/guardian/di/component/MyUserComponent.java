/*
 * Component contract whose single method injects a MyUserFragment.
 */
package com.dalsalor.guardian.di.component;

import com.dalsalor.guardian.mvp.ui.fragment.MyUserFragment;

/**
 * Injects the users-gained list.
 */
public interface MyUserComponent {
    void inject(MyUserFragment fragment);
}
