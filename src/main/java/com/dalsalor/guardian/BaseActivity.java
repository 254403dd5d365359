package com.dalsalor.guardian;

import android.content.Intent;
import android.os.Bundle;

import com.dalsalor.common.statistice.StatisticsInfo;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of the screens that report statistics: the events are tagged with the source the screen
 * was opened from (extra "dot_from_tag").
 */
public abstract class BaseActivity<P extends IPresenter> extends com.jess.arms.base.BaseActivity<P> {
    private static final String EXTRA_FROM = "dot_from_tag";

    protected StatisticsInfo.StatisticsBean statistics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // getStringExtra gives null when the opener set no source, so the source can be null.
        // Built before super.onCreate so it is already set during the base class's onCreate.
        statistics = new StatisticsInfo.StatisticsBean(getIntent().getStringExtra(EXTRA_FROM));
        super.onCreate(savedInstanceState);
    }

    /** Tells the next screen where the user came from. */
    protected void putFromExtra(Intent intent, String from) {
        // Uses the same key onCreate reads, so the next BaseActivity picks this value up.
        intent.putExtra(EXTRA_FROM, from);
    }
}
