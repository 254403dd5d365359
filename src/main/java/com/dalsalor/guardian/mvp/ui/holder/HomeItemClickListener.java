package com.dalsalor.guardian.mvp.ui.holder;

import android.view.View;

/**
 * A tap in a home block: data is the block's platekey (header), a game (item) or the block's
 * recommend (footer); type is the holder's headerClickType, itemClickType or footerClickType.
 */
public interface HomeItemClickListener {
    void onClick(View v, Object data, int type);
}
