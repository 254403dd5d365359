// Stand-in for the XGPush (Tencent push) SDK, which no registry serves.
// There is no push server here: registration always fails, the other calls do nothing.
package com.tencent.android.tpush;

import android.app.Activity;
import android.content.Context;

public final class XGPushManager {

    /** Error code passed to onFail by registerPush. */
    public static final int ERROR_NO_PUSH_SERVICE = -1;

    private XGPushManager() {
    }

    /** Answers callback.onFail on the caller's thread; data is null. */
    public static void registerPush(Context context, XGIOperateCallback callback) {
        if (callback != null) {
            callback.onFail(null, ERROR_NO_PUSH_SERVICE, "No push service is present here");
        }
    }

    public static void setTag(Context context, String tag) {
        // Nothing to tag: the device is never registered.
    }

    public static void unregisterPush(Context context) {
        // Nothing to unregister.
    }

    /** Returns the push message that opened the activity; there never is one here. */
    public static Object onActivityStarted(Activity activity) {
        return null;
    }
}
