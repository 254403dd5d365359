/*
 * Maps the goods-detail reply into a status code, a message and one detail object. The detail
 * carries download URL, name, description, icon, id, image list, os, platform and status values,
 * plus a listener slot that serialization skips. Its toString renders the object as JSON.
 */
package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.common.download.IDownloadListener;
import com.google.gson.Gson;
import java.util.ArrayList;

/**
 * Reply of getGoodsInfo: a game/goods detail.
 */
public class ProductNameResult {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * toString() is JSON: ProductNameActivity/AppHelper store it as a DownloadTask/SubPackage
     * extra, which AppHelper parses back with Gson.
     */
    public static class DataBean {
        private String downloadurl;
        private String gamename;
        private String goodsdesc;
        private String icon;
        private String id;
        /**
         * Declared as ArrayList, and the getter returns this same instance without copying, so
         * edits made through it change this object.
         */
        private ArrayList<String> imglist;
        private String os;
        private String platform;
        private String status;
        /** download listener ProductNameActivity attaches; transient, so not part of the JSON. */
        public transient IDownloadListener listener;

        public String getDownloadurl() {
            return downloadurl;
        }

        public String getGamename() {
            return gamename;
        }

        public String getGoodsdesc() {
            return goodsdesc;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public ArrayList<String> getImglist() {
            return imglist;
        }

        public String getOs() {
            return os;
        }

        public String getPlatform() {
            return platform;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public String toString() {
            // Builds a new Gson on each call, skipping the transient listener. Default Gson also
            // omits null fields, so a detail with no imglist yields JSON without that key.
            return new Gson().toJson(this);
        }
    }
}
