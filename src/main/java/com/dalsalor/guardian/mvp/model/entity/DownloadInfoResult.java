/*
 * Holds a list of DownloadInfo entries, each describing one platform's package of a game: its url,
 * channel, discount and rebate texts, a score and integer flags. The entries are read-only after
 * deserialization. toString turns an entry back into JSON, so the entry can travel as one string
 * and be rebuilt with Gson into an equal DownloadInfo.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.Gson;
import java.util.List;

/**
 * Reply of getDownloadInfo: one entry per platform a game can be downloaded from.
 */
public class DownloadInfoResult {
    private int code;
    private String msg;
    private List<DownloadInfo> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DownloadInfo> getData() {
        return data;
    }

    /**
     * One download entry. toString() is JSON: AppHelper stores it as a DownloadTask/SubPackage
     * extra and parses it back with Gson.
     */
    public static class DownloadInfo {
        private String channel;
        private String download_url;
        private List<String> explain;
        private String firstrebate;
        /**
         * The field and its getter keep the key's spelling, frist_discount. A field with a
         * different name would stay null after parsing.
         */
        private String frist_discount;
        private String rebate;
        private String refill_discount;
        private String gamename;
        /**
         * pfgameid is a long while platformid is text, so the two ids cannot be compared or
         * swapped without conversion.
         */
        private long pfgameid;
        private String pfgamename;
        private String platformicon;
        private String platformid;
        private String platformname;
        private int returnscore;
        /**
         * show_discount, status and strong_push are int flags that stay 0 when their keys are
         * missing.
         */
        private int show_discount;
        private int status;
        private int strong_push;
        private String userid;

        public String getChannel() {
            return channel;
        }

        public String getDownload_url() {
            return download_url;
        }

        public List<String> getExplain() {
            return explain;
        }

        public String getFirstrebate() {
            return firstrebate;
        }

        public String getFrist_discount() {
            return frist_discount;
        }

        public String getRebate() {
            return rebate;
        }

        public String getRefill_discount() {
            return refill_discount;
        }

        public String getGamename() {
            return gamename;
        }

        public long getPfgameid() {
            return pfgameid;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public String getPlatformicon() {
            return platformicon;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getPlatformname() {
            return platformname;
        }

        public int getReturnscore() {
            return returnscore;
        }

        public int getShow_discount() {
            return show_discount;
        }

        public int getStatus() {
            return status;
        }

        public int getStrong_push() {
            return strong_push;
        }

        public String getUserid() {
            return userid;
        }

        @Override
        public String toString() {
            // Each call builds a new Gson, so every toString allocates one. All fields are private
            // and none is transient, so all of them are written, and Gson's default settings leave
            // out null fields. For example, an entry with no download_url gives JSON without that
            // key, which parses back to null.
            return new Gson().toJson(this);
        }
    }
}
