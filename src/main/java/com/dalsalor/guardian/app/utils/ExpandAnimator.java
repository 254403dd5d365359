/*
 * Shows or hides a view by animating its height between 0 and its natural height over a
 * caller-supplied duration. It also sets an arrow's rotation at once, to 180 when opening and 0
 * when closing. The view's visibility decides the direction: anything not VISIBLE is opened.
 */
package com.dalsalor.guardian.app.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * Folds a view open or shut by animating its height, and turns its arrow to match (up when open).
 */
public final class ExpandAnimator {
    private final View target;
    private final View arrow;
    private final int duration;

    private ExpandAnimator(View target, View arrow, int duration) {
        this.target = target;
        this.arrow = arrow;
        this.duration = duration;
    }

    public static ExpandAnimator of(Context context, View target, View arrow, int durationMs) {
        return new ExpandAnimator(target, arrow, durationMs);
    }

    /** Opens a shut (gone) view, shuts an open one. */
    public void toggle() {
        final boolean open = target.getVisibility() != View.VISIBLE;
        // The natural height is measured at the parent's current width with no height limit, so
        // the parent must already be laid out; content 240 px tall, for example, animates from 0
        // to 240.
        int width = View.MeasureSpec.makeMeasureSpec(((View) target.getParent()).getWidth(), View.MeasureSpec.EXACTLY);
        target.measure(width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int full = target.getMeasuredHeight();
        ValueAnimator animator = open ? ValueAnimator.ofInt(0, full) : ValueAnimator.ofInt(full, 0);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                ViewGroup.LayoutParams params = target.getLayoutParams();
                params.height = (Integer) animation.getAnimatedValue();
                target.setLayoutParams(params);
                if (!open && animation.getAnimatedFraction() >= 1f) {
                    target.setVisibility(View.GONE);
                }
                // At the end of opening, the fixed height is swapped for WRAP_CONTENT so the view
                // can grow or shrink with later content changes.
                if (open && animation.getAnimatedFraction() >= 1f) {
                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                    target.setLayoutParams(params);
                }
            }
        });
        // The height is zeroed before the view turns visible, so it does not flash at full size
        // before the first animation frame.
        if (open) {
            target.getLayoutParams().height = 0;
            target.setVisibility(View.VISIBLE);
        }
        arrow.setRotation(open ? 180f : 0f);
        animator.start();
    }
}
