package com.briradex.xunyan.socket;

/**
 * Frame helpers: the 4-byte length header is big-endian (network order).
 */
public class SocketUtil {

    public static byte[] toHH(int n) {
        return new byte[]{(byte) (n >>> 24), (byte) (n >>> 16), (byte) (n >>> 8), (byte) n};
    }

    public static int byteArrayToInt(byte[] b) {
        return ((b[0] & 0xff) << 24) | ((b[1] & 0xff) << 16) | ((b[2] & 0xff) << 8) | (b[3] & 0xff);
    }

    public static byte[] byteMerger(byte[] a, byte[] b) {
        byte[] merged = new byte[a.length + b.length];
        System.arraycopy(a, 0, merged, 0, a.length);
        System.arraycopy(b, 0, merged, a.length, b.length);
        return merged;
    }

    /**
     * Byte count of the string as SocketService sends it (String.getBytes()).
     */
    public static int getNumberOfBytes(String str) {
        return str.getBytes().length;
    }
}
