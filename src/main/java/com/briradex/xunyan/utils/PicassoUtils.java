package com.briradex.xunyan.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.briradex.xunyan.R;
import com.briradex.xunyan.customview.GlideCircleTransform;

import java.io.File;

/**
 * 原先基于 Picasso 的图片加载，现由 Glide 完成
 */
public class PicassoUtils {

    private PicassoUtils() {
    }

    /**
     * 圆形头像
     */
    public static void circle(Activity activity, String url, ImageView imageView) {
        Glide.with(activity).load(url)
                .placeholder(R.drawable.ic_detault_user_logo)
                .error(R.drawable.ic_detault_user_logo)
                .transform(new GlideCircleTransform(activity))
                .into(imageView);
    }

    /**
     * 矩形图，placeholder 同时作为加载中和失败时的图
     */
    public static void rectOri(Activity activity, String url, ImageView imageView, int placeholder) {
        Glide.with(activity).load(url)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .into(imageView);
    }

    public static void rectOri(Activity activity, File file, ImageView imageView, int placeholder) {
        Glide.with(activity).load(file)
                .placeholder(placeholder)
                .error(placeholder)
                .centerCrop()
                .into(imageView);
    }
}
