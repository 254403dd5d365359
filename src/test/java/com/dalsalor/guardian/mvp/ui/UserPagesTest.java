package com.dalsalor.guardian.mvp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

/** What the user-centre page tests share: the tab, rows and texts. */
public abstract class UserPagesTest extends ScreenTest {

    /** The user centre tab, hosted as MainActivity hosts it. */
    protected static FragmentActivity userCentre() {
        // Hosted in a bare activity through host, so the tab's view exists on return.
        return host(new UserCenterFragment()).getActivity();
    }

    /** Row position of the list under root, laid out in full so every row is bound. */
    protected static View row(Object root, int listId, int position) {
        return GameRows.row((RecyclerView) view(root).findViewById(listId), position);
    }

    protected static int count(Object root, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(root).findViewById(listId)).getAdapter()).getData().size();
    }

    protected static String text(Object root, int id) {
        return ((TextView) view(root).findViewById(id)).getText().toString();
    }

    private static View view(Object root) {
        // Root must be an Activity or a View. Anything else throws ClassCastException.
        return root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    }

    /** Runs the main looper for a while, for answers that change nothing to wait for. */
    protected static void settle() {
        // Nothing observable changes, so the wait is a fixed 600 ms of looper runs.
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected static String started(Activity a) {
        // Consumes the started intent. Fails if nothing was started.
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
