/*
 * Maps the recent-games-for-pay reply into a status code, a message and a list of entries. Each
 * entry flattens game, platform, channel, account, goods, role and server details into strings,
 * with type as the only int. There are only getters and no constructor or setters, so every field
 * keeps its Java default unless deserialization sets it. A key absent from the reply therefore
 * reads back as null, or as 0 for type.
 */
package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Reply of RequestCenter.getRecentGamesForPay (not a CommonService call).
 */
public class PayRecentResult {
    private int code;
    private String msg;
    /**
     * Null, not empty, when the reply has no data key, so callers must check it before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The only numeric field of an entry; an absent key yields 0, which cannot be told apart
         * from a 0 the server sent.
         */
        private int type;
        private String gameicon;
        private String pfgamename;
        private String platformid;
        private String gameid;
        private String account;
        private String input_account;
        private String channel;
        private String channelname;
        private String goodsid;
        private String qq;
        private String rolename;
        private String user_remark;
        private String server;
        private String platformname;
        private String platformicon;

        public int getType() {
            return type;
        }

        public String getGameicon() {
            return gameicon;
        }

        public String getPfgamename() {
            return pfgamename;
        }

        public String getPlatformid() {
            return platformid;
        }

        public String getGameid() {
            return gameid;
        }

        public String getAccount() {
            return account;
        }

        public String getInput_account() {
            return input_account;
        }

        public String getChannel() {
            return channel;
        }

        public String getChannelname() {
            return channelname;
        }

        public String getGoodsid() {
            return goodsid;
        }

        public String getQq() {
            return qq;
        }

        public String getRolename() {
            return rolename;
        }

        public String getUser_remark() {
            return user_remark;
        }

        public String getServer() {
            return server;
        }

        public String getPlatformname() {
            return platformname;
        }

        public String getPlatformicon() {
            return platformicon;
        }
    }
}
