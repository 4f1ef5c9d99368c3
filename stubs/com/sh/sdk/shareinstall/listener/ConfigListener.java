// Stand-in for the ShareInstall SDK's ConfigListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface ConfigListener {
    void onGetConfigSuccess();

    void onGetConfigFail();
}
