/*
 * Builds its view in onCreate from the title, message and listener given to the constructor, so
 * those values are fixed once the dialog is created.
 */
package com.dalsalor.guardian.mvp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;

/**
 * A title, a message and one confirm button that hands the dialog to the listener.
 */
public class ConfirmDialog extends Dialog {

    public interface ConfirmListener {
        void onClick(Dialog dialog);
    }

    private final String title;
    private final String content;
    private final ConfirmListener listener;

    public ConfirmDialog(Context context, int themeResId, String title, String content, ConfirmListener listener) {
        super(context, themeResId);
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_confirm);
        // The back key can't close it, so the confirm button is its way out.
        setCancelable(false);
        ((TextView) findViewById(R.id.tv_dialog_title)).setText(title);
        ((TextView) findViewById(R.id.tv_dialog_content)).setText(content);
        findViewById(R.id.btn_dialog_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before the listener runs, so the listener receives an already closed
                // dialog. With no listener, the tap only closes it.
                dismiss();
                if (listener != null) {
                    listener.onClick(ConfirmDialog.this);
                }
            }
        });
    }
}
