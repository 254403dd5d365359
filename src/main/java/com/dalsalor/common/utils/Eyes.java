/*
 * Makes the status bar transparent with the layout drawn under it, pushes the toolbar down by the
 * bar's height, then watches the AppBarLayout offset to switch the bar between transparent and
 * statusColor. The only state kept is a tag on the toolbar marking it as already adjusted, so a
 * second call on the same toolbar does not add the height twice; each call does add another offset
 * listener.
 */
package com.dalsalor.common.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * Lets a collapsing header draw under a transparent status bar and gives the bar statusColor once
 * the header is collapsed.
 */
public class Eyes {

    public static void setStatusBarColorForCollapsingToolbar(Activity activity, AppBarLayout appBarLayout,
                                                             final CollapsingToolbarLayout collapsingToolbarLayout,
                                                             Toolbar toolbar, final int statusColor) {
        // setStatusBarColor exists only from API 21, so older systems are left unchanged.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        final Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // LAYOUT_FULLSCREEN lets content start at the top of the screen under the bar;
        // LAYOUT_STABLE keeps the insets from changing as system bars show or hide.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);

        // The toolbar grows by the status bar height (once) so its content stays below the bar.
        if (toolbar.getTag() == null) {
            int statusBarHeight = getStatusBarHeight(activity);
            ViewGroup.LayoutParams lp = toolbar.getLayoutParams();
            // A height of 0 or below (match_parent or wrap_content) is left as it is; only the
            // padding grows.
            if (lp != null && lp.height > 0) {
                lp.height += statusBarHeight;
                toolbar.setLayoutParams(lp);
            }
            toolbar.setPadding(toolbar.getPaddingLeft(), toolbar.getPaddingTop() + statusBarHeight,
                    toolbar.getPaddingRight(), toolbar.getPaddingBottom());
            toolbar.setTag(true);
        }
        collapsingToolbarLayout.setStatusBarScrimColor(statusColor);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The header counts as collapsed once its visible part is no taller than the scrim
                // trigger. With a 600 px header and a 200 px trigger, offset -400 gives 200
                // (collapsed) and -399 gives 201 (transparent).
                boolean collapsed = collapsingToolbarLayout.getHeight() + verticalOffset
                        <= collapsingToolbarLayout.getScrimVisibleHeightTrigger();
                window.setStatusBarColor(collapsed ? statusColor : Color.TRANSPARENT);
            }
        });
    }

    private static int getStatusBarHeight(Activity activity) {
        int resId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Gives 0 when the system has no such dimension, so the toolbar is not moved.
        return resId > 0 ? activity.getResources().getDimensionPixelSize(resId) : 0;
    }
}
