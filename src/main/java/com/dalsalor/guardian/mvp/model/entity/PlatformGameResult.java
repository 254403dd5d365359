package com.dalsalor.guardian.mvp.model.entity;

import java.util.List;

/**
 * Games of a platform (PlatformGameContract.fetchPlatformGames); no CommonService method returns
 * it.
 */
public class PlatformGameResult {
    private int code;
    private String msg;
    private PlatformData data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public PlatformData getData() {
        return data;
    }

    public static class PlatformData {
        private List<GameMessage> data;

        public List<GameMessage> getData() {
            return data;
        }

        public static class GameMessage {
        }
    }
}
