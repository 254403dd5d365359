/*
 * Shows a game's comments in a list with a custom load-more footer, and convert fills each row
 * from a CommentItem. The folded state lives in the unfolded set, keyed by comment id, rather than
 * in the views. A recycled row therefore shows the state of whichever comment it now binds.
 * convert applies that state through showFolded, and the row's toggle click updates the set and
 * the views together. stars builds the rating text, and rows of type 0 that have pictures get a
 * nested three-column image grid.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.CommentItem;
import com.jess.arms.base.App;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of a game's comments: author, stars, text, pictures (rows of type 0), reply and like counts.
 * Text longer than {@link #FOLD_LENGTH} characters starts folded to three lines; "全文"/"收起"
 * unfolds and folds it. Taps on the author (rl), the reply count (ll_comment) and the like button
 * (ll_upvpote) go to the fragment's child-click listener.
 */
public class GameCommentAdapter extends BaseQuickAdapter<CommentItem, BaseViewHolder> {
    /**
     * A comment longer than this many Java chars gets the expand toggle; for example, 61 chars
     * shows it and 60 does not.
     */
    static final int FOLD_LENGTH = 60;

    private final Context context;
    private final AppComponent appComponent;
    private final ImageLoader imageLoader;
    /** Ids of the comments the user has unfolded. */
    private final Set<String> unfolded = new HashSet<>();

    public GameCommentAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<CommentItem> data) {
        super(layoutResId, data);
        this.context = context;
        appComponent = ((App) context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        // Replaces the library's default footer with CommentLoadMoreView for this list.
        setLoadMoreView(new CommentLoadMoreView());
    }

    @Override
    protected void convert(final BaseViewHolder helper, CommentItem item) {
        // Each CommentItem must carry a non-null comment, since every line below reads from it.
        final AllGameCommentResult.Result.Comment comment = item.getComment();
        helper.setText(R.id.tv_nickname, comment.getNickname())
                .setText(R.id.tv_time, comment.getTime())
                .setText(R.id.tv_star, stars(comment.getStar()))
                .setText(R.id.tv_content, comment.getContent())
                .setText(R.id.tv_comment_count, String.valueOf(comment.getReplies()))
                .setText(R.id.tv_upvote_count, String.valueOf(comment.getThumbs()));
        // Only a thumb_status of 1 marks the like icon as selected.
        helper.getView(R.id.iv_upvote).setSelected(comment.getThumb_status() == 1);
        ImageView icon = helper.getView(R.id.iv_user_icon);
        if (TextUtils.isEmpty(comment.getUsericon())) {
            icon.setImageResource(R.drawable.user_icon);
        } else {
            imageLoader.loadImage(context, ImageConfigImpl.builder().url(comment.getUsericon())
                    .placeholder(R.drawable.user_icon).errorPic(R.drawable.user_icon).imageView(icon).build());
        }

        final TextView content = helper.getView(R.id.tv_content);
        final TextView expand = helper.getView(R.id.tv_expand);
        // A short comment hides the toggle but still gets a max-lines setting from showFolded on
        // the next line.
        boolean foldable = comment.getContent() != null && comment.getContent().length() > FOLD_LENGTH;
        expand.setVisibility(foldable ? View.VISIBLE : View.GONE);
        // A comment starts folded until its id is in unfolded, and the set outlives row recycling.
        showFolded(content, expand, !unfolded.contains(comment.getId()));
        // A fresh listener on every bind captures this row's comment and views, so a recycled row
        // never toggles the comment it showed before.
        expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Being in the set means the comment is currently unfolded, so the tap folds it.
                // For example, a folded comment is absent from the set, gets added, and
                // showFolded(false) lifts the line limit.
                boolean fold = unfolded.contains(comment.getId());
                if (fold) {
                    unfolded.remove(comment.getId());
                } else {
                    unfolded.add(comment.getId());
                }
                showFolded(content, expand, fold);
            }
        });

        RecyclerView images = helper.getView(R.id.rcv_comment_img);
        if (item.getType() == 0 && comment.getImglist() != null) {
            images.setVisibility(View.VISIBLE);
            // A new layout manager and image adapter are created on every bind, with the grid
            // fixed at 3 columns.
            images.setLayoutManager(new GridLayoutManager(context, 3));
            images.setAdapter(new CommentImageAdapter(context, R.layout.item_comment_image1, comment.getImglist()));
        } else {
            images.setVisibility(View.GONE);
        }
        // Taps on rl, ll_comment and ll_upvpote reach the child-click listener along with the
        // position, and these ids must match the layout exactly as spelled.
        helper.addOnClickListener(R.id.rl).addOnClickListener(R.id.ll_comment).addOnClickListener(R.id.ll_upvpote);
    }

    /**
     * Folded means 3 lines and the expand label; unfolded lifts the limit and shows the fold
     * label.
     */
    private static void showFolded(TextView content, TextView expand, boolean folded) {
        content.setMaxLines(folded ? 3 : Integer.MAX_VALUE);
        expand.setText(folded ? R.string.comment_expand : R.string.comment_fold);
    }

    /** "★★★☆☆" for 3 of 5 stars; nothing for a reply (0 stars). */
    static String stars(int star) {
        // Any star count of zero or less gives empty text.
        if (star <= 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // The result is always 5 symbols. A count above 5 fills all of them, so 7 gives ★★★★★,
        // while 1 gives ★☆☆☆☆.
        for (int i = 1; i <= 5; i++) {
            sb.append(i <= star ? '★' : '☆');
        }
        return sb.toString();
    }

    /** The load-more row under the comments: a "loading" text, and "no more" at the end. */
    public static class CommentLoadMoreView extends LoadMoreView {
        @Override
        public int getLayoutId() {
            return R.layout.view_comment_load_more;
        }

        @Override
        protected int getLoadingViewId() {
            return R.id.tv_load_more_loading;
        }

        @Override
        protected int getLoadFailViewId() {
            // 0 means there is no fail view id, so this footer defines no failed state of its own.
            return 0;
        }

        @Override
        protected int getLoadEndViewId() {
            return R.id.tv_load_more_end;
        }
    }
}
