// Stand-in for HighLight (zhy.com.highlight), which no registry serves.
// A full-screen overlay on the activity's decor view: a dark layer with holes over the target
// views, and one tip layout per target placed by its position callback.
package zhy.com.highlight;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import zhy.com.highlight.interfaces.HighLightInterface;

public class HighLight {

    private static final int MASK_COLOR = 0xCC000000;

    /** Margins of a tip view inside the overlay, filled by an OnPosCallback. */
    public static class MarginInfo {
        public float topMargin;
        public float leftMargin;
        public float rightMargin;
        public float bottomMargin;
    }

    public interface OnPosCallback {
        void getPos(float rightMargin, float bottomMargin, RectF rectF, MarginInfo marginInfo);
    }

    /** Cuts the target's shape out of the mask; paint clears what it draws. */
    public interface LightShape {
        void shape(Canvas canvas, Paint paint, RectF rect);
    }

    private static class Target {
        final View view;
        final int layoutId;
        final OnPosCallback callback;
        final LightShape shape;
        final RectF rect = new RectF();

        Target(View view, int layoutId, OnPosCallback callback, LightShape shape) {
            this.view = view;
            this.layoutId = layoutId;
            this.callback = callback;
            this.shape = shape;
        }
    }

    private final Context context;
    private final List<Target> targets = new ArrayList<>();
    private HighLightInterface.OnClickCallback clickCallback;
    private boolean autoRemove = true;
    private Overlay overlay;

    public HighLight(Context context) {
        this.context = context;
    }

    /** Whether a tap on the overlay removes it (after the click callback). Default true. */
    public HighLight autoRemove(boolean autoRemove) {
        this.autoRemove = autoRemove;
        return this;
    }

    public HighLight setClickCallback(HighLightInterface.OnClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }

    public HighLight addHighLight(View view, int decorLayoutId, OnPosCallback onPosCallback, LightShape lightShape) {
        targets.add(new Target(view, decorLayoutId, onPosCallback, lightShape));
        return this;
    }

    public boolean isShowing() {
        return overlay != null && overlay.getParent() != null;
    }

    public HighLight show() {
        if (isShowing()) {
            return this;
        }
        ViewGroup decor = (ViewGroup) ((Activity) context).getWindow().getDecorView();
        overlay = new Overlay(context);
        int[] origin = new int[2];
        int[] location = new int[2];
        decor.getLocationInWindow(origin);
        for (Target target : targets) {
            target.view.getLocationInWindow(location);
            float left = location[0] - origin[0];
            float top = location[1] - origin[1];
            target.rect.set(left, top, left + target.view.getWidth(), top + target.view.getHeight());
            MarginInfo info = new MarginInfo();
            if (target.callback != null) {
                target.callback.getPos(decor.getWidth() - target.rect.right,
                        decor.getHeight() - target.rect.bottom, new RectF(target.rect), info);
            }
            View tip = LayoutInflater.from(context).inflate(target.layoutId, overlay, false);
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) tip.getLayoutParams();
            lp.setMargins((int) info.leftMargin, (int) info.topMargin, (int) info.rightMargin, (int) info.bottomMargin);
            lp.gravity = (info.bottomMargin != 0 && info.topMargin == 0 ? Gravity.BOTTOM : Gravity.TOP)
                    | (info.rightMargin != 0 && info.leftMargin == 0 ? Gravity.RIGHT : Gravity.LEFT);
            overlay.addView(tip, lp);
        }
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickCallback != null) {
                    clickCallback.onClick();
                }
                if (autoRemove) {
                    remove();
                }
            }
        });
        decor.addView(overlay, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return this;
    }

    public HighLight remove() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        overlay = null;
        return this;
    }

    private class Overlay extends FrameLayout {
        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        Overlay(Context context) {
            super(context);
            setWillNotDraw(false);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            int saved = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
            canvas.drawColor(MASK_COLOR);
            for (Target target : targets) {
                if (target.shape != null) {
                    target.shape.shape(canvas, clearPaint, target.rect);
                }
            }
            canvas.restoreToCount(saved);
        }
    }
}
