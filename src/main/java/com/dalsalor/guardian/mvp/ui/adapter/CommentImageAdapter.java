/*
 * Shows a list of image URL strings as comment pictures. convert forwards each string to
 * bindImage, which asks the app-wide image loader to fill the iv_comment view. The constructor
 * takes the loader and component from the application context, which must be the framework's App
 * type.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.dalsalor.guardian.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class CommentImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context context;
    private com.jess.arms.http.imageloader.ImageLoader imageLoader;
    private com.jess.arms.di.component.AppComponent appComponent;


    public CommentImageAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
        this.context = context;

        appComponent = ((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent();
        imageLoader = appComponent.imageLoader();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindImage(helper, item);
    }

    protected void bindImage(BaseViewHolder helper, String item) {
        // A null or empty URL skips loading, and the view is not cleared, so a recycled row keeps
        // whatever picture it last showed.
        if (!TextUtils.isEmpty(item)) {
            // The load runs against the current activity when there is one and falls back to the
            // application otherwise. A failed load shows the default comment background.
            imageLoader.loadImage(appComponent.appManager().getCurrentActivity() == null ?  appComponent.application():appComponent.appManager().getCurrentActivity(), com.jess.arms.http.imageloader.glide.ImageConfigImpl.builder()
                    .url(item)
                    .errorPic(R.drawable.ic_hotcomment_default_bg)
                    .cacheStrategy(3)
                    .imageView((ImageView) helper.getView(R.id.iv_comment))
                    .build());
        }
    }
}
