package com.dalsalor.guardian.app.utils;

import android.content.Context;

import com.dalsalor.common.utils.ScreenTools;

/**
 * dp to pixel conversion for sizes set in code.
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    /** dp to px, rounded: 2 dp at density 3 is 6 px. */
    public static int dip2px(Context context, float dpValue) {
        return ScreenTools.dip2px(context, dpValue);
    }
}
