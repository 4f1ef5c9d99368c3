/*
 * Decides which side of an image limits fitting it to the window by comparing the image's
 * width-to-height ratio with the window's ratio. It then returns the ratio of image size to window
 * size along that side.
 */
package com.briradex.xunyan.customview.showImgUtil;

import android.content.Context;

import com.briradex.xunyan.utils.LogUtils;

public class JBitmapUtils {
    public static float getImgScale(float width, float height) {
        // Float division, so a zero height gives Infinity or NaN rather than an exception.
        return (width * 1.0f) / height;
    }

    public static float getCurrentPicOriginalScale(Context mContext, JPhotosInfos mJPhotosInfos) {
        int width = mJPhotosInfos.getWidth();
        int height = mJPhotosInfos.getHeight();
        float imgScale = getImgScale(width, height);
        float mWindowScale = JWindowUtil.getWindowScale(mContext);
        LogUtils.showLog("getCurrentPicOriginalScale imgScale==" + imgScale +
                "  mWindowScale==" + mWindowScale + " width==" + width + " height==" + height);
        float mScale;
        // If the image is relatively wider than the window, width decides: a 2000-pixel-wide image
        // on a 1000-pixel-wide window gives 2.0. Otherwise the heights are divided instead.
        if (imgScale >= mWindowScale) {
            mScale = width * 1.0f / JWindowUtil.getWindowWidth(mContext);
        } else {
            mScale = height * 1.0f / JWindowUtil.getWindowHeight(mContext);
        }
        return mScale;
    }
}
