package com.sh.sdk.shareinstall.helper;

import android.text.TextUtils;

import com.sh.sdk.shareinstall.config.GlobalConfig;
import com.sh.sdk.shareinstall.net.http.HttpClient;
import com.sh.sdk.shareinstall.net.http.callback.HttpCallback;
import com.sh.sdk.shareinstall.listener.ConfigListener;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Asks the check service, using the app key, for the two endpoint URLs the rest of the SDK posts
 * to, plus a report setting. It then reports success or failure to a single listener. GlobalConfig
 * is written only after both checks pass, so on any failure it keeps its previous values.
 */
public class ConfigLoader {
    private ConfigListener listener;

    public void fetch(String appKey, ConfigListener configListener) {
        this.listener = configListener;
        HashMap<String, String> map = new HashMap<>();
        map.put("ctype", "2");
        map.put("appkey", appKey);
        HttpClient.post("https://check.shareinstall.com.cn/wwwroot", map, new HttpCallback() {
            @Override
            public void onFailure(int error, String errorReason) {
                notifyConfigFail();
            }

            @Override
            public void onSuccess(String content) {
                try {
                    // Unlike the other loaders, this parses the body as is, without
                    // StringUtils2.decode.
                    JSONObject jsonObject = new JSONObject(content);
                    String code = jsonObject.optString("Code");
                    if (!"200".equals(code)) {
                        notifyConfigFail();
                        return;
                    }
                    String url1 = jsonObject.optString("Url1");
                    String url2 = jsonObject.optString("Url2");
                    // Both URLs are required: Url1 becomes GlobalConfig.statsUrl, used by
                    // InstallStatsCollector, and Url2 becomes GlobalConfig.verifyUrl, used by
                    // KeyVerifier.
                    if (TextUtils.isEmpty(url1) || TextUtils.isEmpty(url2)) {
                        notifyConfigFail();
                        return;
                    }
                    GlobalConfig.statsUrl = url1;
                    GlobalConfig.verifyUrl = url2;
                    // optInt yields 0 when Report is missing or not numeric.
                    GlobalConfig.reportFlag = jsonObject.optInt("Report");

                    notifyConfigSuccess();
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyConfigFail();
                }
            }
        });
    }

    private void notifyConfigSuccess() {
        if (null != listener) {
            listener.onGetConfigSuccess();
        }
    }

    private void notifyConfigFail() {
        if (null != listener) {
            listener.onGetConfigFail();
        }
    }

}
