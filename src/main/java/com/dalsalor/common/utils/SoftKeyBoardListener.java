/*
 * Registers a global layout listener on the decor view that compares the window's visible height
 * with a stored baseline. The first layout only records the baseline. After that, a shrink of more
 * than 200 px is reported as the keyboard showing and a growth of more than 200 px as it hiding,
 * and the baseline moves to the new height. Smaller changes leave the baseline alone.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches the visible height of the activity's decor view and reports the soft keyboard opening
 * and closing.
 */
public class SoftKeyBoardListener {

    /** Height changes smaller than this are not taken as the keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT = 200;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private final View rootView;
    private int rootViewVisibleHeight;
    private final OnSoftKeyBoardChangeListener listener;

    private SoftKeyBoardListener(Activity activity, OnSoftKeyBoardChangeListener l) {
        rootView = activity.getWindow().getDecorView();
        listener = l;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // 0 means no baseline has been taken yet.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                // Example: baseline 1800, visible 1000 gives 800, so keyBoardShow(800) is called
                // and the baseline becomes 1000; returning to 1800 gives -800 and
                // keyBoardHide(800).
                int diff = rootViewVisibleHeight - visibleHeight;
                // Strictly greater than 200, so a change of exactly 200 px is ignored.
                if (diff > MIN_KEYBOARD_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (listener != null) {
                        listener.keyBoardShow(diff);
                    }
                } else if (-diff > MIN_KEYBOARD_HEIGHT) {
                    rootViewVisibleHeight = visibleHeight;
                    if (listener != null) {
                        listener.keyBoardHide(-diff);
                    }
                }
            }
        });
    }

    public static void initListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned; the layout listener registered on the view tree keeps it
        // reachable.
        new SoftKeyBoardListener(activity, listener);
    }
}
