// Stand-in for the ShareInstall SDK's CollectionState (not served).
package com.sh.sdk.shareinstall.helper;

public class CollectionState {
    public static int state;
}
