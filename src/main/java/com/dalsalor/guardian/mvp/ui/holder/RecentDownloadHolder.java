/*
 * Binds a recent game's name into a list row; setData writes only the name text and leaves the
 * bound icon view unchanged.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;

public class RecentDownloadHolder extends com.jess.arms.base.BaseHolder<String> {

    @BindView(R.id.rcv_game_icon)
    ImageView mRcvGameIcon;

    @BindView(R.id.rcv_game_name)
    TextView mRcvGameName;

    @Override
    public void setData(String data, int position) {
        mRcvGameName.setText(data);
    }

    /**
     * Hands the base holder a null view, unlike the View constructor below.
     */
    protected RecentDownloadHolder() {
        super(null);
    }

    /** A recent game's row: its name (rcv_game_name). */
    public RecentDownloadHolder(android.view.View itemView) {
        super(itemView);
    }
}
