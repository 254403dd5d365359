/*
 * Maps the recent-charge reply into a status code, a message and a list of orders. Each order
 * holds channel, game id, game name, and platform id and name as strings. Each order renders
 * itself as JSON through toString, so it can be stored as text and parsed back.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.google.gson.Gson;
import java.util.List;

/**
 * Reply of getRecentPayGames: games the user recently charged.
 */
public class RecentPayGame {
    private int code;
    private String msg;
    private List<Order> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Order> getData() {
        return data;
    }

    /**
     * toString() is JSON: AppHelper stores it as a DownloadTask/SubPackage extra.
     */
    public static class Order {
        private String channel;
        private String gameid;
        private String pfgamename;
        private String platformid;
        private String platformname;

        public String getChannel() {
            return channel;
        }

        public String getGameid() {
            return gameid;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getPlatformname() {
            return platformname;
        }

        @Override
        public String toString() {
            // Uses a new Gson on each call; null fields are left out of the output, so a parser
            // reading the text back still gets null for them.
            return new Gson().toJson(this);
        }
    }
}
