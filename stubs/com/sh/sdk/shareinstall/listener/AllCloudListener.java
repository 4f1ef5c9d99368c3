// Stand-in for the ShareInstall SDK's AllCloudListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface AllCloudListener {
    void onAllCloudFinish();
}
