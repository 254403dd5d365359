/*
 * Turns each post of the friends feed into one row of item_friends. The constructor reads the
 * image loader once from the application's component, and every avatar and picture load uses it.
 * convert fills the texts, counts and selected states each time a row is bound, and load chooses
 * between a drawable fallback and a network load. Rows are recycled, so convert sets each view it
 * touches on both branches of every condition.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.FriendsResult;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.List;

/**
 * Binds one forum post: author, text, first picture, game, reward of a question, likes, replies
 * and whether the viewer follows the author. Taps on the like, follow and game views reach the
 * child-click listener.
 */
public class FriendsAdapter extends BaseQuickAdapter<FriendsResult.DataBeanX.DataBean, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public FriendsAdapter(Context context, @Nullable List<FriendsResult.DataBeanX.DataBean> data) {
        super(R.layout.item_friends, data);
        // The application context must be the arms App, or this cast throws when the adapter is
        // built.
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, FriendsResult.DataBeanX.DataBean item) {
        FriendsResult.DataBeanX.User user = item.getUser();
        // A post without a user gets an empty name here, and further down the unfollowed label and
        // the default avatar.
        helper.setText(R.id.tv_username, user == null ? "" : user.getNickname());
        helper.setText(R.id.tv_time, item.getTime());
        helper.setText(R.id.tv_content, item.getContent());
        helper.setText(R.id.tv_game_name, item.getGamename());
        // The game name is shown only when it is non-empty; setGone hides the view when its flag
        // is false.
        helper.setGone(R.id.tv_game_name, !TextUtils.isEmpty(item.getGamename()));
        helper.setText(R.id.tv_reward, mContext.getString(R.string.friends_reward, item.getReward()));
        // The reward line is visible for questions only.
        helper.setGone(R.id.tv_reward, item.isQuestion());
        helper.setText(R.id.tv_thumbs, mContext.getString(R.string.friends_thumbs, item.getThumbs()));
        // The selected state drives the like button's look, and only isthumbs equal to 1 counts as
        // liked.
        helper.getView(R.id.tv_thumbs).setSelected(item.getIsthumbs() == 1);
        helper.setText(R.id.tv_replies, mContext.getString(R.string.friends_replies, item.getReplies()));
        // The follow flag arrives as a string, so only the exact text "1" counts as following.
        boolean follows = user != null && "1".equals(user.getIsfollow());
        helper.setText(R.id.tv_follow, mContext.getString(follows ? R.string.friends_followed : R.string.friends_follow));
        helper.getView(R.id.tv_follow).setSelected(follows);
        load(user == null ? null : user.getUsericon(), (ImageView) helper.getView(R.id.iv_user_icon), R.drawable.user_icon);
        ImageView picture = helper.getView(R.id.iv_picture);
        // Only the first picture of the list is shown; a null or empty list hides the view.
        boolean hasPicture = item.getImglist() != null && item.getImglist().size() > 0;
        picture.setVisibility(hasPicture ? View.VISIBLE : View.GONE);
        if (hasPicture) {
            load(item.getImglist().get(0), picture, R.drawable.ic_hotcomment_default_bg);
        }
        // Registering these ids makes taps on them reach the adapter's child-click listener along
        // with the row's position.
        helper.addOnClickListener(R.id.tv_thumbs);
        helper.addOnClickListener(R.id.tv_follow);
        helper.addOnClickListener(R.id.tv_game_name);
    }

    private void load(String url, ImageView view, int fallback) {
        // An empty or null URL shows the fallback directly instead of starting a load.
        if (TextUtils.isEmpty(url)) {
            view.setImageResource(fallback);
            return;
        }
        // The fallback serves as both the placeholder while loading and the error image;
        // cacheStrategy 3 is handed to the loader unchanged.
        imageLoader.loadImage(mContext, ImageConfigImpl.builder().url(url).placeholder(fallback).errorPic(fallback)
                .cacheStrategy(3).imageView(view).build());
    }
}
