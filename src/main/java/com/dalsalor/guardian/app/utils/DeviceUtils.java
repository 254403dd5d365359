/*
 * Reads device facts from Build, a system property and system services for a device report. Each
 * getter is static and stands alone. Values that may come back null or throw are turned into an
 * empty string, so callers need not check. Android ID, MAC and IMSI are read through the
 * Application that AppHelper holds, so AppHelper must be set up before they are called.
 */
package com.dalsalor.guardian.app.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Device facts for the device report; a value that cannot be read is "".
 */
public class DeviceUtils {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getProduct() {
        return Build.PRODUCT;
    }

    public static String getHardware() {
        return Build.HARDWARE;
    }

    @SuppressLint("HardwareIds")
    public static String getSerial() {
        return Build.SERIAL;
    }

    public static String getUserAgent() {
        // The http.agent property may be unset, and then an empty string is returned.
        String ua = System.getProperty("http.agent");
        return ua == null ? "" : ua;
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        String id = Settings.Secure.getString(AppHelper.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getMacAddress() {
        try {
            WifiManager wifi = (WifiManager) AppHelper.getApplication().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            // Without a Wi-Fi service the address is empty, and any exception, such as a missing
            // permission, also gives an empty string.
            String mac = wifi == null ? null : wifi.getConnectionInfo().getMacAddress();
            return mac == null ? "" : mac;
        } catch (Exception e) {
            return "";
        }
    }

    @SuppressLint({"HardwareIds", "MissingPermission"})
    public static String getImsi() {
        try {
            TelephonyManager tm = (TelephonyManager) AppHelper.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
            // getSubscriberId needs phone-state permission; a SecurityException, or a null when no
            // value is available, ends as an empty string.
            String imsi = tm == null ? null : tm.getSubscriberId();
            return imsi == null ? "" : imsi;
        } catch (Exception e) {
            return "";
        }
    }
}
