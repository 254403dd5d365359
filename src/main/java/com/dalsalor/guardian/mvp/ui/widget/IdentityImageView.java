package com.dalsalor.guardian.mvp.ui.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A user's round avatar inside a coloured ring, with a small badge (the VIP level) at its
 * bottom right.
 */
public class IdentityImageView extends FrameLayout {
    private final RoundImageView bigImage;
    private final ImageView smallImage;
    private final GradientDrawable ring = new GradientDrawable();

    public IdentityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        ring.setShape(GradientDrawable.OVAL);
        setBackground(ring);
        setPadding(pad, pad, pad, pad);
        bigImage = new RoundImageView(context);
        bigImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(bigImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        smallImage = new ImageView(context);
        int badge = (int) (14 * getResources().getDisplayMetrics().density);
        addView(smallImage, new LayoutParams(badge, badge, Gravity.END | Gravity.BOTTOM));
    }

    public ImageView getBigCircleImageView() {
        return bigImage;
    }

    public ImageView getSmallCircleImageView() {
        return smallImage;
    }

    public void setBorderColor(int color) {
        ring.setColor(color);
    }
}
