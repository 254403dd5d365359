/*
 * Shows three guide pages in a ViewPager, each page built from the same index of the parallel
 * IMAGES and TEXTS arrays. The enter button is shown only while the last page is selected, while
 * the skip text works on every page. Both run startMain, which stores the opened flag, passes this
 * activity's extras on to MainActivity, and finishes.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.di.component.DaggerWelcomeComponent;
import com.dalsalor.guardian.di.module.WelcomeModule;
import com.dalsalor.guardian.mvp.contract.EmptyContract;
import com.dalsalor.guardian.mvp.presenter.WelcomePresenter;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

/**
 * The guide pages of a first launch. Leaving them (skip, or the button on the last page) marks
 * the app as opened ("first_open") and opens MainActivity with the deep-link extras SplashActivity
 * forwarded.
 */
public class WelcomeActivity extends BaseActivity<WelcomePresenter> implements EmptyContract.View2 {
    /**
     * IMAGES and TEXTS are read at the same index, so they must stay the same length; getCount
     * uses IMAGES alone.
     */
    private static final int[] IMAGES = {R.drawable.welcome_page1, R.drawable.welcome_page2, R.drawable.welcome_page3};
    private static final int[] TEXTS = {R.string.welcome_page1, R.string.welcome_page2, R.string.welcome_page3};

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerWelcomeComponent.builder()
                .setAppComponent(appComponent)
                .setModule(new WelcomeModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_welcome;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Declared final so the page listener can change the button's visibility.
        final View enter = findViewById(R.id.btn_welcome_enter);
        ViewPager pager = (ViewPager) findViewById(R.id.vp_welcome);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return IMAGES.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Inflated against the container without attaching, then added below, because
                // PagerAdapter requires instantiateItem to add the view itself.
                View page = LayoutInflater.from(container.getContext()).inflate(R.layout.item_welcome_page, container, false);
                ((ImageView) page.findViewById(R.id.iv_welcome_page)).setImageResource(IMAGES[position]);
                ((TextView) page.findViewById(R.id.tv_welcome_page)).setText(TEXTS[position]);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Example: with three pages, position 2 shows the button and positions 0 and 1
                // hide it. Before the first page change, its visibility comes from the layout,
                // since onPageSelected is not called for the starting page.
                enter.setVisibility(position == IMAGES.length - 1 ? View.VISIBLE : View.GONE);
            }
        });
        // One listener serves both exits, so skip and enter leave the same way.
        View.OnClickListener leave = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMain();
            }
        };
        enter.setOnClickListener(leave);
        findViewById(R.id.tv_welcome_skip).setOnClickListener(leave);
    }

    private void startMain() {
        SpUtils.putBoolean(this, "first_open", true);
        Intent intent = new Intent(this, MainActivity.class);
        // All incoming extras are copied as they are; with none, MainActivity gets an intent with
        // no extras.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            intent.putExtras(extras);
        }
        launchActivity(intent);
        // Finishing removes the guide from the back stack, so back from MainActivity does not
        // return here.
        killMyself();
    }

    @Override
    public void showMessage(String message) {
        Toasty.info(getApplicationContext(), message).show();
    }

    @Override
    public void launchActivity(Intent intent) {
        startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
