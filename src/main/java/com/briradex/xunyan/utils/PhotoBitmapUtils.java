package com.briradex.xunyan.utils;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class PhotoBitmapUtils {

    private PhotoBitmapUtils() {
    }

    /**
     * 照片文件记录的旋转角度
     */
    public static int readPictureDegree(String path) {
        return BitmapUtils.getImageSpinAngle(path);
    }

    /**
     * 按角度旋转图片，返回旋转后的新图（角度为 0 时返回原图）
     */
    public static Bitmap rotaingImageView(int angle, Bitmap bitmap) {
        if (bitmap == null || angle % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}
