// Stand-in for the ShareInstall SDK's CloudListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface CloudListener {
    void onGetCloudFinish();
}
