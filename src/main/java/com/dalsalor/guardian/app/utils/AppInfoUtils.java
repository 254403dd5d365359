package com.dalsalor.guardian.app.utils;

import android.text.TextUtils;

import com.dalsalor.common.utils.AppParamsUtils;

/**
 * The app's device identifier.
 */
public class AppInfoUtils {

    /** The IMEI, or the stored generated id when the IMEI cannot be read. */
    public static String getImei() {
        String imei = AppParamsUtils.getIMEI();
        return TextUtils.isEmpty(imei) ? AppParamsUtils.getUUID() : imei;
    }
}
