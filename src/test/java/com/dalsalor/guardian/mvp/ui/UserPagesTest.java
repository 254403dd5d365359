package com.dalsalor.guardian.mvp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.mvp.ui.fragment.UserCenterFragment;

import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the user-centre page tests share: signing in on the stand-in too, the tab, rows and texts. */
public abstract class UserPagesTest extends ScreenTest {

    /** Stores the user as logged in and signs in on the stand-in, as the login screen does. */
    protected void signIn(String phone) throws Exception {
        String pwd = logIn(phone).get("password").getAsString();
        call("userLogin", new FormBody.Builder().add("username", phone).add("password", pwd).build());
    }

    protected static void call(String api, FormBody body) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8866/api/" + api).post(body).build()).execute().close();
    }

    /** The user centre tab, hosted as MainActivity hosts it. */
    protected static FragmentActivity userCentre() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new UserCenterFragment()).commitNow();
        return host;
    }

    /** Row position of the list under root, laid out in full so every row is bound. */
    protected static View row(Object root, int listId, int position) {
        RecyclerView list = (RecyclerView) view(root).findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static int count(Object root, int listId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) view(root).findViewById(listId)).getAdapter()).getData().size();
    }

    protected static String text(Object root, int id) {
        return ((TextView) view(root).findViewById(id)).getText().toString();
    }

    private static View view(Object root) {
        return root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    }

    /** A click after the main looper ran, so ButterKnife's debounce lets it through. */
    protected static void click(View v) {
        shadowOf(Looper.getMainLooper()).idle();
        v.performClick();
    }

    /** Runs the main looper for a while, for answers that change nothing to wait for. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 600;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    protected static String started(Activity a) {
        return shadowOf(a).getNextStartedActivity().getComponent().getClassName();
    }
}
