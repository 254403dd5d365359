/*
 * Shows the version name and notes from VersionResult's data, and both buttons go through answer.
 * answer closes the dialog, opens the download address in whatever app handles ACTION_VIEW when
 * the user confirms, and then reports the choice.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;

/**
 * Offers the new version the server announced, with its notes: update (opens the version's
 * download address) or later; the listener hears which.
 */
public class UpdateDialog extends Dialog {

    public interface OnClickListener {
        void onClick(Dialog dialog, boolean isConfirm);
    }

    private final VersionResult version;
    private final OnClickListener listener;

    public UpdateDialog(Context context, int themeResId, VersionResult version, OnClickListener listener) {
        super(context, themeResId);
        this.version = version;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_update);
        ((TextView) findViewById(R.id.tv_update_content)).setText(version.getData().getVersion_name() + "\n" + version.getData().getContent());
        findViewById(R.id.btn_update_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(true);
            }
        });
        findViewById(R.id.btn_update_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(false);
            }
        });
    }

    /**
     * The back key isn't disabled, so closing that way reaches neither the download address nor
     * the listener; only the two buttons call here.
     */
    private void answer(boolean isConfirm) {
        dismiss();
        if (isConfirm) {
            // Only the confirm path opens the address, started from the dialog's context.
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(version.getData().getDownload_url())));
        }
        if (listener != null) {
            listener.onClick(this, isConfirm);
        }
    }
}
