package com.dalsalor.guardian.app.utils;

import java.util.regex.Pattern;

/**
 * Input rules checked before a request is sent.
 */
public class ValidationUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    /** 6-16 letters, digits or underscores. */
    private static final Pattern PASSWORD = Pattern.compile("^\\w{6,16}$");

    public static boolean isValidPhone(String phone) {
        // Null is invalid. matches() must cover the whole string, so "1" followed by exactly 10
        // digits, 11 in all.
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidPassword(String password) {
        // Java's \w is ASCII only: letters, digits and underscore. Chinese characters and symbols
        // fail.
        return password != null && PASSWORD.matcher(password).matches();
    }
}
