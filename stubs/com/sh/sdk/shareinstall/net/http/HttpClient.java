// Stand-in for the ShareInstall SDK's HttpClient (not served): the SDK's server is not reached here, so every
// post fails, reported on the main thread.
package com.sh.sdk.shareinstall.net.http;

import android.os.Handler;
import android.os.Looper;

import com.sh.sdk.shareinstall.net.http.callback.HttpCallback;

import java.util.HashMap;

public class HttpClient {

    public static void post(String url, HashMap<String, String> params, final HttpCallback callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "server not reachable");
            }
        });
    }
}
