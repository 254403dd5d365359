package com.dalsalor.common.utils;

public class StringUtil {

    /** True for null, "" and text that is only blanks. */
    public static boolean isEmpty(String str) {
        // trim() strips every char up to ' ', so tabs and newlines also count as blank.
        return str == null || str.trim().length() == 0;
    }
}
