package com.dalsalor.guardian.mvp.ui.activity;

import android.app.Activity;
import android.os.Bundle;

/**
 * Started by MainActivity.onDestroy: a transparent screen with no content that finishes at once,
 * so the app's task ends on an empty screen after the main shell has torn down.
 */
public class DummyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes before any content view is set, so nothing is drawn.
        finish();
    }
}
