/*
 * Carries a download's url, display name and listener into YPDownLoadManager, which uses the url
 * as the task key and its MD5 as the file name.
 */
package com.dalsalor.common.download;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** One APK download for YPDownLoadManager. */
public class Request {

    private final String url;
    private String apkName;
    private IDownloadListener listener;

    public Request(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public String getApkName() {
        return apkName;
    }

    public void setApkName(String apkName) {
        this.apkName = apkName;
    }

    public IDownloadListener getListener() {
        return listener;
    }

    public void setListener(IDownloadListener listener) {
        this.listener = listener;
    }

    /** Lower-case hex MD5 of the UTF-8 bytes; names the downloaded file. */
    public static String stringToMD5(String string) {
        try {
            // The same url always hashes to the same 32-character name, so a retry finds the
            // partial file left by an earlier attempt and resumes it.
            byte[] hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                // Masking with 0xff turns each signed byte into the range 0 to 255, so every byte
                // prints as exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
