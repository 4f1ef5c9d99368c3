// Stand-in for the JPush client (not served; a push service): init and settings do nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

    public static void init(Context context) {
    }

    public static void setDebugMode(boolean debug) {
    }

    /** Binds the alias (the user id) to this device for targeted pushes; nothing to bind here. */
    public static void setAlias(Context context, int sequence, String alias) {
    }
}
