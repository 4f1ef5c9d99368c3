// Stand-in for the ShareInstall SDK's HttpCallback (not served).
package com.sh.sdk.shareinstall.net.http.callback;

public interface HttpCallback {
    void onFailure(int error, String message);

    void onSuccess(String content);
}
