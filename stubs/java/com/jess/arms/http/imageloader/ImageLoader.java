// Stand-in for MVPArms (not served by any registry): loads an image into an ImageView with Glide.
package com.jess.arms.http.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;

public class ImageLoader {

    public <T extends ImageConfig> void loadImage(Context context, T config) {
        RequestOptions options = new RequestOptions()
                .placeholder(config.getPlaceholder())
                .error(config.getErrorPic());
        if (config instanceof ImageConfigImpl) {
            options = options.diskCacheStrategy(toDiskCacheStrategy(((ImageConfigImpl) config).getCacheStrategy()));
        }
        // This stub calls Glide itself, unlike MVPArms, whose ImageLoader hands the config to a
        // pluggable loading strategy.
        Glide.with(context).load(config.getUrl()).apply(options).into(config.getImageView());
    }

    private static DiskCacheStrategy toDiskCacheStrategy(int strategy) {
        switch (strategy) {
            case 0:
                return DiskCacheStrategy.ALL;
            case 1:
                return DiskCacheStrategy.NONE;
            case 2:
                return DiskCacheStrategy.RESOURCE;
            case 3:
                return DiskCacheStrategy.DATA;
            default:
                return DiskCacheStrategy.AUTOMATIC;
        }
    }
}
