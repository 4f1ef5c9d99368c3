/*
 * Holds the permission name strings that the app's code can refer to.
 */
package com.briradex.xunyan;

public final class Manifest {
    public static final class permission {
        public static final String BAIDU_LOCATION_SERVICE = "android.permission.BAIDU_LOCATION_SERVICE";
        public static final String JPUSH_MESSAGE = "com.briradex.xunyan.permission.JPUSH_MESSAGE";
    }
}
