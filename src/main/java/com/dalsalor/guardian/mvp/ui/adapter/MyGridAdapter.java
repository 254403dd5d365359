/*
 * Nine-grid image adapter that, on a thumbnail tap, opens ViewBigImageActivity with the full-size
 * URLs of all images and the tapped index. The URL list is built once in the constructor from each
 * ImageInfo's big image URL, in the same order as the grid.
 */
package com.dalsalor.guardian.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.guardian.mvp.ui.activity.ViewBigImageActivity;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyGridAdapter extends NineGridViewAdapter {

    private Context context;
    /**
     * Holds URL strings in ImageInfo order, so a grid index also indexes this list.
     */
    private ArrayList imageUris;

    public MyGridAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
        this.context = context;

        imageUris = new ArrayList<>();
        for (ImageInfo info : imageInfo) {
            imageUris.add(info.getBigImageUrl());
        }
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> list) {
        super.onImageItemClick(context, nineGridView, index, list);
        Bundle bundle = new Bundle();
        bundle.putInt("selet",2);
        bundle.putInt("code",index);
        bundle.putStringArrayList("imageuri", imageUris);
        // The intent's source context is the current activity from the app manager, which needs
        // the application to be an App subclass or the cast throws; the start itself goes through
        // the constructor's context.
        Intent intent = new Intent(((com.jess.arms.base.App)context.getApplicationContext()).getAppComponent().appManager().getCurrentActivity(), ViewBigImageActivity.class);
        intent.putExtras(bundle);
        this.context.startActivity(intent);
    }
}
