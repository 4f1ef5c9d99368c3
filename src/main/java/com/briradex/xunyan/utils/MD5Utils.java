package com.briradex.xunyan.utils;

import java.security.MessageDigest;

public class MD5Utils {

    /**
     * MD5 as 32 lower-case hex characters.
     */
    public static String md5Encrypt2(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
