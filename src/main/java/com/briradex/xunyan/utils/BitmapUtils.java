package com.briradex.xunyan.utils;

import android.support.media.ExifInterface;

import java.io.IOException;

public class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * 图片 EXIF 中记录的旋转角度（0/90/180/270）
     */
    public static int getImageSpinAngle(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            return exif.getRotationDegrees();
        } catch (IOException e) {
            return 0;
        }
    }
}
