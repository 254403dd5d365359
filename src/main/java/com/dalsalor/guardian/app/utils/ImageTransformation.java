/*
 * A Glide bitmap transformation that centre-crops to the requested size and then rounds the
 * corners. The radius is fixed at construction as 8 dp in pixels. Equality, hash and disk cache
 * key all include the radius, so Glide keeps separate cached results for different densities.
 */
package com.dalsalor.guardian.app.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation for game icons: centre-cropped with rounded corners (8 dp).
 */
public class ImageTransformation extends BitmapTransformation {
    private static final String ID = "com.dalsalor.guardian.app.utils.ImageTransformation";
    private final int radius;

    public ImageTransformation(Context context) {
        // At density 3 this is 24 px.
        radius = DensityUtils.dip2px(context, 8);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are rounded at the final output size, not the source
        // size.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ImageTransformation && ((ImageTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
