/*
 * Wraps the download-task DAO, fetched from DaoManager's current session on each call, and offers
 * a query builder plus an insert that replaces any row with the same key.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.dao.DownloadTaskDao;
import com.dalsalor.common.db.entity.DownloadTask;

import org.greenrobot.greendao.query.QueryBuilder;

public class DownloadTaskManager {

    private DownloadTaskDao dao() {
        return DaoManager.getDaoSession().getDownloadTaskDao();
    }

    public QueryBuilder<DownloadTask> getQueryBuilder() {
        return dao().queryBuilder();
    }

    public void insertOrReplace(DownloadTask task) {
        dao().insertOrReplace(task);
    }
}
