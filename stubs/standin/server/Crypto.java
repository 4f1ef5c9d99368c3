// Stand-in for the app's server, which is not to be had: its side of the crypto.
package standin.server;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.Key;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.zip.CRC32;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** The same choices as the app's AESUtils, RSAUtils, MD5Utils and CrC32Utils, on the server side. */
final class Crypto {
    static final SecureRandom RANDOM = new SecureRandom();
    private static final String RSA = "RSA/ECB/PKCS1Padding";
    private static final String AES = "AES/ECB/PKCS5Padding";

    private Crypto() {
    }

    /** Standard or URL-safe Base64, whitespace and missing padding tolerated. */
    static byte[] b64(String s) {
        String t = s.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        while (t.length() % 4 != 0) t += "=";
        return Base64.getDecoder().decode(t);
    }

    static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    /** RSA in blocks: encrypt blocks of (k - 11) bytes, decrypt blocks of k bytes. */
    static byte[] rsa(int mode, Key key, int keyBytes, byte[] in) throws Exception {
        Cipher cipher = Cipher.getInstance(RSA);
        cipher.init(mode, key);
        int block = mode == Cipher.ENCRYPT_MODE ? keyBytes - 11 : keyBytes;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int off = 0; off < in.length; off += block) {
            out.write(cipher.doFinal(in, off, Math.min(block, in.length - off)));
        }
        return out.toByteArray();
    }

    static String aesEncrypt(String plain, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return b64(cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
    }

    static String aesDecrypt(String cipherText, String key) throws Exception {
        Cipher cipher = Cipher.getInstance(AES);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
        return new String(cipher.doFinal(b64(cipherText)), StandardCharsets.UTF_8);
    }

    static String md5Hex(String s) {
        return hex("MD5", s);
    }

    static String sha256Hex(String s) {
        return hex("SHA-256", s);
    }

    private static String hex(String algorithm, String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(s.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String crc32(String s) {
        CRC32 crc = new CRC32();
        crc.update(s.getBytes(StandardCharsets.UTF_8));
        return String.valueOf(crc.getValue());
    }

    /** Random string of lower-case letters and digits. */
    static String randomKey(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        return sb.toString();
    }

    /**
     * Reverses YouxunUtil.getCipherStr: the CRC and key index are cut out of the cipher text at
     * their markers, the AES key is md5(crc + "aes-128-gcm")[i, i + 16).
     */
    static String decodeHandshake(String data) throws Exception {
        String s = data.replace("-a-", "+").replace("-b-", "&").replace("-c-", "#");
        int p1 = s.indexOf('@');
        int p2 = s.indexOf('*', p1);
        int p3 = s.indexOf('_', p2);
        int p4 = s.indexOf('/', p3);
        int k = s.charAt(p1 + 1) - '0';
        String crc = s.substring(p1 + 2, p2) + s.substring(p3 + 1 + k, p4);
        int i = Integer.parseInt(s.substring(p3 + 1, p3 + 1 + k));
        String cipherText = s.substring(0, p1) + s.substring(p2 + 1, p3) + s.substring(p4 + 1);
        String plain = aesDecrypt(cipherText, md5Hex(crc + "aes-128-gcm").substring(i, i + 16));
        if (!crc.equals(crc32(plain))) throw new IllegalArgumentException("handshake crc mismatch");
        return plain;
    }
}
