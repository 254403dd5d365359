/*
 * Holds one process-wide static switch that starts as false.
 */
package com.dalsalor.guardian.app.utils;

public class GlobalFlags {
    public static boolean enabled = false;
}
