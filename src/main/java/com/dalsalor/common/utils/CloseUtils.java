/*
 * Closes any number of streams in one call; nulls are skipped.
 */
package com.dalsalor.common.utils;

import java.io.Closeable;
import java.io.IOException;

public class CloseUtils {

    /** Closes each stream that is not null, ignoring errors. */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                try {
                    closeable.close();
                } catch (IOException e) {
                    // Only an IOException is caught; it is printed and the loop goes on to close
                    // the remaining streams.
                    e.printStackTrace();
                }
            }
        }
    }
}
