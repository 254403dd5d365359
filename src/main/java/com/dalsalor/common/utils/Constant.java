package com.dalsalor.common.utils;

import android.os.Environment;

/**
 * Values shared by the whole app: the ids read at start-up, flags set by the screens and the
 * folder downloads are saved in.
 */
public class Constant {

    /** The app's versionCode, filled in by AppParamsUtils.init. */
    public static int versionCode;
    /** Channel id from the manifest meta-data "DALSALOR_CHANNEL"; 0 until read, -1 when missing. */
    public static int userId;
    /** Sub-channel id; 0 or below means not known yet. */
    public static int subChannelId;
    /** Device id that was reported to the server (the IMEI or a generated UUID). */
    public static String imei;
    /** Token of the current session; null until a login in this process. */
    public static String token;
    /** Whether the home tab is shown; when false the category tab takes its place. */
    public static boolean IS_SHOW_HOME = true;
    /** Whether the notice request has already run in this process. */
    public static boolean HAS_REQUEST_NOTICE;
    /** Pay type settings from the server. */
    public static String WECHAT_TYPE;
    /**
     * These pay settings are plain statics. They stay null until the server's reply sets them and
     * are lost when the process dies. DOWNLOAD_PATH is computed once, when Constant is first
     * loaded.
     */
    public static String ALIPAY_TYPE;
    /** Name of the platform coin; an empty value keeps the layout's own label. */
    public static String APPCOIN = "";
    /** Folder that downloaded apks are saved in. */
    public static String DOWNLOAD_PATH = Environment.getExternalStorageDirectory() + "/guardian/download";
}
