package com.briradex.xunyan.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;

/**
 * H5页面（任务中心、充值协议等），extra "url"；标题取网页标题
 */
public class InviteRewardsH5Activity extends BaseActivity {
    WebView mWebView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, InviteRewardsH5Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_invite_rewards_h5);
        mWebView = (WebView) findViewById(R.id.mWebView);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        setWhiteToobar("");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                settingTitle(title);
            }
        });
        String url = getIntent().getStringExtra("url");
        if (!TextUtils.isEmpty(url)) {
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
        mWebView.destroy();
        super.onDestroy();
    }
}
