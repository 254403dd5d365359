package com.dalsalor.guardian.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Shows the newest notice (extra "content"). Closing it, by button, back arrow or Back key, answers
 * RESULT_OK, which MainActivity (request code 20000) takes as the cue for its first-open tips.
 */
public class NoticeActivity extends BaseActivity<IPresenter> {

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_notice;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.top_title_tv)).setText(R.string.notice_title);
        ((TextView) findViewById(R.id.tv_notice_content)).setText(getIntent().getStringExtra("content"));
        // One listener for both close views, routed through onBackPressed, so every way out
        // returns RESULT_OK.
        View.OnClickListener close = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        findViewById(R.id.top_back_btn).setOnClickListener(close);
        findViewById(R.id.btn_notice_close).setOnClickListener(close);
    }

    @Override
    public void onBackPressed() {
        // The result must be set before finish() to be delivered to the caller.
        setResult(RESULT_OK);
        finish();
    }
}
