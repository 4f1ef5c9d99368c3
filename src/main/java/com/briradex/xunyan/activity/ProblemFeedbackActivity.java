package com.briradex.xunyan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.briradex.xunyan.R;
import com.briradex.xunyan.base.BaseActivity;

/**
 * 帮助与反馈、协议等H5页面：extras "url"、"h5TitleName"；帮助页右上角进入意见反馈
 */
public class ProblemFeedbackActivity extends BaseActivity {
    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullScreen();
        setContentView(R.layout.activity_problem_feedback);
        mWebView = (WebView) findViewById(R.id.mWebView);
        initData();
    }

    @Override
    public void initData() {
        super.initData();
        String title = getIntent().getStringExtra("h5TitleName");
        setWhiteToobar(title == null ? "" : title);
        if ("帮助与反馈".equals(title)) {
            setTvRight("意见反馈");
            TextView tvRight = (TextView) findViewById(R.id.tv_right);
            tvRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(ProblemFeedbackActivity.this, FeedbackActivity.class));
                }
            });
        }
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient());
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
