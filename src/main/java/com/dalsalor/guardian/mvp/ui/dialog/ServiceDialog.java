/*
 * A single shared instance builds an AlertDialog whose message lists the primitive values of the
 * service data, one key and value per line.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.content.Context;
import android.support.v7.app.AlertDialog;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

/**
 * The customer-service dialog: one line per contact the server gave (QQ, phone, ...).
 */
public class ServiceDialog {
    private static final ServiceDialog INSTANCE = new ServiceDialog();
    private AlertDialog dialog;
    /**
     * Context of the last dialog, used to tell whether the open one belongs to the calling screen.
     */
    private Context shownOn;

    public static ServiceDialog getInstance() {
        return INSTANCE;
    }

    public void show(Context context, UserServiceResult.DataBean data) {
        // only one at a time on a screen; one left on another screen belongs to that screen
        if (dialog != null && shownOn == context && dialog.isShowing()) {
            dialog.dismiss();
        }
        shownOn = context;
        StringBuilder text = new StringBuilder();
        // Gson turns the bean into a JSON tree, so fields are read by their serialized names and
        // nested objects and arrays are skipped. For example, qq "1" and phone "2" give "qq：1" and
        // "phone：2" on two lines, and trim drops the last newline. Null data leaves the message
        // empty.
        JsonElement json = data == null ? null : new Gson().toJsonTree(data);
        if (json != null && json.isJsonObject()) {
            for (Map.Entry<String, JsonElement> e : ((JsonObject) json).entrySet()) {
                if (e.getValue().isJsonPrimitive()) {
                    text.append(e.getKey()).append("：").append(e.getValue().getAsString()).append('\n');
                }
            }
        }
        dialog = new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_service_title)
                .setMessage(text.toString().trim())
                .setPositiveButton(R.string.dialog_confirm, null)
                .show();
    }
}
