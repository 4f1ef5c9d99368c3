package com.briradex.xunyan.utils;

import android.app.Activity;

import com.briradex.xunyan.customview.cut_out_pictures.MyImagePicker;

public class ImagePickerUtils {

    private ImagePickerUtils() {
    }

    /**
     * 头像选图前准备选择器：清掉上次的选择。单选、正方形裁剪（800x800 输出）是 MyImagePicker 的默认设置
     */
    public static void configImagePickerOptions(Activity activity) {
        MyImagePicker.getInstance().clear();
    }
}
