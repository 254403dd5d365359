/*
 * Binds each fan from FansListResult into a row: the game name, the nickname, an optional game
 * icon, the user avatar with a VIP badge and border colour, and the follow toggle state. Images go
 * through the shared ImageLoader, using the current activity or, when there is none, the
 * application. The VIP level string picks both the badge drawable and the border colour of the
 * IdentityImageView. The item's isfollow flag, compared with "1", decides whether the follow
 * control and its cancel icon are drawn selected, and follow taps are only registered as child
 * clicks.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FansListResult;
import com.dalsalor.guardian.mvp.ui.widget.IdentityImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

public class FansAdapter extends BaseQuickAdapter<FansListResult.DataBeanX.DataBean,BaseViewHolder> {
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于图片加载
    /**
     * This is the isfollow value that means the fan is already followed; the check calls equals on
     * this field, so a null isfollow counts as not followed.
     */
    private String followFlag = "1";
    public FansAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<FansListResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, FansListResult.DataBeanX.DataBean item) {
        bindFan(helper,item);
    }


    protected void bindFan(BaseViewHolder helper, FansListResult.DataBeanX.DataBean item) {
        // An empty or null game name shows the placeholder "无", so the field never keeps text from
        // a recycled row.
        if (TextUtils.isEmpty(item.getGamename())){
            helper.setText(R.id.tv_game_name, "无");
        }else {
            helper.setText(R.id.tv_game_name, item.getGamename());
        }

        helper.setText(R.id.tv_username, item.getNickname());
        ImageView gameIcon = (ImageView) helper.getView(R.id.iv_game_icon);
        //加载游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())){
            // The icon is made visible again here because a recycled row may have been set to GONE
            // by the empty-URL branch.
            gameIcon.setVisibility(View.VISIBLE);
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(item.getGameicon()).cacheStrategy(3).imageView(gameIcon).build());
        }else {
            gameIcon.setVisibility(View.GONE);
        }

        //加载用户头像
        IdentityImageView userIcon = (IdentityImageView) helper.getView(R.id.user_icon_img);
        if (!TextUtils.isEmpty(item.getUsericon())){
            // The avatar goes into the IdentityImageView's big circle, leaving the small circle
            // for the VIP badge.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity()==null?appComponent.application():appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(item.getUsericon()).cacheStrategy(3).imageView(userIcon.getBigCircleImageView()).build());
        }else {
            userIcon.getBigCircleImageView().setImageResource(R.drawable.user_icon);
        }

        String vipLevel;
        // A missing level is treated as "VIP0", so the row gets the lowest badge instead of
        // keeping one from a recycled row.
        if (TextUtils.isEmpty(item.getVip_level())) {
            vipLevel = "VIP0";
        } else {
            vipLevel = item.getVip_level();
        }
        // Only the exact strings "VIP0" to "VIP6" match; any other value, such as "VIP7" or
        // "vip1", hits no case and leaves the badge and border as they were.
        switch (vipLevel) {
            case "VIP0":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip0);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip0));
                break;
            case "VIP1":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip1);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip1));
                break;
            case "VIP2":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip2);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip2));
                break;
            case "VIP3":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip3);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip3));
                break;
            case "VIP4":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip4);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip4));
                break;
            case "VIP5":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip5);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip5));
                break;
            case "VIP6":
                userIcon.getSmallCircleImageView().setImageResource(R.drawable.ic_user_vip6);
                userIcon.setBorderColor(context.getResources().getColor(R.color.user_icon_bg_vip6));
                break;
        }
        helper.addOnClickListener(R.id.rl_follow);

        //判断关注状态
        RelativeLayout mFollow = (RelativeLayout) helper.getView(R.id.rl_follow);
        ImageView mCancel = (ImageView) helper.getView(R.id.iv_cancel);
        // The selected state of both views drives how they look; for example, isfollow "1" selects
        // both, while "0" or null deselects both.
        if (followFlag.equals(item.getIsfollow())){
            mFollow.setSelected(true);
            mCancel.setSelected(true);
        }else {
            mFollow.setSelected(false);
            mCancel.setSelected(false);
        }
    }
}
