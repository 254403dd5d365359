package com.dalsalor.common.utils;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores clicks coming within one second of the last one it passed on.
 */
public abstract class PerfectClickListener implements View.OnClickListener {

    private static final long MIN_CLICK_DELAY_TIME = 1000;
    /**
     * Starting one delay in the past lets the first click through, even right after boot when
     * elapsedRealtime is small.
     */
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Ignored clicks do not move lastClickTime, so steady tapping still passes one click per
        // second.
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onNoDoubleClick(v);
        }
    }

    protected abstract void onNoDoubleClick(View v);
}
