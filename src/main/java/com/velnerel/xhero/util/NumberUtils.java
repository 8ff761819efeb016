/*
 * Formats doubles with a range of fraction digits through one shared NumberFormat for the default
 * locale, created lazily, and appends an optional suffix.
 */
package com.velnerel.xhero.util;

import android.support.annotation.IntRange;
import android.support.annotation.Nullable;

import java.text.NumberFormat;

public class NumberUtils {
    static boolean enabled = true;
    private static NumberFormat numberFormat;

    public static String format(double number, @IntRange(from = 0) int minCount,
                                @IntRange(from = 0) int count, @Nullable String defaultValue) {
        return format(number, false, minCount, count, defaultValue);
    }

    /**
     * Uses a fixed number of digits: format(3.14159, 2, "%") gives "3.14%" in a locale that uses a
     * dot.
     */
    public static String format(double number, @IntRange(from = 0) int count, @Nullable String defaultValue) {
        return format(number, count, count, defaultValue);
    }

    public static String format(double number, boolean groupUse, @IntRange(from = 0) int minCount,
                                @IntRange(from = 0) int count, @Nullable String defaultValue) {
        if (numberFormat == null) numberFormat = NumberFormat.getNumberInstance();
        // The maximum is set before the minimum, and NumberFormat raises the maximum when minCount
        // exceeds it, so format(2.0, 3, 1, null) yields "2.000".
        numberFormat.setMaximumFractionDigits(count);
        numberFormat.setMinimumFractionDigits(minCount);
        numberFormat.setGroupingUsed(groupUse);
        String str = numberFormat.format(number);
        // defaultValue is appended as a suffix, not used as a fallback.
        if (defaultValue == null) return str;
        else return str + defaultValue;
    }


    public static boolean isEmptyOrNull(String amount1) {
        // The literal text "null" also counts as empty.
        return amount1 == null || amount1.length() == 0 || amount1.equals("null");
    }
}
