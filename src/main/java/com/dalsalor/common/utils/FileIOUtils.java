/*
 * Reads a whole file as UTF-8 text, or writes text over a file, creating missing folders. Errors
 * are logged and turned into a null or false result rather than thrown, and the stream is closed
 * through CloseUtils on every path.
 */
package com.dalsalor.common.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class FileIOUtils {

    /** The whole file as UTF-8 text; null when it cannot be read. */
    public static String readFile2String(File file) {
        // A missing file or a folder gives null without logging anything.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream is = null;
        try {
            is = new FileInputStream(file);
            ByteArrayOutputStream os = new ByteArrayOutputStream();
            // Reads 8 KB at a time; the whole file is held in memory before it is decoded.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = is.read(buffer)) != -1) {
                os.write(buffer, 0, len);
            }
            return os.toString("UTF-8");
        } catch (Exception e) {
            LogUtils.e("FileIOUtils", "readFile2String: " + e.getMessage());
            return null;
        } finally {
            CloseUtils.closeIO(is);
        }
    }

    /** Replaces the file's content with content (UTF-8), creating folders as needed. */
    public static boolean writeFileFromString(File file, String content) {
        if (file == null || content == null) {
            return false;
        }
        File parent = file.getParentFile();
        // A parent that already exists is used as is; if creating the folders fails, nothing is
        // written.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        OutputStream os = null;
        try {
            // false means truncate: any old content is replaced, not appended to.
            os = new FileOutputStream(file, false);
            os.write(content.getBytes("UTF-8"));
            return true;
        } catch (Exception e) {
            LogUtils.e("FileIOUtils", "writeFileFromString: " + e.getMessage());
            return false;
        } finally {
            CloseUtils.closeIO(os);
        }
    }
}
