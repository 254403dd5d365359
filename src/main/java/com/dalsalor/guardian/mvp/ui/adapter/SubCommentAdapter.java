/*
 * Fills each reply row of the given layout with the reply's nickname, content and time through
 * BaseQuickAdapter's convert callback.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;

import java.util.List;

/**
 * The replies under one of the user's comments (MessageAdapter): who replied, what, and when.
 */
public class SubCommentAdapter extends BaseQuickAdapter<AllGameCommentResult.Result.Comment, BaseViewHolder> {

    /**
     * The context is not used; only the layout id and the initial list reach the base adapter.
     */
    public SubCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<AllGameCommentResult.Result.Comment> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllGameCommentResult.Result.Comment item) {
        // The nickname gets a full-width colon so it reads as a prefix to the content next to it.
        helper.setText(R.id.tv_sub_nickname, item.getNickname() + "：")
                .setText(R.id.tv_sub_content, item.getContent())
                .setText(R.id.tv_sub_time, item.getTime());
    }
}
