package com.sh.sdk.shareinstall.helper;

import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.config.GlobalConfig;
import com.sh.sdk.shareinstall.net.http.HttpClient;
import com.sh.sdk.shareinstall.net.http.callback.HttpCallback;
import com.sh.sdk.shareinstall.listener.CloudListener;
import com.sh.sdk.shareinstall.util.DeviceInfo;
import com.sh.sdk.shareinstall.util.StringUtils2;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Fetches a remote switch, vs_flag, by posting the device model, OS version, package name and SDK
 * version, and stores it in GlobalConfig.vsFlag. Every outcome calls the listener passed to load.
 * The global all-cloud listener is called here only when the flag ends up false. With the flag
 * true, that signal is left to later steps such as KeyVerifier, which calls it on each result it
 * reports.
 */
public class CloudConfigLoader {
    private CloudListener listener;

    /**
     * The listener is kept in a field, so calling load again before the first reply arrives
     * replaces the listener that both replies will notify.
     */
    public void load(CloudListener cloudListener) {
        this.listener = cloudListener;
        final HashMap<String, String> configMap = new HashMap<>();
        configMap.put("device", DeviceInfo.getDeviceModel());
        configMap.put("os_version", DeviceInfo.getOsVersion());
        configMap.put("os", "android");
        configMap.put("application_id", ShareInstall.getInstance().getPackageName());
        configMap.put("v", "1.2.0");
        HttpClient.post("https://config.shareinstall.com.cn/signal/config", configMap,
                new HttpCallback() {
                    @Override
                    public void onFailure(int error, String message) {
                        // A network failure forces the flag false and fires both listeners, the
                        // all-cloud one first.
                        GlobalConfig.vsFlag = false;
                        notifyAllCloudFinished();
                        notifyCloudFinished();
                    }

                    @Override
                    public void onSuccess(String content) {
                        try {
                            content = StringUtils2.decode(content);
                            JSONObject jsonObject = new JSONObject(content);
                            // A missing data object makes the next optBoolean call throw a
                            // NullPointerException. The catch below treats that like a network
                            // failure: flag false and both listeners called.
                            JSONObject dataObject = jsonObject.optJSONObject("data");
                            GlobalConfig.vsFlag = dataObject.optBoolean("vs_flag");
                            if (!GlobalConfig.vsFlag) {
                                notifyAllCloudFinished();
                            }
                            notifyCloudFinished();
                        } catch (Exception e) {
                            e.printStackTrace();
                            GlobalConfig.vsFlag = false;
                            notifyAllCloudFinished();
                            notifyCloudFinished();
                        }
                    }
                });
    }

    private void notifyCloudFinished() {
        if (null != listener) {
            listener.onGetCloudFinish();
        }
    }

    private void notifyAllCloudFinished() {
        if (ShareInstall.getInstance().getAllCloudListener() != null) {
            ShareInstall.getInstance().getAllCloudListener().onAllCloudFinish();
        }
    }
}
