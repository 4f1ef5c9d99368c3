package com.briradex.xunyan.utils;

import android.text.TextUtils;

public class StringUtils {

    private StringUtils() {
    }

    /**
     * 比较两个版本号（如 1.2.10 与 1.3）
     *
     * @return -1: version1 < version2, 0: 相同, 1: version1 > version2
     */
    public static int compareVersion(String version1, String version2) {
        if (TextUtils.isEmpty(version1) || TextUtils.isEmpty(version2)) {
            return 0;
        }
        String[] v1 = version1.trim().split("\\.");
        String[] v2 = version2.trim().split("\\.");
        int len = Math.max(v1.length, v2.length);
        for (int i = 0; i < len; i++) {
            int a = i < v1.length ? toInt(v1[i]) : 0;
            int b = i < v2.length ? toInt(v2[i]) : 0;
            if (a != b) {
                return a < b ? -1 : 1;
            }
        }
        return 0;
    }

    private static int toInt(String part) {
        // 只取开头的数字部分，如 "3-beta" 取 3
        int end = 0;
        while (end < part.length() && Character.isDigit(part.charAt(end))) {
            end++;
        }
        if (end == 0) {
            return 0;
        }
        try {
            return Integer.parseInt(part.substring(0, end));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * str 中是否含有 sub
     */
    public static boolean isIndexOfStr(String str, String sub) {
        return str != null && sub != null && str.indexOf(sub) >= 0;
    }
}
