package com.dalsalor.common.download;

import java.io.File;

/** Download events, called on the main thread. offset and total are in bytes; total is 0 when unknown. */
public interface IDownloadListener {

    void startDown(String url, long offset, long total);

    void downding(String url, long offset, long total);

    void filish(String url, File file);

    /**
     * code is the HTTP status, or -1 when an exception stopped the download.
     */
    void fail(String url, int code, String msg);

    void canceled(String url);
}
