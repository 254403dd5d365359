/*
 * Binds each game in the home grid to a name and an icon, taking the app's image loader once in
 * the constructor. The application context must be the arms App, or that cast fails at
 * construction.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

/**
 * Describe: 首页女生最爱Adapter (HomeGirlMostHolder's three-column grid): icon and name.
 */
public class HomeGirlMostAdapter extends BaseQuickAdapter<HomeDataResult.DataBean.ListBean, BaseViewHolder> {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;

    public HomeGirlMostAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        imageLoader = ((com.jess.arms.base.App) context.getApplicationContext()).getAppComponent().imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataResult.DataBean.ListBean item) {
        helper.setText(R.id.home_girl_name_tv, item.getGamename());
        ImageView icon = helper.getView(R.id.home_girl_icon_img);
        // A game with an icon URL loads it, using the game default as placeholder and error image.
        // A game without one shows a different drawable, the hot-comment background.
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(context, ImageConfigImpl.builder().url(item.getGameicon())
                    .placeholder(R.mipmap.icon_game_default).errorPic(R.mipmap.icon_game_default)
                    .cacheStrategy(3).imageView(icon).build());
        } else {
            icon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
