package com.sh.sdk.shareinstall.helper;

import com.sh.sdk.shareinstall.ShareInstall;
import com.sh.sdk.shareinstall.config.GlobalConfig;
import com.sh.sdk.shareinstall.net.http.HttpClient;
import com.sh.sdk.shareinstall.net.http.callback.HttpCallback;
import com.sh.sdk.shareinstall.listener.KeyStatusListener;
import com.sh.sdk.shareinstall.util.DeviceInfo;
import com.sh.sdk.shareinstall.util.StringUtils2;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Checks the app key against GlobalConfig.verifyUrl, which ConfigLoader sets from Url2. It records
 * the outcome in GlobalConfig.keyValid and reports it to a KeyStatusListener. Each reported
 * outcome fires the global all-cloud listener first, then the key listener.
 */
public class KeyVerifier {
    private KeyStatusListener listener;

    public void verify(final String appKey, final KeyStatusListener listener) {
        this.listener = listener;
        final HashMap<String, String> map = new HashMap<>();
        map.put("appkey", appKey);
        map.put("applicationid", ShareInstall.getInstance().getPackageName());
        map.put("v", "1.2.0");
        // The os field joins the platform name and the version with no separator.
        map.put("os", "android" + DeviceInfo.getOsVersion());
        HttpClient.post(GlobalConfig.verifyUrl, map, new HttpCallback() {
            @Override
            public void onFailure(int error, String message) {
                GlobalConfig.keyValid = false;
                onVerifyFail("onFailure:" + message);
            }

            @Override
            public void onSuccess(String content) {
                try {
                    content = StringUtils2.decode(content);
                    JSONObject jsonObject = new JSONObject(content);
                    String status = jsonObject.optString("status");
                    boolean keyFlag = jsonObject.optBoolean("appkey");
                    // The appkey flag decides validity, and status only picks the outcome. With
                    // the flag true, only status "0" sets keyValid true and reports success. Any
                    // other status reports nothing and leaves keyValid as it was.
                    if (keyFlag) {
                        if ("0".equals(status)) {
                            GlobalConfig.keyValid = true;
                            onVerifySuccess();
                        }
                    } else {
                        GlobalConfig.keyValid = false;
                        // With the flag false, keyValid is set false. A message is reported only
                        // for status "1", "-1" or "-2"; any other status produces no callback.
                        if ("1".equals(status)) {
                            onVerifyFail("key校验失败");
                        } else if ("-1".equals(status)) {
                            onVerifyFail("系统错误");
                        } else if ("-2".equals(status)) {
                            onVerifyFail("填写的appkey有误");
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    GlobalConfig.keyValid = false;
                    onVerifyFail(e.getMessage());
                }
            }
        });
    }

    private void onVerifySuccess() {
        notifyAllCloudFinished();
        if (null != listener) {
            listener.onSuccess();
        }
    }

    private void onVerifyFail(String failMsg) {
        notifyAllCloudFinished();
        if (null != listener) {
            listener.onFail(failMsg);
        }
    }

    private void notifyAllCloudFinished() {
        if (ShareInstall.getInstance().getAllCloudListener() != null) {
            ShareInstall.getInstance().getAllCloudListener().onAllCloudFinish();
        }
    }
}
