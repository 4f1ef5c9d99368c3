package com.briradex.xunyan.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageUtils {

    private ImageUtils() {
    }

    /**
     * 把本地视频复制到系统相册的视频目录（Movies），并通知媒体库扫描
     */
    public static boolean saveVideos(Context context, String videoPath) {
        File src = videoPath == null ? null : new File(videoPath);
        if (src == null || !src.isFile()) {
            return false;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        if (dir == null || (!dir.exists() && !dir.mkdirs())) {
            return false;
        }
        String name = src.getName().contains(".") ? src.getName() : src.getName() + ".mp4";
        File dest = new File(dir, "xunyan_" + System.currentTimeMillis() + "_" + name);
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } catch (IOException e) {
            LogUtils.showLog("保存视频失败: " + e);
            return false;
        }
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(dest)));
        return true;
    }
}
