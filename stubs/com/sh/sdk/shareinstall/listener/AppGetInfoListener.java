// Stand-in for the ShareInstall SDK's AppGetInfoListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface AppGetInfoListener {
    void onGetInfoFinish(String info);
}
