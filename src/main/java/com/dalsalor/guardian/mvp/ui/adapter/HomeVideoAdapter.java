/*
 * Renders home-page video rows: convert casts each item, and bindVideo sets the name, description
 * and size text, loads the game icon, shows or hides the tag list, and rebuilds the video player.
 * Each binding empties the row's video container and adds a fresh MyVideoView sized to the screen
 * width at 16:9. The player is set up with the item's URL and name, and its thumbnail gets the
 * item's cover image. A click on the detail area opens GameInfoActivity with the game's id, icon
 * and name.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalsalor.common.utils.ScreenTools;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.Entity;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.widget.MyVideoView;
import com.dalsalor.guardian.mvp.ui.widget.TagContainerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

/**
 * Describe：首页视频Adapter
 */

public class HomeVideoAdapter extends BaseQuickAdapter {

    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private Context context;
    private com.jess.arms.di.component.AppComponent appComponent;
    /**
     * Reads no recharge status. The context kept here creates players, measures the screen and
     * starts the detail activity.
     */
    public HomeVideoAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<HomeDataResult.DataBean.ListBean> data) {
        super(layoutResId, data);
        this.context = context;
        // The application context must be a com.jess.arms.base.App or this cast throws
        // ClassCastException.
        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be ListBean or this cast throws ClassCastException.
        bindVideo(helper,(HomeDataResult.DataBean.ListBean)item);
    }

    protected void bindVideo(BaseViewHolder helper,final HomeDataResult.DataBean.ListBean item){
        //视频资源
        Entity entity = new Entity();
        entity.resource = item.getUrl();
        entity.thumb = item.getImg();

        //游戏图标
        ImageView mIvThumb = helper.getView(R.id.img_game_icon);
        //标签
        TagContainerView mTagGameList = helper.getView(R.id.tag_game_list);

        //游戏名称
        helper.setText(R.id.tv_game_name, item.getGamename())
            //游戏描述
            .setText(R.id.tv_admin_desc, item.getAdmin_desc())
            //游戏大小
            .setText(R.id.tv_game_size, "大小: "+ item.getSize());

        //加载游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())) {
            // Uses the current activity as the load context when there is one, otherwise the
            // application.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url((item.getGameicon()))
                            .cacheStrategy(3)
                            .imageView(mIvThumb)
                            .build());
        }else{
            // An empty icon URL sets only the background drawable of the icon view.
            mIvThumb.setBackgroundResource(R.drawable.ic_hotcomment_default_bg);
        }
        //游戏标签
        if(item.getTaglist() != null && item.getTaglist().size() > 0){
            // Tags are shown only for a non-empty list and are limited to one line.
            mTagGameList.setVisibility(View.VISIBLE);
            mTagGameList.setTags(item.getTaglist());
            mTagGameList.setMaxLines(1);
        }else{
            mTagGameList.setVisibility(View.GONE);
        }
        //视频栏
        RelativeLayout adLayout = helper.getView(R.id.video_ad_layout);
        // Removes the player from the previous binding before a new one is added, so a reused row
        // holds one player.
        adLayout.removeAllViews();
        MyVideoView jcVideoPlayerStandard = new MyVideoView(context);
        //传递参数
        jcVideoPlayerStandard.setParams(item.getGamename(),item.getClassifygameid(),item.getUrl());
        // Requires the adapter's context to be an Activity; any other Context makes this cast
        // throw ClassCastException.
        int width = ScreenTools.getWindowsWidth((Activity) context);// 屏幕宽
        // Integer 16:9 height: a width of 1080 gives 9 * 1080 / 16 = 607 after truncation.
        int height = 9 * width / 16;
        jcVideoPlayerStandard.setLayoutParams(new RelativeLayout.LayoutParams(width, height));

        jcVideoPlayerStandard.setUp(item.getUrl(), 1
                , item.getGamename());
        // The player is added only after its layout params and source are set.
        adLayout.addView(jcVideoPlayerStandard);
        // The cover loads into the player's thumbImageView; an empty img leaves that thumbnail
        // unset.
        if(!TextUtils.isEmpty(item.getImg())){
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder()
                            .url((item.getImg()))
                            .cacheStrategy(3)
                            .imageView(jcVideoPlayerStandard.thumbImageView)
                            .build());
        }
        // A new listener is set on each bind, replacing the one from the view's earlier binding.
        // It captures this row's item, which is why the parameter is final.
        helper.getView(R.id.rl_detail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GameInfoActivity.class);
                // The id is turned into a string by prepending an empty string; platformid is
                // always sent as "0".
                intent.putExtra("gameId",""+item.getClassifygameid());
                intent.putExtra("gameIcon",item.getGameicon());
                intent.putExtra("gameName",item.getGamename());
                intent.putExtra("platformid","0");
                context.startActivity(intent);
            }
        });
    }
}
