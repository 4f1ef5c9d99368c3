package com.briradex.xunyan.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {

    private TimeUtils() {
    }

    /**
     * 当前时间戳（毫秒）
     */
    public static long getNowTimeStampLong() {
        return System.currentTimeMillis();
    }

    /**
     * 当前时间戳（秒），心跳检测用
     */
    public static long getNowTimeStampLong2() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * 当前时间戳（秒）的字符串，接口的 timestamp 参数
     */
    public static String getNowTimeStampStr() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 当前时间（毫秒）
     */
    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }

    /**
     * 毫秒转 mm:ss，如 65000 -> 01:05
     */
    public static String getDateMMSS(int millis) {
        int totalSeconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.CHINA, "%02d:%02d", totalSeconds / 60, totalSeconds % 60);
    }

    /**
     * 时间戳转 yyyy-MM-dd HH:mm（秒或毫秒都可）
     */
    public static String getDateToString(long time) {
        if (time <= 0) {
            return "";
        }
        return format("yyyy-MM-dd HH:mm", toMillis(time));
    }

    public static String getDateToString(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        try {
            return getDateToString(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            // 已是日期字符串
            return time;
        }
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" 或时间戳 转 "MM-dd HH:mm"
     */
    public static String getStringToString_MM_DD_HH_mm(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        Date date = parse(time.trim());
        if (date == null) {
            return time;
        }
        return format("MM-dd HH:mm", date.getTime());
    }

    /**
     * 会话列表的时间（参数为秒）：今天 HH:mm，昨天，今年 MM-dd，更早 yyyy-MM-dd
     */
    public static String getIMShowTime(long seconds) {
        long millis = seconds * 1000;
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        int dayDiff = dayDiff(now, then);
        if (dayDiff == 0) {
            return format("HH:mm", millis);
        } else if (dayDiff == 1) {
            return "昨天";
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM-dd", millis);
        }
        return format("yyyy-MM-dd", millis);
    }

    /**
     * 聊天界面的时间（参数为毫秒）：一分钟内"刚刚"，今天 HH:mm，昨天 HH:mm，今年 MM月dd日 HH:mm
     */
    public static String getNewChatTime(long millis) {
        long diff = System.currentTimeMillis() - millis;
        if (diff >= 0 && diff < 60 * 1000) {
            return "刚刚";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        int dayDiff = dayDiff(now, then);
        if (dayDiff == 0) {
            return format("HH:mm", millis);
        } else if (dayDiff == 1) {
            return "昨天 " + format("HH:mm", millis);
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format("MM月dd日 HH:mm", millis);
        }
        return format("yyyy年MM月dd日 HH:mm", millis);
    }

    private static int dayDiff(Calendar now, Calendar then) {
        Calendar a = (Calendar) now.clone();
        Calendar b = (Calendar) then.clone();
        clearTime(a);
        clearTime(b);
        return (int) ((a.getTimeInMillis() - b.getTimeInMillis()) / (24L * 60 * 60 * 1000));
    }

    private static void clearTime(Calendar c) {
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 10 位的是秒，13 位的是毫秒
     */
    private static long toMillis(long time) {
        return time < 100000000000L ? time * 1000 : time;
    }

    private static Date parse(String time) {
        if (time.matches("\\d{1,15}")) {
            return new Date(toMillis(Long.parseLong(time)));
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    private static String format(String pattern, long millis) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }
}
