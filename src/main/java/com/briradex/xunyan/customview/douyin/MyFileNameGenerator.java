package com.briradex.xunyan.customview.douyin;

import android.text.TextUtils;

import com.danikula.videocache.file.FileNameGenerator;

import java.math.BigInteger;
import java.security.MessageDigest;

/**
 * 视频缓存文件名：去掉 URL 中的参数部分后取 MD5，保留原扩展名，
 * 同一视频的签名参数变化时仍命中同一个缓存文件
 */
public class MyFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String path = url;
        int query = path.indexOf('?');
        if (query >= 0) {
            path = path.substring(0, query);
        }
        String extension = "";
        int dot = path.lastIndexOf('.');
        int slash = path.lastIndexOf('/');
        if (dot > slash && path.length() - dot <= 5) {
            extension = path.substring(dot);
        }
        return md5(path) + extension;
    }

    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // MD5 and UTF-8 are always present; fall back to a hash name anyway.
            return TextUtils.isEmpty(text) ? "video" : String.valueOf(text.hashCode());
        }
    }
}
