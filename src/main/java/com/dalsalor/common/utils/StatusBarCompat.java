/*
 * Colours the status bar with the activity theme's colorPrimary on Lollipop and later; on older
 * releases, or for a null activity, it does nothing.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Build;
import android.view.WindowManager;

/**
 * Tints the status bar with the theme's colorPrimary, so it matches the screens' own title bars.
 */
public class StatusBarCompat {

    public static void compat(Activity activity) {
        if (activity == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        TypedArray a = activity.obtainStyledAttributes(new int[]{android.support.v7.appcompat.R.attr.colorPrimary});
        int color = a.getColor(0, 0);
        a.recycle();
        // A theme without colorPrimary gives the default 0, and then the status bar is left
        // unchanged.
        if (color != 0) {
            // The colour only shows when the translucent flag is off and the window draws the
            // system bar backgrounds itself.
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(color);
        }
    }
}
