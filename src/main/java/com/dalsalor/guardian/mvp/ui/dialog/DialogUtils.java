package com.dalsalor.guardian.mvp.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.dalsalor.guardian.R;

/**
 * A plain message dialog with one confirm button; an empty message says the network failed.
 */
public class DialogUtils {

    /**
     * A null or empty message shows the network-error text. The button only closes the dialog,
     * which is returned already shown.
     */
    public static AlertDialog show(Context context, String message) {
        return new AlertDialog.Builder(context)
                .setMessage(TextUtils.isEmpty(message) ? context.getString(R.string.dialog_network_error) : message)
                .setPositiveButton(R.string.dialog_confirm, null)
                .show();
    }
}
