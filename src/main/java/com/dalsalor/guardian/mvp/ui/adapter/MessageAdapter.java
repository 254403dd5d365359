/*
 * Binds one comment-style message per row: text fields, a tag image picked from the status, the
 * game icon, a five-column thumbnail grid and an expandable list of sub-comments. Tapping a
 * thumbnail opens ViewBigImageActivity with the message's full image list and the tapped position.
 * Tapping the scroll button animates the sub-comment list open or shut through ExpandAnimator. The
 * grid and sub-comment adapters are created anew on every bind, so each row shows the current
 * item's data.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.app.utils.ExpandAnimator;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.ArrayList;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageResult.MessageData.Message,BaseViewHolder> {
    private Context context;
    private AppComponent appComponent;
    private ImageLoader imageLoader;//用于图片加载

    public MessageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<MessageResult.MessageData.Message> data) {
        super(layoutResId, data);
        this.context = context;
        this.appComponent = ((App) context.getApplicationContext()).getAppComponent();
        this.imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageResult.MessageData.Message item) {
        bindMessage(helper,item);
    }


    protected void bindMessage(BaseViewHolder helper, MessageResult.MessageData.Message item) {
        // The review count is turned into text with "" +, while the other values are passed to
        // setText as they are.
        helper
                .setText(R.id.tv_game_name, item.getGamename())
                .setText(R.id.tv_message_title, item.getStatus())
                .setText(R.id.tv_times, item.getCreate_time())
                .setText(R.id.tv_message_content, item.getContent())
                .setText(R.id.tv_upvote_count, item.getThumbs())
                .setText(R.id.tv_comment_count,""+item.getReview());
        ImageView imageView = helper.getView(R.id.iv_tag);
        // "原创" is checked before "精华", so a status containing both shows the original tag; any
        // other status hides the tag but keeps its space.
        if (item.getStatus().contains("原创")){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.comments_original);
        }else if (item.getStatus().contains("精华")){
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.comments_essence);
        }else {
            imageView.setVisibility(View.INVISIBLE);
        }
        //加载游戏图标
        if (!TextUtils.isEmpty(item.getGameicon())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(item.getGameicon()).cacheStrategy(3).imageView((ImageView) helper.getView(R.id.iv_game_icon)).build());
        } else {
            ((ImageView) helper.getView(R.id.iv_game_icon)).setImageResource(R.drawable.icon_game_default);
        }
        // A null or empty imglist removes the grid with GONE, so rows without images take no space
        // for it.
        if (item.getImglist() != null && item.getImglist().size() > 0) {
            helper.getView(R.id.rcv_grid).setVisibility(View.VISIBLE);
            RecyclerView mRecyclerView;
            GridLayoutManager gridLayoutManager;
            CommentImageAdapter mGridAdapter;
            mRecyclerView = (RecyclerView) helper.getView(R.id.rcv_grid);
            // Five thumbnails go in each grid row; for example, seven images fill one row and two
            // cells of a second.
            gridLayoutManager = new GridLayoutManager(appComponent.appManager().getCurrentActivity(), 5);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            mGridAdapter = new CommentImageAdapter(context, R.layout.item_comment_image1, item.getImglist());
            mRecyclerView.setAdapter(mGridAdapter);
            mGridAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Log.e("pos",position+"");
                    Bundle bundle = new Bundle();
                    // The extras are a fixed "selet" of 2, the tapped index as "code" (tapping the
                    // third thumbnail sends 2) and the message's image list as "imageuri".
                    bundle.putInt("selet", 2);
                    bundle.putInt("code", position);
                    bundle.putStringArrayList("imageuri", (ArrayList<String>) item.getImglist());
                    Intent intent = new Intent(appComponent.appManager().getCurrentActivity(), ViewBigImageActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        } else {
            helper.getView(R.id.rcv_grid).setVisibility(View.GONE);
        }
        RecyclerView subCommentView = (RecyclerView) helper.getView(R.id.rcv_sub_comment);
        ImageView scrollButton = (ImageView) helper.getView(R.id.btn_scroll);
        // The scroll button is shown only when there is at least one sub-comment, and those
        // sub-comments get their own vertical list.
        if (item.getSon() != null && item.getSon().size() > 0) {
            scrollButton.setVisibility(View.VISIBLE);
            subCommentView.setLayoutManager(new LinearLayoutManager(context));
            subCommentView.setAdapter(new SubCommentAdapter(context, R.layout.rcv_my_sub_comment_item, item.getSon()));
        } else {
            // INVISIBLE keeps the button's space so rows align, while the empty sub-comment list
            // is removed with GONE.
            scrollButton.setVisibility(View.INVISIBLE);
            helper.getView(R.id.rcv_sub_comment).setVisibility(View.GONE);
        }
        // Registers tv_regulation as a child-click view for the adapter's child-click listener.
        helper.addOnClickListener(R.id.tv_regulation);
        // The animation length grows by 100 per sub-comment; for example, 3 sub-comments give 300.
        scrollButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //展开或收起子评论列表
                ExpandAnimator.of(context, subCommentView, scrollButton, 100 * item.getSon().size()).toggle();
            }
        });
    }
}
