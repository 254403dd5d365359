package com.dalsalor.common.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dalsalor.common.db.entity.UserDataBean;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.app.utils.AppInfoUtils;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.google.gson.Gson;

/**
 * The values requests are sent with: the application, channel, version, device ids and the
 * logged-in user (the JSON kept in SpUtils under "user").
 */
public class AppParamsUtils {

    private static final String KEY_USER = "user";
    private static final String KEY_UUID = "uuid";

    /**
     * Null until init runs. Until then the getters return "", null or Constant.versionCode instead
     * of failing.
     */
    private static Application sApplication;

    public static void init(Application application) {
        sApplication = application;
        // StatisticsInfo reads Constant.versionCode, so a batch built before init sends 0.
        Constant.versionCode = getVersionCode();
    }

    public static Application getApplication() {
        return sApplication;
    }

    /** Channel id from the manifest meta-data "DALSALOR_CHANNEL" (AppHelper reads and caches it). */
    public static int getCid() {
        return AppHelper.getUserId();
    }

    public static int getVersionCode() {
        if (sApplication == null) {
            return Constant.versionCode;
        }
        try {
            return sApplication.getPackageManager().getPackageInfo(sApplication.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // 0 when the package cannot be found.
            return 0;
        }
    }

    /** The stored user (with the sub-channel it registered under), or null when nobody is logged in. */
    public static LoginResult.DataBean getUserData() {
        if (sApplication == null) {
            return null;
        }
        // SpUtils returns "" for a missing key, which counts as logged out.
        String json = SpUtils.getString(sApplication, KEY_USER);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        // Malformed stored JSON is logged and treated as logged out, instead of throwing into
        // every caller.
        try {
            return new Gson().fromJson(json, LoginResult.DataBean.class);
        } catch (Exception e) {
            LogUtils.e("AppParamsUtils", "bad user data: " + e.getMessage());
            return null;
        }
    }

    public static boolean isLogin() {
        UserDataBean user = getUserData();
        // A stored user without an id does not count as logged in.
        return user != null && !TextUtils.isEmpty(user.getId());
    }

    /** The logged-in user's id ("" when logged out). */
    public static String getAppUserid() {
        UserDataBean user = getUserData();
        return user == null || user.getId() == null ? "" : user.getId();
    }

    public static String getPhone() {
        UserDataBean user = getUserData();
        return user == null || user.getPhone() == null ? "" : user.getPhone();
    }

    /** The device IMEI; "" when it cannot be read (no permission, or not allowed on this system). */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        if (sApplication == null) {
            return "";
        }
        // getDeviceId may throw instead of returning null, so every exception is caught.
        try {
            TelephonyManager tm = (TelephonyManager) sApplication.getSystemService(Context.TELEPHONY_SERVICE);
            String imei = tm == null ? null : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (Exception e) {
            LogUtils.e("AppParamsUtils", "getIMEI: " + e.getMessage());
            return "";
        }
    }

    /** The generated device id kept in place of the IMEI; "" before one was saved. */
    public static String getUUID() {
        return sApplication == null ? "" : SpUtils.getString(sApplication, KEY_UUID);
    }

    public static void setUUID(String uuid) {
        // Before init the id is not saved, and getUUID keeps returning "".
        if (sApplication != null) {
            SpUtils.putString(sApplication, KEY_UUID, uuid);
        }
    }

    /** Whether an activity of class cls, other than activity itself, is still alive. */
    public static boolean isExistMainActivity(Activity activity, Class<?> cls) {
        return AppInfoUtils.isActivityAlive(activity, cls);
    }
}
