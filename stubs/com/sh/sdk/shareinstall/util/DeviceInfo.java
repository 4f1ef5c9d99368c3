// Stand-in for the ShareInstall SDK's DeviceInfo (not served).
package com.sh.sdk.shareinstall.util;

import android.os.Build;

public class DeviceInfo {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }
}
