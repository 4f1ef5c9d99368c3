package com.briradex.xunyan.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES/ECB/PKCS5Padding with a 16-character key (AES-128); the cipher text travels as standard
 * Base64. A missing or invalid key throws.
 */
public class AESUtils {
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    // 加密
    public static String Encrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(sKey.getBytes("UTF-8"), "AES"));
        byte[] encrypted = cipher.doFinal(sSrc.getBytes("UTF-8"));
        return Base64.encodeToString(encrypted, Base64.NO_WRAP);
    }

    // 解密
    public static String Decrypt(String sSrc, String sKey) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(sKey.getBytes("UTF-8"), "AES"));
        byte[] original = cipher.doFinal(Base64.decode(sSrc, Base64.DEFAULT));
        return new String(original, "UTF-8");
    }
}
