/*
 * Builds an authority string as the package name followed by ".provider", so package a.b gives
 * a.b.provider.
 */
package com.briradex.xunyan.utils;

import android.content.Context;

public class ProviderUtil {
    public static String getFileProviderName(Context context) {
        return context.getPackageName() + ".provider";
    }
}
