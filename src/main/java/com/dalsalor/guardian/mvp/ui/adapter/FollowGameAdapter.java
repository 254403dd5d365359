/*
 * Binds each followed game into a row: the name, an icon loaded through the shared ImageLoader,
 * and a follow control that is always drawn as selected. No per-item follow flag is read; every
 * entry in this list is shown as followed. Taps on the follow control are registered as child
 * clicks for the adapter's child-click listener.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FollowGameListResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class FollowGameAdapter extends BaseQuickAdapter<FollowGameListResult.Result.GameMessage,BaseViewHolder> {
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于图片加载
    private String followFlag = "1";
    public FollowGameAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FollowGameListResult.Result.GameMessage> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, FollowGameListResult.Result.GameMessage item) {
        bindFollowGame(helper,item);
    }


    protected void bindFollowGame(BaseViewHolder helper, FollowGameListResult.Result.GameMessage item) {
        helper.setText(R.id.tv_game_name, item.getGamename());

        //加载游戏图标
        ImageView gameIcon = (ImageView) helper.getView(R.id.iv_game_icon);
        if (!TextUtils.isEmpty(item.getGameicon())){
            // The load context is the current activity, or the application when no activity is
            // current.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(item.getGameicon()).cacheStrategy(3).imageView(gameIcon).build());
        }else {
            // An empty or null icon URL shows the user_icon drawable as the fallback.
            gameIcon.setImageResource(R.drawable.user_icon);
        }

        helper.addOnClickListener(R.id.rl_follow);

        //列表中的游戏都显示为已关注
        RelativeLayout mFollow = (RelativeLayout) helper.getView(R.id.rl_follow);
        ImageView mCancel = (ImageView) helper.getView(R.id.iv_cancel);

        // Selected is set unconditionally, so a game stays drawn as followed for as long as it is
        // in the list data.
        mFollow.setSelected(true);
        mCancel.setSelected(true);
    }
}
