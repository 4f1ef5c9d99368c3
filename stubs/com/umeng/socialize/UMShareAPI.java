// Stand-in for UMeng share's UMShareAPI (not served; sign-in goes through the platform apps, none here):
// answers as if the platform app were not installed, unless a test has set an identity for the platform.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {
    static final int ACTION_DELETE = 1;
    static final int ACTION_GET_PROFILE = 2;

    private static final Map<SHARE_MEDIA, Map<String, String>> identities = new EnumMap<>(SHARE_MEDIA.class);
    private static UMShareAPI instance;

    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private UMShareConfig config;

    /** Test only: the platform then counts as installed and signs in with this user data; null removes it. */
    public static synchronized void setTestIdentity(SHARE_MEDIA platform, Map<String, String> data) {
        if (data == null) {
            identities.remove(platform);
        } else {
            identities.put(platform, new HashMap<>(data));
        }
    }

    static synchronized Map<String, String> identity(SHARE_MEDIA platform) {
        Map<String, String> data = identities.get(platform);
        return data == null ? null : new HashMap<>(data);
    }

    static Throwable notInstalled(SHARE_MEDIA platform) {
        return new IllegalStateException(platform + " client is not installed");
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA platform) {
        return identity(platform) != null;
    }

    public void setShareConfig(UMShareConfig config) {
        this.config = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = identity(platform);
        listener.onStart(platform);
        if (data == null) {
            listener.onError(platform, ACTION_GET_PROFILE, notInstalled(platform));
        } else {
            authorized.add(platform);
            listener.onComplete(platform, ACTION_GET_PROFILE, data);
        }
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        authorized.remove(platform);
        listener.onStart(platform);
        listener.onComplete(platform, ACTION_DELETE, new HashMap<String, String>());
    }
}
