/*
 * Dims the activity window behind a popup by lowering its alpha and setting FLAG_DIM_BEHIND, and
 * restores it when alpha is back to 1.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.view.WindowManager;

public class AssetsUtils {

    /** Dims the activity behind a popup (alpha below 1) or restores it (alpha 1). */
    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        if (alpha < 1f) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        // The changed attributes take effect only once passed back to the window here.
        activity.getWindow().setAttributes(lp);
    }
}
