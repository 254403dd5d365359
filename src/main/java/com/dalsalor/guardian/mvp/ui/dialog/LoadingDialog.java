/*
 * Keeps at most one dialog in a static field. show closes any earlier one before building a new
 * spinner layout, and dismiss closes and forgets it, so isShowing reflects only the latest.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * One app-wide loading dialog: a spinner with an optional text. show() replaces the one showing.
 */
public class LoadingDialog {
    /**
     * Holds the dialog, and with it the context it was built on, until dismiss or the next show
     * clears it.
     */
    private static Dialog dialog;

    public static void show(Context context, String message) {
        if (dialog != null) {
            dismiss();
        }
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        // 24 dp converted to pixels, e.g. 48 px at density 2.
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        if (!TextUtils.isEmpty(message)) {
            TextView text = new TextView(context);
            text.setText(message);
            content.addView(text);
        }
        dialog = new Dialog(context);
        dialog.setContentView(content);
        // Back can close the dialog without clearing the field. isShowing then reports false, and
        // a later dismiss or show clears the field.
        dialog.setCancelable(true);
        dialog.show();
    }

    public static boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public static void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }
}
