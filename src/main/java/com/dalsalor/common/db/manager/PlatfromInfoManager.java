package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.entity.Platform;

import java.util.List;

/** Reads the platform info that PlatformManager stores. */
public class PlatfromInfoManager {

    /**
     * Returns an empty list, not null, when nothing has been stored yet.
     */
    public List<Platform> loadAll() {
        return DaoManager.getDaoSession().getPlatformDao().loadAll();
    }
}
