// Stand-in for the ShareInstall SDK's GlobalConfig (not served): settings its helpers fill from the server.
package com.sh.sdk.shareinstall.config;

public class GlobalConfig {
    public static boolean vsFlag;
    public static String statsUrl;
    public static String verifyUrl;
    public static int reportFlag;
    public static boolean keyValid;
}
