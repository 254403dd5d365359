package com.dalsalor.guardian.mvp.model.entity;

/**
 * Reply of getVersionInfo; handed whole to the update dialog when data is present.
 */
public class VersionResult {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * null when the reply holds no data; the update dialog gets the result only when this is
     * non-null.
     */
    public DataBean getData() {
        return data;
    }

    /** The newest version: its name, its notes and where its package is downloaded. */
    public static class DataBean {
        /**
         * version_name is text, and nothing here compares versions.
         */
        private String version_name;
        private String content;
        private String download_url;

        public String getVersion_name() {
            return version_name;
        }

        public String getContent() {
            return content;
        }

        public String getDownload_url() {
            return download_url;
        }
    }
}
