// Stand-in for UMeng share's ShareAction (not served): sharing fails as if the platform app were not installed,
// unless a test has set an identity for the platform (UMShareAPI.setTestIdentity), when it succeeds.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private String text;
    private UMWeb media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        if (callback == null) {
            return;
        }
        callback.onStart(platform);
        if (UMShareAPI.identity(platform) == null) {
            callback.onError(platform, UMShareAPI.notInstalled(platform));
        } else {
            callback.onResult(platform);
        }
    }
}
