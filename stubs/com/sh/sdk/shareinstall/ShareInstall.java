// Stand-in for the ShareInstall SDK's entry class (not served; an install-attribution service whose server is
// not reached here): getInfo answers with no data, as the SDK does when its server cannot be reached.
package com.sh.sdk.shareinstall;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.sh.sdk.shareinstall.listener.AllCloudListener;
import com.sh.sdk.shareinstall.listener.AppGetInfoListener;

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
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onGetInfoFinish("");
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
