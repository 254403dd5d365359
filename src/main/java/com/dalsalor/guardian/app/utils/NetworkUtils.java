package com.dalsalor.guardian.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * The current network's kind, as the device report sends it.
 */
public class NetworkUtils {

    /** "wifi", "mobile", another type's name in lower case, or "none". */
    @SuppressLint("MissingPermission")
    public static String getNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) AppHelper.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // No connection manager, no active network, or one still connecting all give "none".
        if (info == null || !info.isConnected()) {
            return "none";
        }
        return info.getTypeName().toLowerCase();
    }
}
