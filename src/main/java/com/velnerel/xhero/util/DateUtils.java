/*
 * Formats and parses dates through one shared SimpleDateFormat whose pattern is switched per call;
 * format2 and parse2 hold its lock across both the pattern change and the use.
 */
package com.velnerel.xhero.util;

import android.support.annotation.Nullable;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class DateUtils {

    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss SSS");


    public static String format2(long time, @Nullable String pattern) {
        synchronized (formatter) {
            return getFormatter(pattern).format(new Date(time));
        }
    }

    public static SimpleDateFormat getFormatter(@Nullable String pattern){
        if (ValidateUtils.isBlank(pattern))  pattern = "yyyy-MM-dd HH:mm:ss SSS";
        // applyPattern failures are swallowed, which leaves the previous pattern in effect.
        if(!pattern.equals(formatter.toPattern())){
            try {
                formatter.applyPattern(pattern);
            }catch (Exception e){}
        }
        return formatter;
    }

    /**
     * Returns null instead of throwing when parsing fails.
     */
    public static Date parse2(@Nullable String date, @Nullable String pattern) {
        synchronized (formatter) {
            Date d = null;
            try {
                d = getFormatter(pattern).parse(date);
            }catch (Exception e){ }
            return d;
        }
    }
}
