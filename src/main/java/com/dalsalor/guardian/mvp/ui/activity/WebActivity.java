/*
 * Loads the "url" extra into a WebView with JavaScript and DOM storage on, copies each page title
 * into the title bar, and lets back step through the page history before closing. When sharing is
 * enabled, the title-bar button builds a popup for the current url with a copy-link row and four
 * platform rows that share through ShareSDK. Each platform click records its type in shareType.
 * report then either posts that type on EventBus or saves it with SpUtils, depending on the
 * platform.
 */
package com.dalsalor.guardian.mvp.ui.activity;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalor.common.utils.SpUtils;
import com.dalsalor.guardian.BaseActivity;
import com.dalsalor.guardian.R;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.mvp.IPresenter;

import org.simple.eventbus.EventBus;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * Shows a web page (extra "url") under the title bar; the title is the page's own. With extra
 * "isShare" the title bar offers the share popup for the page, as MainActivity's: QQ and QZone
 * results are reported at once ("share_score_add" to MainActivity), WeChat ones are stored as
 * "ShareType" for MainActivity to report when the user comes back.
 */
public class WebActivity extends BaseActivity<IPresenter> {

    /**
     * Assigned in initData after the share listener is set. The listener reads it only on a click,
     * and by then it has been assigned.
     */
    WebView mWebView;
    TextView mTitleTv;
    /**
     * Rebuilt on every showSharePopup call. The copy row dismisses whichever popup is held here at
     * that moment.
     */
    PopupWindow sharePopup;
    /**
     * The type of the latest platform clicked. report reads it when the callback arrives, so it
     * holds the value set by the click that started the share.
     */
    String shareType;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_web;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void initData(Bundle savedInstanceState) {
        mTitleTv = (TextView) findViewById(R.id.top_title_tv);
        findViewById(R.id.top_back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Without the extra, the right-title area gets neither the share text nor a listener.
        if (getIntent().getBooleanExtra("isShare", false)) {
            ((TextView) findViewById(R.id.tv_right_title)).setText(R.string.web_share);
            findViewById(R.id.layout_right_title).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showSharePopup(mWebView.getUrl());
                }
            });
        }
        mWebView = (WebView) findViewById(R.id.web_view);
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
        // passing it to another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                // The title bar follows the page's own title as pages load, and the share title is
                // read from here.
                mTitleTv.setText(title);
            }
        });
        mWebView.loadUrl(getIntent().getStringExtra("url"));
    }

    void showSharePopup(final String link) {
        // Inflated with a null parent, so layout params on the root of popup_shared are not
        // applied; the PopupWindow's sizes set the width and height.
        View shareView = LayoutInflater.from(this).inflate(R.layout.popup_shared, null);
        ((TextView) shareView.findViewById(R.id.tv_show_link)).setText(link);
        shareView.findViewById(R.id.tv_paste_link).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // Copies the link as plain text with no label.
                cmb.setPrimaryClip(ClipData.newPlainText(null, link));
                Toast.makeText(getApplicationContext(), "已复制到粘贴板", Toast.LENGTH_SHORT).show();
                sharePopup.dismiss();
            }
        });
        // One listener serves all four platforms, and completion, error and cancel are all
        // reported the same way.
        final PlatformActionListener listener = new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                report(platform);
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                report(platform);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                report(platform);
            }
        };
        // ids, names and types are parallel arrays: 0 is QQ with type "4", 1 WeChat with "4", 2
        // WeChat Moments with "3" and 3 QZone with "3". The three arrays must stay the same
        // length.
        int[] ids = {R.id.rl_qq, R.id.rl_weixin, R.id.rl_pyq, R.id.rl_kj};
        final String[] names = {QQ.NAME, Wechat.NAME, WechatMoments.NAME, QZone.NAME};
        final String[] types = {"4", "4", "3", "3"};
        for (int i = 0; i < ids.length; i++) {
            final int index = i;
            shareView.findViewById(ids[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Set before the share starts, so report sees this click's type.
                    shareType = types[index];
                    Platform.ShareParams sp = new Platform.ShareParams();
                    sp.setTitle(mTitleTv.getText().toString());
                    sp.setText(link);
                    // The link fills the text, the title url and the url alike.
                    sp.setTitleUrl(link);
                    sp.setUrl(link);
                    Platform platform = ShareSDK.getPlatform(names[index]);
                    platform.setPlatformActionListener(listener);
                    platform.share(sp);
                }
            });
        }
        // The last argument makes the popup focusable; it spans the full width at the bottom. The
        // background drawable and setOutsideTouchable together let a touch outside close it.
        sharePopup = new PopupWindow(shareView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        sharePopup.setAnimationStyle(R.style.Animation);
        sharePopup.setOutsideTouchable(true);
        sharePopup.setBackgroundDrawable(new BitmapDrawable());
        sharePopup.showAtLocation(mWebView, Gravity.BOTTOM, 0, 0);
    }

    void report(Platform platform) {
        // Matched by platform name. Any other name, which here means the two WeChat platforms,
        // takes the stored path.
        if (platform.getName().equals(QQ.NAME) || platform.getName().equals(QZone.NAME)) {
            EventBus.getDefault().post(shareType, "share_score_add");
        } else {
            SpUtils.putString(this, "ShareType", shareType);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first walks the WebView's history and leaves the activity only when there is no
        // earlier page. The null check covers a back press before initData has assigned the view.
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Destroying the WebView releases its page and resources when the screen goes away.
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
