/*
 * Binds rows of a hot-comment list, each showing a game's name, short description, a score badge
 * drawn on a tag image view, and a picture from the network. The constructor takes the
 * AppComponent from the application context and keeps its ImageLoader. convert hands every row to
 * bindGameItem, which fills the text first and then either starts an asynchronous image load or
 * sets the default drawable.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dalsalor.common.utils.LogUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.ImageLoader;

import java.util.List;

import net.wujingchao.android.view.SimpleTagImageView;

public class HotCommentAdapter extends BaseQuickAdapter<HotCommentResult.DataBeanX.DataBean, BaseViewHolder> {
    private AppComponent appComponent;
    private ImageLoader imageLoader;

    public HotCommentAdapter(Context context, @LayoutRes int layoutResId,
                             @Nullable List<HotCommentResult.DataBeanX.DataBean> data) {
        super(layoutResId, data);
        // The cast requires the application object to extend com.jess.arms.base.App; any other
        // Application class makes the constructor throw ClassCastException.
        appComponent = ((com.jess.arms.base.App) (context.getApplicationContext())).getAppComponent();//获取引用
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, HotCommentResult.DataBeanX.DataBean item) {
        bindGameItem(helper, item);
    }

    protected void bindGameItem(BaseViewHolder holder, HotCommentResult.DataBeanX.DataBean itemData) {
        // The row layout must hold a SimpleTagImageView under this id, or the cast fails for every
        // row.
        SimpleTagImageView tagImage = (SimpleTagImageView) holder.getView(R.id.rcv_hotcomment_game_icon);

        // Text and badge errors are caught here, so a failure while setting them is logged and the
        // picture below is still bound for the row.
        try {
            holder.setText(R.id.rcv_hotcomment_game_name, itemData.getGamename())
                    .setText(R.id.rcv_hotcomment_game_describe, itemData.getShortdesc());
            // The score is concatenated with the suffix 分, so a score of 8 shows as "8分" on the
            // tag.
            tagImage.setTagText(itemData.getScore()+ "分");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.getInstance();
            LogUtils.d("", "设置出错！！！！！");
        }

        //异步加载网络图片示例

        if (!TextUtils.isEmpty(itemData.getPictures())) {
            // Uses the value from appComponent.appManager().getCurrentActivity() when it is non-null, otherwise falls back
            // to appComponent.application(). The default drawable serves as both placeholder and error
            // image.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ? appComponent.application() : appComponent.appManager().getCurrentActivity(),
                    com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder().url(itemData.getPictures())
                            .placeholder(R.drawable.ic_hotcomment_default_bg)
                            .errorPic(R.drawable.ic_hotcomment_default_bg)
                            .cacheStrategy(3)
                            .imageView(tagImage)
                            .build());
        } else {
            // Setting the default drawable explicitly matters because rows are recycled: without
            // it, a row with no picture URL would keep the image of the item it showed before.
            tagImage.setImageResource(R.drawable.ic_hotcomment_default_bg);
        }
    }
}
