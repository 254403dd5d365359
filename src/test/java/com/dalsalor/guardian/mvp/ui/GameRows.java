package com.dalsalor.guardian.mvp.ui;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/** Rows of a list on the game screens, laid out in full so every row is bound. */
public final class GameRows {
    private GameRows() {
    }

    public static View row(RecyclerView list, int position) {
        // Exactly 1080 wide and unbounded in height, so the list lays out every row and each
        // position gets a holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Null for a position past the adapter's data.
        return holder == null ? null : holder.itemView;
    }

    /** The rows the list's adapter holds, bound or not. */
    public static int count(RecyclerView list) {
        // Counts the data, which can hold more entries than have views.
        return ((BaseQuickAdapter) list.getAdapter()).getData().size();
    }

    public static String text(android.app.Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    public static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
