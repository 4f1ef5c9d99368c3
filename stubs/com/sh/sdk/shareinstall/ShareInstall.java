// Stand-in for the ShareInstall SDK's entry class (not served; an install-attribution service whose server is
// not reached here): getInfo answers the install parameters that the intent's data carries (its query, as
// JSON), and nothing when there are none.
package com.sh.sdk.shareinstall;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.sh.sdk.shareinstall.listener.AllCloudListener;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareInstall {
    private static ShareInstall instance;
    private String packageName;
    private AppGetInfoListener appGetInfoListener;
    private AllCloudListener allCloudListener;

    public static synchronized ShareInstall getInstance() {
        if (instance == null) {
            instance = new ShareInstall();
        }
        return instance;
    }

    public void init(Context context) {
        packageName = context.getPackageName();
    }

    public void getInfo(Intent intent, final AppGetInfoListener listener) {
        appGetInfoListener = listener;
        final Uri data = intent == null ? null : intent.getData();
        if (listener == null || data == null || data.isOpaque() || data.getQueryParameterNames().isEmpty()) {
            return;
        }
        final JSONObject info = new JSONObject();
        try {
            for (String name : data.getQueryParameterNames()) {
                info.put(name, data.getQueryParameter(name));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInfoFinish(info.toString());
            }
        });
    }

    public String getPackageName() {
        return packageName;
    }

    /** No ShareInstall app key is configured in this build. */
    public String getAppkey() {
        return "";
    }

    public AppGetInfoListener getAppGetInfoListener() {
        return appGetInfoListener;
    }

    public AllCloudListener getAllCloudListener() {
        return allCloudListener;
    }
}
