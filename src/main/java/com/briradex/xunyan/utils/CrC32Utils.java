package com.briradex.xunyan.utils;

import java.nio.charset.Charset;
import java.util.zip.CRC32;

public class CrC32Utils {

    /**
     * CRC32 of the UTF-8 bytes, as an unsigned decimal string.
     */
    public static String getCRC32(String str) {
        CRC32 crc32 = new CRC32();
        crc32.update(str.getBytes(Charset.forName("UTF-8")));
        return String.valueOf(crc32.getValue());
    }
}
