// Stand-in for the ShareInstall SDK's InstallState (not served).
package com.sh.sdk.shareinstall.helper;

public class InstallState {
    public static int state;
}
