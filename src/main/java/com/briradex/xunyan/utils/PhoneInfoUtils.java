/*
 * Reads the device's ANDROID_ID setting and returns an empty string instead of null when it is
 * absent.
 */
package com.briradex.xunyan.utils;

import android.content.Context;
import android.provider.Settings;

public class PhoneInfoUtils {
    public static String getAndroidId(Context mContext) {
        String ANDROID_ID = Settings.System.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        if (ANDROID_ID == null)ANDROID_ID = "";
        return ANDROID_ID;
    }



}
