/*
 * Shows centered short toasts through one shared Toast that is created on first use and re-texted
 * afterwards, so a new message replaces the visible one instead of queuing.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtil {
    private static String TAG = "-----ToastUtil-----";

    private static Toast toast = null;

    public static int durationShort = Toast.LENGTH_SHORT;

    public static int durationLong = Toast.LENGTH_LONG;


    public static void showToast(Context context, String text) {
        // A null text shows nothing.
        if (text != null) {
            if (toast == null) {
                toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
            } else {
                toast.setText(text);
            }
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        }
    }
}
