package com.dalsalor.common.utils;

import java.io.File;
import java.util.Locale;

public class FileUtils {

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** Deletes a folder with everything in it (or a single file); true when nothing is left. */
    public static boolean deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return true;
        }
        // listFiles is null for a plain file, so a file goes straight to delete.
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) {
                    // Stops at the first child that cannot be removed, leaving the tree partly
                    // deleted.
                    return false;
                }
            }
        }
        return dir.delete();
    }

    /** Length of a file in bytes, -1 when it is not a file. */
    public static long getFileLength(File file) {
        return file != null && file.isFile() ? file.length() : -1;
    }

    /** Size of the file at path as text, e.g. "1.25MB"; "" when there is no such file. */
    public static String getFileSize(String path) {
        // 1023 bytes gives "1023B" and 1536 gives "1.50KB". Locale.US keeps the decimal point a
        // dot.
        long size = getFileLength(path == null ? null : new File(path));
        if (size < 0) {
            return "";
        } else if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.2fKB", size / 1024.0);
        } else if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024));
        }
        return String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024));
    }
}
