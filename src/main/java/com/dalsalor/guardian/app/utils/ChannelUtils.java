package com.dalsalor.guardian.app.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.dalsalor.common.utils.AssetsUtils;

import java.io.IOException;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ChannelUtils {

    private static final String CHANNEL_PREFIX = "META-INF/channel_";
    private static final String SUB_CHANNEL_PREFIX = "META-INF/subchannel_";

    /** Read from the APK once, then reused. */
    private static String channel;

    /** The channel this APK was packaged for, "" when it has none. */
    public static String getChannel() {
        // Uses the application context, so this works before any activity exists.
        return readChannel(AppHelper.getApplication());
    }

    /** Channel sent to the server as "source". */
    public static String getChannelParam(Context context) {
        // The source, name and code parameters all send the same channel string.
        return readChannel(context);
    }

    /** Channel sent to the server as the channel name. */
    public static String getChannelName(Context context) {
        return readChannel(context);
    }

    /** Channel sent to the server as the channel code. */
    public static String getChannelCode(Context context) {
        return readChannel(context);
    }

    /** Sub-channel id taken from the channel string, see AppHelper.getChannelId(). */
    public static String getChannelId() {
        return AppHelper.getChannelId();
    }

    /** Sub-channel id from a "META-INF/subchannel_<id>" entry, "" when absent. */
    public static String getSubChannelFromApk(Context context) {
        // Not cached, so every call scans the APK again.
        return readApkEntry(context, SUB_CHANNEL_PREFIX);
    }

    public static boolean isInstalled(String packageName) {
        return isAppInstalled(AppHelper.getApplication(), packageName);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        // Empty or null names are reported as not installed without asking the PackageManager.
        if (TextUtils.isEmpty(packageName)) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** True when at least one of the packages is installed. */
    public static boolean containsInstalledApp(Context context, List<String> packageNames) {
        // An empty list gives false.
        for (String packageName : packageNames) {
            if (isAppInstalled(context, packageName)) {
                return true;
            }
        }
        return false;
    }

    /** Starts the app's launch activity; false when it is not installed or cannot be launched. */
    public static boolean launchApp(Context context, String packageName) {
        if (context == null || TextUtils.isEmpty(packageName)) {
            return false;
        }
        // Null when the package is missing or has no launcher activity.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            return false;
        }
        // Needed because context may be a non-Activity context, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    public static boolean openApp(Context context, String packageName) {
        return launchApp(context, packageName);
    }

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        AssetsUtils.setBackgroundAlpha(activity, alpha);
    }

    private static synchronized String readChannel(Context context) {
        // The result is cached even when it is "", so an APK without a channel entry is scanned
        // only once. The context passed on later calls is not used. Synchronized so concurrent
        // first calls scan only once.
        if (channel == null) {
            channel = readApkEntry(context, CHANNEL_PREFIX);
        }
        return channel;
    }

    /** Returns the rest of the first APK entry name that starts with prefix, or "". */
    private static String readApkEntry(Context context, String prefix) {
        // The installed APK is read as a zip. The channel is the suffix of an entry name, so
        // "META-INF/channel_abc" gives "abc".
        try (ZipFile zip = new ZipFile(context.getApplicationInfo().sourceDir)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String name = entries.nextElement().getName();
                // The first match in zip order wins if the APK has several entries with this
                // prefix.
                if (name.startsWith(prefix)) {
                    return name.substring(prefix.length());
                }
            }
        } catch (IOException e) {
            // An unreadable APK gives "" like a missing entry.
            e.printStackTrace();
        }
        return "";
    }
}
