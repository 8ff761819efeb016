package com.velnerel.xhero.util;

/**
 * String checks under the name most callers import; hands on to ValidateUtils.
 */
public final class StringUtil {

    private StringUtil() {
    }

    /**
     * True for null or "".
     */
    public static boolean isEmpty(String s) {
        return ValidateUtils.isEmpty(s);
    }
}
