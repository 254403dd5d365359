package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

/**
 * The app's device identifier, and its live activities.
 */
public class AppInfoUtils {

    /** The IMEI, or the stored generated id when the IMEI cannot be read. */
    public static String getImei() {
        String imei = AppParamsUtils.getIMEI();
        // An empty or null IMEI falls back to the stored generated id.
        return TextUtils.isEmpty(imei) ? AppParamsUtils.getUUID() : imei;
    }

    /** Whether an activity of class cls, other than activity itself, is alive in AppHelper's list. */
    public static boolean isActivityAlive(Activity activity, Class<?> cls) {
        for (Activity a : AppHelper.activityStack) {
            // The caller's own activity and finishing ones do not count. isInstance also matches
            // subclasses of cls.
            if (a != activity && cls.isInstance(a) && !a.isFinishing()) {
                return true;
            }
        }
        return false;
    }
}
