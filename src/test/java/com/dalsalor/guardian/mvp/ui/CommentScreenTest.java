package com.dalsalor.guardian.mvp.ui;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.ScreenTest;
import com.dalsalor.guardian.app.utils.AppHelper;
import com.dalsalor.guardian.mvp.ui.adapter.GameCommentAdapter;
import com.dalsalor.guardian.server.BackendStandIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the comment screens' tests share: hosting a fragment, taps, rows, the user, seeding reviews. */
public abstract class CommentScreenTest extends ScreenTest {

    /** Logs in as the login screen leaves the stored user: with "userid" too (the like and reply checks read it). */
    protected void logInUser(String phone) {
        JsonObject u = new JsonParser().parse(logIn(phone).toString()).getAsJsonObject();
        u.addProperty("userid", u.get("id").getAsString());
        SpUtils.putString(AppHelper.getApplication(), "user", u.toString());
    }

    /** Shows the fragment in an otherwise empty screen (the game page that would host it is another issue's). */
    protected static <T extends Fragment> T host(T fragment) {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** Taps a ButterKnife-bound view, resetting its debounce (a test that ended early can leave it set). */
    protected static void click(View v) {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The tab's fragment of this type, once the pager has made it. */
    protected static <T extends Fragment> T child(Fragment parent, Class<T> type) {
        Fragment[] found = new Fragment[1];
        waitUntil(() -> {
            List<Fragment> all = parent.getChildFragmentManager().getFragments();
            if (all != null) for (Fragment f : all) if (type.isInstance(f) && f.getView() != null) found[0] = f;
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    protected static GameCommentAdapter adapter(Fragment list) {
        return (GameCommentAdapter) ((RecyclerView) list.getView().findViewById(R.id.rcv_comment)).getAdapter();
    }

    protected static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    protected static View row(Fragment list, int position) {
        return row((RecyclerView) list.getView().findViewById(R.id.rcv_comment), position);
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected JsonObject comment(String id) {
        for (JsonObject c : server.state().list("comments")) if (c.get("id").getAsString().equals(id)) return c;
        throw new AssertionError(id);
    }

    protected JsonObject lastComment() {
        List<JsonObject> all = server.state().list("comments");
        return all.get(all.size() - 1);
    }

    /** A review of the game by the user, through the stand-in's own endpoint (five ratings of 3). */
    protected static void review(String userId, String gameId, String text) throws Exception {
        FormBody body = new FormBody.Builder().add("cid", userId).add("content", gameId).add("userid", "1").add("pid", text)
                .add("timestamp", "3").add("sign", "3").add("sign_type", "3").add("share_pas", "3").add("sharecode", "3").build();
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:" + BackendStandIn.PORT + "/api/commitComment")
                .post(body).build()).execute().close();
    }
}
