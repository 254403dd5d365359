// Stand-in for the XGPush (Tencent push) SDK, which no registry serves.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {

    private XGPushConfig() {
    }

    public static void enableDebug(Context context, boolean enable) {
        // No push service here, so there is no debug log to turn on.
    }
}
