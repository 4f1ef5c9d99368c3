package com.briradex.xunyan.utils;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 从媒体库读取相册图片
 */
public class ImagePickerUtil {

    private ImagePickerUtil() {
    }

    /**
     * 相册中的图片，按时间倒序；每项含 "image_id_path"（图片 id）和 "thumbnail_path"（缩略显示用的路径）
     */
    public static List<Map<String, String>> getImgThumbnails(Context context) {
        List<Map<String, String>> list = new ArrayList<>();
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATA};
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
            if (cursor == null) {
                return list;
            }
            while (cursor.moveToNext()) {
                Map<String, String> map = new HashMap<>();
                map.put("image_id_path", String.valueOf(cursor.getLong(0)));
                map.put("thumbnail_path", cursor.getString(1));
                list.add(map);
            }
        } catch (RuntimeException e) {
            LogUtils.showLog("读取相册失败: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * 根据图片 id 查原图路径
     */
    public static String getImgPath(Context context, String imageId) {
        String path = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media._ID + "=?",
                    new String[]{imageId}, null);
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            LogUtils.showLog("读取图片路径失败: " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }
}
