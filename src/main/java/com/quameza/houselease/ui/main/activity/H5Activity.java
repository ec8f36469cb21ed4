/*
 * Loads the url extra into a WebView, with the title extra in the bar, and keeps link clicks
 * inside that WebView. JavaScript and DOM storage are on for the loaded pages. Back walks the page
 * history before closing the screen, and the WebView is destroyed with the activity.
 */
package com.quameza.houselease.ui.main.activity;

import butterknife.BindView;

import com.quameza.houselease.R;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.zhowin.baselibrary.base.BaseActivity;
import com.zhowin.baselibrary.view.TitleView;

/**
 * 网页 (extras: title and url)
 */
public class H5Activity extends BaseActivity {

    @BindView(R.id.title_bar)
    TitleView mTitleBar;
    @BindView(R.id.webview)
    WebView mWebView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_h5;
    }

    @Override
    public void initView() {
        mTitleBar.setTitle(getIntent().getStringExtra("title"));
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        // Links open inside this page instead of an outside browser.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        // Without a url the page stays blank, though the title is still set.
        if (url != null) {
            mWebView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // Destroyed before super.onDestroy so that the WebView is released together with the
        // screen.
        if (mWebView != null) {
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
