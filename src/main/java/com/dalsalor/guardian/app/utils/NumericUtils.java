package com.dalsalor.guardian.app.utils;

public class NumericUtils {

    /** True for a non-empty string made only of the digits 0-9. */
    public static boolean isNumeric(String str) {
        // Null and "" are false.
        if (str == null || str.isEmpty()) {
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            char c = str.charAt(i);
            // Only ASCII 0-9 count, so "-1", "1.5" and full-width digits are false. There is no
            // length limit, so a true result may still overflow a numeric parse.
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }
}
