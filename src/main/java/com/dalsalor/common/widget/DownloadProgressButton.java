package com.dalsalor.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A download button: its text shows the action, and while a download is running (state 1) or
 * paused (state 7) the part of the button that is done is filled from the left.
 * States as the lists use them: 0 download, 1 downloading, 2 install, 3 launch, 5 failed,
 * 6 waiting, 7 paused.
 */
public class DownloadProgressButton extends TextView {

    /**
     * Only these two states draw the progress fill; the other states show just the text.
     */
    private static final int STATE_DOWNLOADING = 1;
    private static final int STATE_PAUSED = 7;

    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF progressRect = new RectF();
    private int state;
    private float progress;

    public DownloadProgressButton(Context context) {
        this(context, null);
    }

    public DownloadProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressPaint.setStyle(Paint.Style.FILL);
    }

    public void setCurrentText(CharSequence text) {
        setText(text);
        invalidate();
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        // Setting the same state again does not redraw.
        if (this.state != state) {
            this.state = state;
            invalidate();
        }
    }

    /** Percent done, 0 to 100. */
    public void setProgress(float progress) {
        // Clamped, so 150 draws a full bar and -5 draws none.
        this.progress = Math.max(0f, Math.min(100f, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // At 0 % nothing is drawn, so a paused download that has not started shows no empty
        // sliver.
        if ((state == STATE_DOWNLOADING || state == STATE_PAUSED) && progress > 0f) {
            // A light fill in the text's own colour, under the text.
            int color = getCurrentTextColor();
            // Alpha 60 of 255 keeps the fill faint enough for the text to stay readable.
            progressPaint.setColor(Color.argb(60, Color.red(color), Color.green(color), Color.blue(color)));
            // Half the height as the corner radius gives the fill round ends.
            float radius = getHeight() / 2f;
            // Width 200 px at 25 % fills the left 50 px.
            progressRect.set(0, 0, getWidth() * progress / 100f, getHeight());
            canvas.drawRoundRect(progressRect, radius, radius, progressPaint);
        }
        // Drawn after the fill so the text lies on top of it.
        super.onDraw(canvas);
    }
}
