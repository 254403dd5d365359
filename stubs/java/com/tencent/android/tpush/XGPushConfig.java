// Stand-in for the XGPush (Tencent push) SDK, which no registry serves.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {

    static boolean debug;

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        debug = enable;
    }
}
