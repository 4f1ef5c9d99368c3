package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.sh.sdk.shareinstall.R;
import com.sh.sdk.shareinstall.listener.WebGListener;
import com.sh.sdk.shareinstall.model.WebGLModel;
import com.sh.sdk.shareinstall.util.SpStore;

/**
 * A view that hosts a WebView, loads a bundled page and receives the device's WebGL version and
 * renderer back through a JavaScript bridge. Non-empty values are cached in SpStore under webgl_gv
 * and webgl_gr, where InstallStatsCollector.collect reads them first. The pair is also handed to
 * the WebGListener.
 */
public class GetWebGLInfo extends LinearLayout {

    private Context context;
    private WebView webView;
    private WebGListener webGListener;

    public GetWebGLInfo(Context context) {
        this(context, null);
    }

    public GetWebGLInfo(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GetWebGLInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
        // The page starts loading during construction, so set the listener right after creating
        // the view. A callback that arrives before setWebGListener finds no listener and is
        // dropped, though the cached values are still written.
        initWebView();
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.activity_translucent, this, true);
    }

    private void initWebView() {
        webView = (WebView) findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The bridge is exposed to page scripts under the name android, so the page reports back
        // by calling android.jsToApp with its WebGL string.
        webView.addJavascriptInterface(new WebGLJsInterface(), "android");
        webView.loadUrl("file:///android_asset/webgl_info.html");
    }

    public void setWebGListener(WebGListener webGListener) {
        this.webGListener = webGListener;
    }

    private void notifyListener(String gv, String gr) {
        if (webGListener != null) {
            webGListener.onGetWebFinish(gv, gr);
        }
    }

    /**
     * 供网页 JS 回传 WebGL 信息的接口
     */
    public class WebGLJsInterface {
        /**
         * Android calls JavascriptInterface methods on a WebView background thread rather than the
         * UI thread, so the listener runs on that thread too.
         */
        @JavascriptInterface
        public void jsToApp(String gl) {
            try {
                WebGLModel webGLModel = WebGLParser.getInstance().parse(gl);
                if (!TextUtils.isEmpty(webGLModel.getVersion())) {
                    SpStore.put(context, "webgl_gv", webGLModel.getVersion());
                }
                // Empty fields are not stored, so an earlier cached value is kept instead of being
                // overwritten with a blank.
                if (!TextUtils.isEmpty(webGLModel.getRenderer())) {
                    SpStore.put(context, "webgl_gr", webGLModel.getRenderer());
                }

                notifyListener(webGLModel.getVersion(), webGLModel.getRenderer());
            } catch (Exception e) {
                // A parse failure still notifies the listener, with two empty strings, so a caller
                // waiting on it gets an answer.
                e.printStackTrace();
                notifyListener("", "");
            }
        }
    }
}
