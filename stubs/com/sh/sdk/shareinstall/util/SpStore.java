// Stand-in for the ShareInstall SDK's SpStore (not served): its values in the app's shared preferences.
package com.sh.sdk.shareinstall.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SpStore {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("shareinstall", Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static String get(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }
}
