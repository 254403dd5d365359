// Stand-in for SimpleTagImageView (net.wujingchao.android.view), which no registry serves.
// Draws the tag text on a coloured band in the top-left corner of the image.
package net.wujingchao.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

public class SimpleTagImageView extends ImageView {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String tagText;
    private boolean tagEnable = true;

    public SimpleTagImageView(Context context) {
        this(context, null);
    }

    public SimpleTagImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The XML attributes are never read in this stub, so the tag text, colours and size come only
     * from the setters and the defaults below, unlike the library view, which takes them from its
     * styled attributes.
     */
    public SimpleTagImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setColor(Color.WHITE);
        backgroundPaint.setColor(0xFFFF5722);
        setTagTextSize(12);
    }

    public void setTagText(String text) {
        tagText = text;
        invalidate();
    }

    public void setTagEnable(boolean enable) {
        tagEnable = enable;
        invalidate();
    }

    /** Text size in sp. */
    public void setTagTextSize(int sp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!tagEnable || TextUtils.isEmpty(tagText)) {
            return;
        }
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float pad = textPaint.getTextSize() / 4;
        float width = Math.min(textPaint.measureText(tagText) + 2 * pad, getWidth());
        float height = fm.descent - fm.ascent + 2 * pad;
        canvas.drawRect(0, 0, width, height, backgroundPaint);
        canvas.save();
        canvas.clipRect(0, 0, width, height);
        canvas.drawText(tagText, pad, pad - fm.ascent, textPaint);
        canvas.restore();
    }
}
