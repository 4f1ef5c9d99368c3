// Stand-in for the ShareInstall SDK's WebGListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface WebGListener {
    void onGetWebFinish(String version, String renderer);
}
