// Stand-in for the ShareInstall SDK's KeyStatusListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface KeyStatusListener {
    void onSuccess();

    void onFail(String message);
}
