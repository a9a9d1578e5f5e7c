package com.business.sjds.uitl.ui;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }

    public static String millis2String(long millis) {
        return millis2String(millis, "yyyy-MM-dd HH:mm:ss");
    }

    public static String millis2String(long millis, String pattern) {
        // A new formatter is made on each call, so no instance is shared between threads. The
        // device's default time zone applies.
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Whether the start time is still to come.
     */
    public static boolean getTimeCompareStart(long startMillis) {
        // A start equal to now counts as already started.
        return getNowTimeMills() < startMillis;
    }

    /**
     * Whether the end time is still to come.
     */
    public static boolean getTimeCompareSize(long endMillis) {
        // An end equal to now counts as already ended.
        return getNowTimeMills() < endMillis;
    }

    /**
     * How long ago from is before now, in at most precision units (天, 小时, 分钟, 秒), e.g.
     * "1天2小时"; under a second is "刚刚".
     */
    public static String getFitTimeSpan(long from, long now, int precision) {
        // The order of from and now doesn't matter.
        long span = Math.abs(now - from);
        long[] units = {86400000L, 3600000L, 60000L, 1000L};
        String[] names = {"天", "小时", "分钟", "秒"};
        StringBuilder text = new StringBuilder();
        // Units that come to zero are skipped without using up precision, so 1 day 5 s with
        // precision 2 gives 1天5秒. A precision of 0 or less gives 刚刚.
        for (int i = 0; i < units.length && precision > 0; i++) {
            if (span >= units[i]) {
                text.append(span / units[i]).append(names[i]);
                span %= units[i];
                precision--;
            }
        }
        return text.length() == 0 ? "刚刚" : text.toString();
    }
}
