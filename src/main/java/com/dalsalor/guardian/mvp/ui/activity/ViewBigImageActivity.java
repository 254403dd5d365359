/*
 * Builds one ImageView per url in a ViewPager and loads each one through the app component's image
 * loader, using the same drawable as placeholder and error image. The page count is the url list's
 * size, so a missing extra gives an empty pager. Both page changes and the starting index go
 * through showIndex, which writes the one-based position and the total into the index text whether
 * or not that text is visible.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.App;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.http.imageloader.glide.ImageConfigImpl;
import com.jess.arms.mvp.IPresenter;

import java.util.ArrayList;

/**
 * Full-size viewer of a comment's or a message's images: extras "imageuri" (the image urls),
 * "code" (the index to open at) and "selet" (2 = a list, with an "n/total" indicator). A tap on an
 * image closes the viewer.
 */
public class ViewBigImageActivity extends BaseActivity<IPresenter> {

    ViewPager mPager;
    TextView mIndexTv;
    ArrayList<String> imageList;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_view_big_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A missing extra is replaced by an empty list, so getCount and showIndex never
        // dereference null.
        imageList = getIntent().getStringArrayListExtra("imageuri");
        if (imageList == null) {
            imageList = new ArrayList<>();
        }
        mPager = (ViewPager) findViewById(R.id.big_image_pager);
        mIndexTv = (TextView) findViewById(R.id.tv_big_image_index);
        // The indicator is shown only when "selet" is 2; the default of 1 hides it.
        mIndexTv.setVisibility(getIntent().getIntExtra("selet", 1) == 2 ? View.VISIBLE : View.GONE);
        mPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return imageList.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page is keyed by its ImageView itself, which instantiateItem returns.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new view is made for each page and removed in destroyItem, so only the pages
                // the pager keeps alive hold views.
                ImageView image = new ImageView(ViewBigImageActivity.this);
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // PagerAdapter requires instantiateItem to add the page to the container itself;
                // the pager does not add it.
                container.addView(image);
                ((App) getApplication()).getAppComponent().imageLoader().loadImage(ViewBigImageActivity.this,
                        ImageConfigImpl.builder().url(imageList.get(position))
                                .placeholder(R.drawable.ic_hotcomment_default_bg)
                                .errorPic(R.drawable.ic_hotcomment_default_bg)
                                .imageView(image)
                                .build());
                return image;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndex(position);
            }
        });
        // setCurrentItem does not fire onPageSelected when the index is already the current one,
        // as 0 is on the first show, so showIndex is called directly. Example: code 2 with 5 urls
        // passes 3 and 5 to the index string.
        int code = getIntent().getIntExtra("code", 0);
        mPager.setCurrentItem(code);
        showIndex(code);
    }

    void showIndex(int position) {
        // position is zero-based, so one is added: position 0 of 4 images gives 1 and 4 as the
        // format's arguments.
        mIndexTv.setText(getString(R.string.big_image_index, position + 1, imageList.size()));
    }
}
