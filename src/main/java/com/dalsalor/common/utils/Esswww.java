package com.dalsalor.common.utils;

import android.content.Context;

import com.dalsalor.common.download.Request;

import java.util.Map;
import java.util.TreeMap;

/**
 * Builds the text that requests are signed with, and signs it.
 */
public class Esswww {

    /** The map's entries in key order as "k1=v1&k2=v2"; a null value is written as "". */
    public static String convert(TreeMap<String, String> map) {
        // The TreeMap fixes the key order, so the same entries give the same text whatever order
        // they were put in. Keys and values are not escaped, so & or = inside a value is written
        // as is.
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(entry.getKey()).append('=').append(entry.getValue() == null ? "" : entry.getValue());
        }
        return sb.toString();
    }

    /**
     * The signature of text. In the released app this is a native call into a signing library
     * that is not part of this project; in its place this returns the lowercase MD5 hex of the
     * UTF-8 text, so a server that knows the rule can check it. Returns "" if hashing fails.
     */
    public static String stringFromJNI(Context context, String text) {
        try {
            // Null text is signed as the empty string. context is not used.
            return Request.stringToMD5(text == null ? "" : text);
        } catch (Exception e) {
            LogUtils.e("Esswww", "sign failed: " + e.getMessage());
            return "";
        }
    }
}
