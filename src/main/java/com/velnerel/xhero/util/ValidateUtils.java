/*
 * Checks strings for emptiness and matches them against email and mobile-number patterns; both
 * pattern checks reject blank input first.
 */
package com.velnerel.xhero.util;

import java.util.regex.Pattern;

public final class ValidateUtils {

    public static boolean isEmpty(String name) {
        return name == null || name.length() == 0;
    }

    public static boolean isBlank(String s) {
        if(isEmpty(s)) return true;
        if(s.trim().length()==0) return true;
        // The text "null" in any letter case also counts as blank.
        if(s.equalsIgnoreCase("null")) return true;
        return false;
    }

    /**
     * 验证邮箱
     */
    public static boolean isEmail(String str) {
        if (isBlank(str)) return false;
        else {
            // The top-level domain must be 2 to 4 letters, so an address ending in a longer one
            // such as .travel fails.
            Pattern pattern = Pattern.compile("(([\\w_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1" +
                    ",3}\\.[0-9]{1,3}\\.)|(([\\w\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?))");
            return pattern.matcher(str).matches();
        }
    }


    /**
     * 验证手机号码
     */
    public static boolean isPhone(String str){
        if(isBlank(str)) return false;
        // matches() checks the whole string: exactly 11 digits starting with 1, with no spaces or
        // plus sign.
        Pattern pattern = Pattern.compile("(1\\d{10})");
        return pattern.matcher(str).matches();
    }
}
