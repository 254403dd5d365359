/*
 * Binds one search result string into a list row as the game name; the icon view is bound but
 * setData never touches it, so it keeps whatever it already shows.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;

public class ChargeSearchHolder extends com.jess.arms.base.BaseHolder<String> {

    @BindView(R.id.rcv_game_icon)
    ImageView mRcvGameIcon;

    @BindView(R.id.rcv_game_name)
    TextView mRcvGameName;

    @Override
    public void setData(String data, int position) {
        mRcvGameName.setText(data);
    }

    protected ChargeSearchHolder() {
        super(null);
    }
}
