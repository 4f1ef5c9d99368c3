package com.sh.sdk.shareinstall.util;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import com.sh.sdk.shareinstall.ShareInstall;

import org.json.JSONObject;

/**
 * Reads install parameters left on the clipboard as an HTML anchor whose value attribute holds
 * Base64-encoded JSON. A payload is accepted only when its shareInstallCode object carries this
 * app's key and a timestamp at most two hours old. The remaining JSON is returned and cached in
 * SpStore as clip_params and clip_time. Call init first: without it, reads return an empty string
 * and clearClipboard has no manager to use.
 */
public class ClipboardHelper {
    private static ClipboardHelper instance;
    private ClipboardManager clipboardManager;
    private Context context;

    /**
     * The single instance is created lazily; the second null check inside the lock stops
     * concurrent first calls from building two.
     */
    public static ClipboardHelper getInstance() {
        if (instance == null) {
            synchronized (ClipboardHelper.class) {
                if (instance == null) {
                    instance = new ClipboardHelper();
                }
            }
        }
        return instance;
    }

    public void init(Context context) {
        // Holding the application context lets the helper outlive the activity that called init.
        this.context = context.getApplicationContext();
        clipboardManager = (ClipboardManager) this.context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    /**
     * 清空剪切板
     */
    public void clearClipboard() {
        ClipData clipData = ClipData.newPlainText("clear clipboard", "");
        clipboardManager.setPrimaryClip(clipData);
    }

    /**
     * 获取剪切板数据
     *
     * @return 剪切板中的参数，无效时为空字符串
     */
    public String readShareInstallParams() {
        String clipParams = "";

        if (clipboardManager == null) {
            return "";
        }
        ClipData clip = null;
        if (clipboardManager.hasPrimaryClip()) {
            clip = clipboardManager.getPrimaryClip();
        }
        if (clip == null || TextUtils.isEmpty(clip.getItemAt(0).getText())) {
            return "";
        }
        try {
            ClipDescription description = clipboardManager.getPrimaryClipDescription();
            String type = description.getMimeType(0);
            // Only HTML clips are parsed, so a non-empty plain-text clip still gives an empty
            // result; getHtmlText needs API level 16.
            if (ClipDescription.MIMETYPE_TEXT_HTML.equals(type) && Build.VERSION.SDK_INT >= 16) {
                String content = clip.getItemAt(0).getHtmlText().toString();
                if (!TextUtils.isEmpty(content) && content.startsWith("<a value=")) {
                    // Index 10 is just past the opening quote after the nine-character prefix. For
                    // <a value="abc" class="x">, the substring is abc, the text up to the quote
                    // before class.
                    content = content.substring(10, content.indexOf("\" class=\""));
                    String data = new String(Base64.decode(content.getBytes(), Base64.DEFAULT));
                    if (StringUtils2.isEmpty(data)) {
                        return "";
                    }
                    JSONObject jsonObject = new JSONObject(data);
                    if (!jsonObject.has("shareInstallCode")) {
                        return "";
                    }
                    JSONObject shareInstallCode = jsonObject.optJSONObject("shareInstallCode");
                    String appkey = shareInstallCode.optString("appkey");
                    String time = shareInstallCode.optString("timestamp");
                    if (!ShareInstall.getInstance().getAppkey().equals(appkey)
                            || TextUtils.isEmpty(time)) {
                        return "";
                    }
                    // The timestamp in seconds gets three zeros to become milliseconds, then two
                    // hours (7,200,000 ms) are added. A timestamp of 100 gives 7,300,000, and the
                    // clip is rejected once the current time passes that.
                    long newTime = Long.valueOf(time + "000") + 2 * 3600000;
                    if (newTime < System.currentTimeMillis()) {
                        return "";
                    }
                    // Only the verification object is removed; every other top-level key becomes
                    // part of the returned parameters.
                    jsonObject.remove("shareInstallCode");
                    clipParams = jsonObject.toString();

                    SpStore.put(context, "clip_params", clipParams);
                    SpStore.put(context, "clip_time", Long.valueOf(time + "000"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return clipParams;
    }

}
