/*
 * Opens a WebView on the URL passed in the intent, with JavaScript and DOM storage turned on and
 * no presenter. Back steps through the page history before leaving, and the WebView is destroyed
 * together with the activity.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalsalor.guardian.R;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

/**
 * Plays an H5 game: loads the game's url (extra "url") full screen; "gameId" names the game.
 */
public class H5GameActivity extends BaseActivity<IPresenter> {

    WebView mWebView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_h5_game;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        mWebView = (WebView) findViewById(R.id.h5_game_web);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // a browser.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        // Back returns to the previous page while history exists; only at the first page does it
        // close the screen.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Releases the page's resources before the activity finishes tearing down.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
