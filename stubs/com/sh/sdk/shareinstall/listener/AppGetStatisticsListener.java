// Stand-in for the ShareInstall SDK's AppGetStatisticsListener (not served).
package com.sh.sdk.shareinstall.listener;

public interface AppGetStatisticsListener {
    void onGetStatisticsFinish(String params, String type);
}
