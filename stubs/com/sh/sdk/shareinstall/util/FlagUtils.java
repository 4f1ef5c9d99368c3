// Stand-in for the ShareInstall SDK's FlagUtils (not served).
package com.sh.sdk.shareinstall.util;

public class FlagUtils {

    public static String getFlag(boolean flag) {
        return flag ? "1" : "0";
    }
}
