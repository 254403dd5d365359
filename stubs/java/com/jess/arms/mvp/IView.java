// Stand-in for MVPArms (not served by any registry): view side of MVP.
package com.jess.arms.mvp;

import android.content.Intent;

public interface IView {
    default void hideLoading() {
    }

    void showMessage(String message);

    void launchActivity(Intent intent);

    void killMyself();
}
