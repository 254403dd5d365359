// Stand-in for MVPArms (not served by any registry): image request settings for the Glide loader.
package com.jess.arms.http.imageloader.glide;

import android.widget.ImageView;

import com.jess.arms.http.imageloader.ImageConfig;

public class ImageConfigImpl extends ImageConfig {
    /** 0 ALL, 1 NONE, 2 RESOURCE, 3 DATA, 4 AUTOMATIC (Glide DiskCacheStrategy). */
    private int cacheStrategy;

    private ImageConfigImpl(Builder builder) {
        this.url = builder.url;
        this.imageView = builder.imageView;
        this.placeholder = builder.placeholder;
        this.errorPic = builder.errorPic;
        this.cacheStrategy = builder.cacheStrategy;
    }

    public int getCacheStrategy() {
        return cacheStrategy;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * This builder offers only URL, view, placeholder, error image and cache strategy, fewer
     * settings than the MVPArms builder, which also covers transformations.
     */
    public static final class Builder {
        private String url;
        private ImageView imageView;
        private int placeholder;
        private int errorPic;
        private int cacheStrategy = 4;

        private Builder() {
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder placeholder(int placeholder) {
            this.placeholder = placeholder;
            return this;
        }

        public Builder errorPic(int errorPic) {
            this.errorPic = errorPic;
            return this;
        }

        public Builder cacheStrategy(int cacheStrategy) {
            this.cacheStrategy = cacheStrategy;
            return this;
        }

        public Builder imageView(ImageView imageView) {
            this.imageView = imageView;
            return this;
        }

        public ImageConfigImpl build() {
            return new ImageConfigImpl(this);
        }
    }
}
