/*
 * Binds one hot-comment search result into a row: game name, short description, a score tag drawn
 * on the picture, and the picture itself. The picture is loaded through the app-wide image loader.
 * The View constructor fetches that loader and builds the one-decimal score format that setData
 * reuses for every row.
 */
package com.dalsalor.guardian.mvp.ui.holder;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

import java.text.DecimalFormat;

import net.wujingchao.android.view.SimpleTagImageView;

public class SearchHotCommnetHolder extends com.jess.arms.base.BaseHolder<SearchHotCommentResult.DataBeanX.DataBean> {

    @BindView(R.id.rcv_hotcomment_game_icon)
    SimpleTagImageView mRcvEssenceIcon;

    @BindView(R.id.rcv_hotcomment_game_name)
    TextView mRcvEssenceName;

    @BindView(R.id.rcv_hotcomment_game_describe)
    TextView mRcvEssenceDescribe;

    private com.jess.arms.di.component.AppComponent appComponent;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;

    DecimalFormat scoreFormat;

    @Override
    public void setData(SearchHotCommentResult.DataBeanX.DataBean data, int position) {

        mRcvEssenceName.setText(data.getGamename());
        mRcvEssenceDescribe.setText(data.getShortdesc());
        // The score must be numeric; a missing or non-numeric score leaves the tag empty.
        String score = "";
        // Example: "8.5" shows "8.5分" and "9" shows "9.0分". The tag is set on every bind, so an
        // empty score clears the previous row's tag.
        if (!TextUtils.isEmpty(data.getScore())) {
            try {
                Double socreTmp = Double.parseDouble(data.getScore());
                score = scoreFormat.format(socreTmp) + "分";
            } catch (NumberFormatException e) {
                score = "";
            }
        }
        mRcvEssenceIcon.setTagText(score);

        if (!TextUtils.isEmpty(data.getPictures())) {
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    ImageConfigImpl.builder().url(data.getPictures()).placeholder(R.drawable.ic_hotcomment_default_bg) //占位图
                            .errorPic(R.drawable.ic_hotcomment_default_bg) //错误图
                            .cacheStrategy(3) //缓存策略
                            .imageView(mRcvEssenceIcon).build());

        } else {
            // Without a picture URL the row shows the same default image used as placeholder and
            // error image, so a reused row does not keep the previous picture.
            mRcvEssenceIcon.setImageDrawable(new BitmapDrawable());
            mRcvEssenceIcon.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }

    /**
     * Leaves the component, loader and score format unset. setData needs them, and only the View
     * constructor provides them.
     */
    protected SearchHotCommnetHolder() {
        super(null);
    }

    /** A row of the hot comment search results, with a one-decimal score tag. */
    public SearchHotCommnetHolder(android.view.View itemView) {
        super(itemView);
        appComponent = ((com.jess.arms.base.App) itemView.getContext().getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
        scoreFormat = new DecimalFormat("0.0");
    }
}
