package com.velnerel.xhero.util;

import android.support.annotation.Nullable;

import java.util.Date;

/**
 * Date formatting and parsing under the names the callers use; the pattern work is done by
 * DateUtils' shared formatter. Server times come as "yyyy-MM-ddTHH:mm:ss" and may carry a
 * fraction of a second.
 */
public final class DateUtil {

    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";

    private DateUtil() {
    }

    /**
     * Returns null when the text is null or does not match the pattern.
     */
    public static Date parse(@Nullable String date, @Nullable String pattern) {
        return DateUtils.parse2(date, pattern);
    }

    public static String format(long time, @Nullable String pattern) {
        return DateUtils.format2(time, pattern);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public static String format(long time) {
        return DateUtils.format2(time, DATE_TIME);
    }

    /**
     * A server time as "yyyy-MM-dd HH:mm:ss": "T" becomes a space and a fraction of a second is
     * dropped. null gives "".
     */
    public static String format(@Nullable String date) {
        if (date == null) return "";
        String s = date.replace("T", " ");
        int dot = s.indexOf('.');
        return dot == -1 ? s : s.substring(0, dot);
    }

    /**
     * The date part of a server time, i.e. the text before "T" or before the space. null gives "".
     */
    public static String formatDate(@Nullable String date) {
        String s = format(date);
        int space = s.indexOf(' ');
        return space == -1 ? s : s.substring(0, space);
    }

    /**
     * "yyyy-MM-dd HH:mm:ss" text shortened to "yyyy-MM-dd HH:mm". Text that does not parse is
     * returned as it is.
     */
    public static String formatDateTime(@Nullable String date) {
        Date d = parse(format(date), DATE_TIME);
        if (d == null) return date;
        return format(d.getTime(), "yyyy-MM-dd HH:mm");
    }
}
