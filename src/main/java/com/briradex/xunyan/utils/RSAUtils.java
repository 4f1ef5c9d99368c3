package com.briradex.xunyan.utils;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA with the server's public key: encrypts the config request and recovers what the server
 * encrypted with its private key. Data longer than one block is handled block by block.
 */
public class RSAUtils {
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    /**
     * @param publicKey X.509 key in Base64; line breaks are ignored
     */
    public static RSAPublicKey getPublicKey(String publicKey) throws NoSuchAlgorithmException, InvalidKeySpecException {
        byte[] keyBytes = Base64.decode(publicKey, Base64.DEFAULT);
        return (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
    }

    /**
     * 公钥加密，返回Base64，失败返回null
     */
    public static String publicEncrypt(String data, RSAPublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            int block = publicKey.getModulus().bitLength() / 8 - 11;
            byte[] result = doBlocks(cipher, data.getBytes("UTF-8"), block);
            return Base64.encodeToString(result, Base64.NO_WRAP);
        } catch (Exception e) {
            LogUtils.showLog("RSA加密失败----" + e);
            return null;
        }
    }

    /**
     * 公钥解密（服务端私钥加密的数据），失败返回null
     */
    public static String publicDecrypt(String data, RSAPublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.DECRYPT_MODE, publicKey);
            int block = publicKey.getModulus().bitLength() / 8;
            byte[] result = doBlocks(cipher, Base64.decode(data, Base64.DEFAULT), block);
            return new String(result, "UTF-8");
        } catch (Exception e) {
            LogUtils.showLog("RSA解密失败----" + e);
            return null;
        }
    }

    private static byte[] doBlocks(Cipher cipher, byte[] input, int block) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < input.length; offset += block) {
            out.write(cipher.doFinal(input, offset, Math.min(block, input.length - offset)));
        }
        return out.toByteArray();
    }
}
