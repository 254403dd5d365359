package com.dalsalor.common.utils;

import android.util.Log;

/**
 * Logging through android.util.Log. The methods are static; getInstance() is kept for the
 * callers that write LogUtils.getInstance().d(...).
 */
public class LogUtils {

    private static final LogUtils INSTANCE = new LogUtils();

    /**
     * Private: use the static methods or getInstance.
     */
    private LogUtils() {
    }

    public static LogUtils getInstance() {
        return INSTANCE;
    }

    public static void d(String tag, String msg) {
        // String.valueOf writes a null message as "null", because Log throws on a null message.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
