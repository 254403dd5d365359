package com.dalsalor.guardian.mvp.model.entity;

import com.dalsalor.common.db.entity.Platform;
import java.util.List;

/**
 * Reply of getPlatform: the third-party login platforms, stored with PlatformManager.
 */
public class PlatformResult {
    private int code;
    private String msg;
    private List<Platform> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * null when the reply has no data. The list holds the db entity type itself, so no conversion
     * class sits between the reply and what PlatformManager stores.
     */
    public List<Platform> getData() {
        return data;
    }
}
