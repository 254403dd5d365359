package com.dalsalor.guardian.mvp.ui;

import android.support.v4.app.Fragment;

import com.dalsalor.guardian.ScreenTest;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import okhttp3.FormBody;

/** What the forum tests share: posting on the stand-in, rows and pages. */
public abstract class ForumTest extends ScreenTest {

    /** A circle post of user userId, straight on the stand-in. */
    protected void post(String userId, String text) throws Exception {
        // Posted with a direct call, so no screen is involved.
        call("uploadFriends", new FormBody.Builder().add("appuserid", userId).add("desc_url", text).add("domain", "0").build());
    }

    protected JsonObject postWith(String text) {
        for (JsonObject p : server.state().list("posts")) if (p.get("content").getAsString().equals(text)) return p;
        // Null when no post has exactly this content.
        return null;
    }

    protected static boolean has(JsonElement array, String value) {
        // A plain text search of the JSON, so the quoted value matches anywhere: in an array, as a
        // field value, or as a key.
        return array.toString().contains("\"" + value + "\"");
    }

    /** The rows of the list in this view (a fragment's list), laid out in full so every row is bound. */
    protected static android.view.View row(android.view.View root, int position) {
        return GameRows.row((android.support.v7.widget.RecyclerView) root.findViewById(com.dalsalor.guardian.R.id.recycler), position);
    }

    protected static java.util.List<?> rows(android.view.View root) {
        android.support.v7.widget.RecyclerView list = (android.support.v7.widget.RecyclerView) root.findViewById(com.dalsalor.guardian.R.id.recycler);
        // The adapter's data, including rows never laid out.
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
    }

    /** The view of the page of this type an activity's pager shows. */
    protected static android.view.View page(android.support.v4.app.FragmentActivity a, Class<? extends Fragment> type) {
        // The first matching fragment. Its view is null if the pager has not made it yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError(type + " not shown");
    }
}
