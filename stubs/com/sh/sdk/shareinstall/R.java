// Stand-in for the ShareInstall SDK's R (its resources are not served): points at the app's own resources.
package com.sh.sdk.shareinstall;

public final class R {

    public static final class layout {
        public static final int activity_translucent = com.briradex.xunyan.R.layout.activity_translucent;
    }

    public static final class id {
        public static final int web_view = com.briradex.xunyan.R.id.web_view;
    }
}
