package com.briradex.xunyan.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class FileUtil {

    private FileUtil() {
    }

    public static boolean isFileExists(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /**
     * 文件大小（字节），文件不存在时为 0
     */
    public static long getFileSize(File file) {
        return file != null && file.exists() ? file.length() : 0;
    }

    public static void deleteFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        if (file.isFile()) {
            file.delete();
        }
    }

    /**
     * 语音录制文件所在目录（应用外部缓存下的 recorder，外部存储不可用时用内部缓存）
     */
    public static String getRecorderFilePath(Context context) {
        File base = context.getExternalCacheDir();
        if (base == null) {
            base = context.getCacheDir();
        }
        File dir = new File(base, "recorder");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
