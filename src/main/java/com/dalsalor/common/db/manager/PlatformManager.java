/*
 * Writes the cached platforms. deleteAll empties the table, and insertList stores a list in one
 * transaction, replacing rows with the same key and ignoring a null list.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.dao.PlatformDao;
import com.dalsalor.common.db.entity.Platform;

import java.util.List;

public class PlatformManager {

    private PlatformDao dao() {
        return DaoManager.getDaoSession().getPlatformDao();
    }

    public void deleteAll() {
        dao().deleteAll();
    }

    public void insertList(List<Platform> platforms) {
        if (platforms != null) {
            dao().insertOrReplaceInTx(platforms);
        }
    }
}
