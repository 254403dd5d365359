package com.dalsalor.guardian.app.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Countdown on the "get code" text after an SMS code has been sent: the text shows the seconds
 * left and is not clickable until the time is up.
 */
public class CodeCountDownTimer extends CountDownTimer {
    private TextView textView;
    private final CharSequence original;

    public CodeCountDownTimer(TextView textView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
        // Captured now so onFinish can restore the text shown before the countdown.
        this.original = textView.getText();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The view is null after cancelTimer; late ticks then do nothing.
        if (textView == null) return;
        textView.setEnabled(false);
        // Rounds up, so 59,001 ms left shows 60s and the last half second shows 1s rather than 0s.
        textView.setText((millisUntilFinished + 999) / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        if (textView == null) return;
        textView.setEnabled(true);
        textView.setText(original);
    }

    /** Stops the countdown and lets go of the view. */
    public void cancelTimer() {
        cancel();
        // cancel() alone would still leave the view referenced by the timer.
        textView = null;
    }
}
