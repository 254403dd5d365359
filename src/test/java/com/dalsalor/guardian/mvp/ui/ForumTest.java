package com.dalsalor.guardian.mvp.ui;

import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.dalsalor.guardian.ScreenTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** What the forum tests share: signing in on the stand-in too, posting there, hosting a fragment. */
public abstract class ForumTest extends ScreenTest {

    /** Stores the user as logged in and signs in on the stand-in, as the login screen does. */
    protected JsonObject signIn(String phone) throws Exception {
        JsonObject u = logIn(phone);
        call("userLogin", new FormBody.Builder().add("username", phone).add("password", u.get("password").getAsString()).build());
        return u;
    }

    /** A circle post of user userId, straight on the stand-in. */
    protected void post(String userId, String text) throws Exception {
        call("uploadFriends", new FormBody.Builder().add("appuserid", userId).add("desc_url", text).add("domain", "0").build());
    }

    private static void call(String api, FormBody body) throws Exception {
        new OkHttpClient().newCall(new Request.Builder().url("http://127.0.0.1:8866/api/" + api).post(body).build()).execute().close();
    }

    protected JsonObject postWith(String text) {
        for (JsonObject p : server.state().list("posts")) if (p.get("content").getAsString().equals(text)) return p;
        return null;
    }

    protected static boolean has(JsonElement array, String value) {
        return array.toString().contains("\"" + value + "\"");
    }

    /** The rows of the list in this view (a fragment's list), laid out in full so every row is bound. */
    protected static android.view.View row(android.view.View root, int position) {
        return GameRows.row((android.support.v7.widget.RecyclerView) root.findViewById(com.dalsalor.guardian.R.id.recycler), position);
    }

    protected static java.util.List<?> rows(android.view.View root) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) root.findViewById(com.dalsalor.guardian.R.id.recycler);
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The view of the page of this type an activity's pager shows. */
    protected static android.view.View page(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }

    protected static <F extends Fragment> F host(F fragment) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }
}
