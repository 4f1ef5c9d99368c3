package com.sh.sdk.shareinstall.helper;

import android.content.Context;
import android.text.TextUtils;

import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.config.GlobalConfig;
import com.sh.sdk.shareinstall.net.http.HttpClient;
import com.sh.sdk.shareinstall.net.http.callback.HttpCallback;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;
import com.sh.sdk.shareinstall.listener.AppGetStatisticsListener;
import com.sh.sdk.shareinstall.util.DeviceInfo;
import com.sh.sdk.shareinstall.util.FlagUtils;
import com.sh.sdk.shareinstall.util.ScreenUtils2;
import com.sh.sdk.shareinstall.util.SpStore;
import com.sh.sdk.shareinstall.util.StringUtils2;
import com.sh.sdk.shareinstall.util.XorBase64Codec;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Gathers a device profile and posts it to GlobalConfig.statsUrl, which ConfigLoader sets from
 * Url1. The profile holds screen density, WebGL version and renderer, OS, screen size in dp, a
 * FlagUtils flag and the app key, and is encoded with XorBase64Codec. When a statistics listener
 * is set, the reply's cus value goes to it. Otherwise it goes to the global AppGetInfoListener and
 * is also sent through a StatisticsReporter report. Failure paths make the same listener choice
 * with an empty value.
 */
public class InstallStatsCollector {
    private Context context;
    private String appKey;
    private AppGetStatisticsListener statisticsListener;

    public InstallStatsCollector(Context context, String appKey) {
        this.context = context;
        this.appKey = appKey;
    }

    public void setStatisticsListener(AppGetStatisticsListener statisticsListener) {
        this.statisticsListener = statisticsListener;
    }

    /**
     * The arguments are only fallbacks. A non-empty value cached by GetWebGLInfo under webgl_gv or
     * webgl_gr wins over them, and whichever is chosen passes through StringUtils2.decode.
     */
    public void collect(String webGv, String webGr) {
        float scale = context.getResources().getDisplayMetrics().density;
        String webgv = SpStore.get(context, "webgl_gv", "");
        String webgr = SpStore.get(context, "webgl_gr", "");
        final HashMap<String, String> map = new HashMap<>();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sp", scale + "");
            jsonObject.put("gv", TextUtils.isEmpty(webgv) ?
                    StringUtils2.decode(webGv) : StringUtils2.decode(webgv));
            jsonObject.put("gr", TextUtils.isEmpty(webgr) ?
                    StringUtils2.decode(webGr) : StringUtils2.decode(webgr));
            jsonObject.put("os", "android");
            jsonObject.put("osver", DeviceInfo.getOsVersion());
            jsonObject.put("v", "1.2.0");
            jsonObject.put("li", FlagUtils.getFlag(true));
            float width = ScreenUtils2.getWidth(context);
            float height = ScreenUtils2.getHeight(context);
            // Pixel sizes are divided by density to get dp and then truncated; for example, 1080
            // by 2160 pixels at density 3.0 gives 360 by 720.
            int w = (int) (width / scale);
            int h = (int) (height / scale);
            // Putting the smaller side in sw makes the result the same in any orientation: 2160 by
            // 1080 in landscape gives w 720 and h 360, which are swapped to sw 360 and sh 720.
            if (w > h) {
                jsonObject.put("sw", String.valueOf(h));
                jsonObject.put("sh", String.valueOf(w));
            } else {
                jsonObject.put("sw", String.valueOf(w));
                jsonObject.put("sh", String.valueOf(h));
            }
            jsonObject.put("appkey", appKey);
        } catch (Exception e) {
            e.printStackTrace();
        }

        String code = XorBase64Codec.encode(jsonObject.toString());
        map.put("code", code);
        HttpClient.post(GlobalConfig.statsUrl, map, new HttpCallback() {
            @Override
            public void onFailure(int error, String errorReason) {
                notifyStatisticsFinished();
            }

            @Override
            public void onSuccess(String content) {
                content = StringUtils2.decode(content);
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String status = jsonObject.optString("status");
                    // Only status "0" counts as a result. Any other status, a network failure or
                    // an unparsable reply ends in notifyStatisticsFinished with an empty value.
                    if ("0".equals(status)) {
                        String cus = jsonObject.optString("cus");
                        // With a statistics listener, CollectionState.state is reset to 0 and cus
                        // is passed on raw, or as an empty string when empty. Without one, cus
                        // goes through StringUtils2.parseValue and is also reported.
                        if (statisticsListener != null) {
                            CollectionState.state = 0;
                            statisticsListener.onGetStatisticsFinish(StringUtils2.isEmpty(cus) ? "" : cus, "collision");
                        } else {
                            notifyInfoFinished(StringUtils2.isEmpty(cus) ? "" : StringUtils2.parseValue(cus));
                            new StatisticsReporter(context).report(appKey, StringUtils2.parseValue(cus), "collision");
                        }
                    } else {
                        notifyStatisticsFinished();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    notifyStatisticsFinished();
                }
            }
        });
    }

    private void notifyInfoFinished(String time) {
        // InstallState.state is reset to 0 before the callback, even when no AppGetInfoListener is
        // registered.
        InstallState.state = 0;
        AppGetInfoListener appGetInfoListener = ShareInstall.getInstance().getAppGetInfoListener();
        if (appGetInfoListener != null) {
            appGetInfoListener.onGetInfoFinish(time);
        }
    }

    private void notifyStatisticsFinished() {
        if (statisticsListener != null) {
            CollectionState.state = 0;
            statisticsListener.onGetStatisticsFinish("", "collision");
        } else {
            notifyInfoFinished("");
        }
    }
}
