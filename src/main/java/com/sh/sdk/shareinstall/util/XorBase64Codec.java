/*
 * Encodes a string by writing each char as one to three UTF-8-style bytes, XORing each byte with
 * 0x96, and packing the result into base64 with the alphabet below, where '=' at index 64 marks
 * padding. decode reverses each step. InstallStatsCollector uses encode for the payload it posts.
 * For example, "A" (0x41) becomes byte 0xD7, which encodes to "1w==".
 */
package com.sh.sdk.shareinstall.util;

import java.util.ArrayList;
import java.util.List;

/**
 * xor and base64 codec
 *
 */
public class XorBase64Codec {
    private static final String TAG = XorBase64Codec.class.getSimpleName();
    /**
     * Index 64 is the padding symbol; encodeBytes writes the value 64 for absent bytes, and decode
     * tests for 64 to skip them.
     */
    private static String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
            "0123456789-_=";

    /**
     * Each group of up to three bytes becomes four symbols. 0xD7 alone gives 53 and 48, then two
     * 64s, which read "1w==".
     */
    private static String encodeBytes(Integer[] bytes) {
        int length = bytes.length;
        StringBuilder base64 = new StringBuilder();
        int[] temp = new int[4];
        for (int i = 0; i < length; i++) {
            int b = bytes[i];
            //first 6 bits
            temp[0] = b >> 2;
            // i is also advanced inside the body, so with the loop's own increment each pass
            // consumes up to three bytes.
            int second = ++i >= length ? 0 : bytes[i];
            temp[1] = (b & 0x03) << 4 | second >> 4;
            if (i >= length) {
                temp[3] = temp[2] = 64;
            } else {
                int third = ++i >= length ? 0 : bytes[i];
                temp[2] = (second & 0x0f) << 2 | third >> 6;
                if (i >= length) {
                    temp[3] = 64;
                } else {
                    temp[3] = third & 0x3f;
                }
            }
            for (int value : temp) {
                base64.append(ALPHABET.charAt(value));
            }
        }
        return base64.toString();
    }

    /**
     * encode input
     *
     * @param input input String
     * @return encoded result
     */
    public static String encode(String input) {
        int length = input.length();
        char[] chars = input.toCharArray();
        List<Integer> codes = new ArrayList<>();
        for (int i = 0; i < length; i++) {
            // Chars up to 0x7F take one byte, up to 0x7FF two, and the rest three. Since a char is
            // one UTF-16 unit, each half of a surrogate pair is encoded separately.
            if (chars[i] >= 0x0000 && chars[i] <= 0x007F) {
                codes.add(0x0096 ^ chars[i]);
            } else if (0x0080 <= chars[i] && 0x07FF >= chars[i]) {
                codes.add(0x0096 ^ (0x00c0 | 0x001F & chars[i] >> 6));
                codes.add(0x0096 ^ (0x0080 | 0x003F & chars[i]));
            } else if (0x0800 <= chars[i] && 0xFFFF >= chars[i]) {
                codes.add(0x0096 ^ (0x00E0 | 0x000F & chars[i] >> 12));
                codes.add(0x0096 ^ (0x0080 | 0x003F & chars[i] >> 6));
                codes.add(0x0096 ^ (0x0080 | 0x003F & chars[i]));
            }
        }
        Integer[] bytes = new Integer[codes.size()];
        bytes = codes.toArray(bytes);
        return new String(encodeBytes(bytes));
    }

    /**
     * decode input
     *
     * @param input input string
     * @return decoded result
     */
    public static String decode(String input) {
        String origin;
        char[] base64 = input.toCharArray();
        List<Integer> codes = new ArrayList<>();
        int i = 0;
        int[] temp = new int[4];
        int codeA, codeB, codeC;
        // Input is read four symbols at a time, so its length must be a multiple of four;
        // otherwise indexing past the end throws.
        while (i < base64.length) {
            //first 6 bits
            temp[0] = ALPHABET.indexOf(base64[i++]);
            temp[1] = ALPHABET.indexOf(base64[i++]);
            codeA = temp[0] << 2 | temp[1] >> 4;
            temp[2] = ALPHABET.indexOf(base64[i++]);
            codeB = (temp[1] & 0x0f) << 4 | temp[2] >> 2;
            temp[3] = ALPHABET.indexOf(base64[i++]);
            codeC = (temp[2] & 0x03) << 6 | temp[3];
            codes.add(0x0096 ^ codeA);
            // A 64 in the third or fourth position means that byte was padding and is skipped. So
            // "1w==" yields only codeA, 215, which XORs back to 0x41.
            if (64 != temp[2]) {
                codes.add(0x0096 ^ codeB);
            }
            if (64 != temp[3]) {
                codes.add(0x0096 ^ codeC);
            }
        }
        Integer[] bytes = new Integer[codes.size()];
        bytes = codes.toArray(bytes);
        origin = decodeBytes(bytes);
        return origin;
    }

    private static String decodeBytes(Integer[] bytes) {
        StringBuilder origin = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            int temp = bytes[i];
            // The lead byte picks the width: below 128 is one byte, 192 to 223 is two, and
            // anything else is three. Each extra byte is consumed with ++i.
            if (temp < 128) {
                origin.append((char) temp);
            } else if (temp > 191 && temp < 224) {
                origin.append((char) (((temp & 31) << 6) | bytes[++i] & 63));
            } else {
                origin.append((char) (((temp & 15) << 12 | (bytes[++i] & 63) << 6) |
                        (bytes[++i] & 63)));
            }
        }
        return origin.toString();
    }
}
