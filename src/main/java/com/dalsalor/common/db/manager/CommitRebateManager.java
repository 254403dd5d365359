package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.dao.CommitRebateDao;
import com.dalsalor.common.db.entity.CommitRebate;

import org.greenrobot.greendao.query.QueryBuilder;

public class CommitRebateManager {

    /**
     * Fetched on every call rather than kept, so it follows DaoManager when the session is
     * reopened.
     */
    private CommitRebateDao dao() {
        return DaoManager.getDaoSession().getCommitRebateDao();
    }

    public QueryBuilder<CommitRebate> getQueryBuilder() {
        return dao().queryBuilder();
    }

    /** Replaces the row already kept for the same game, if any. */
    public void insertOrReplace(CommitRebate rebate) {
        dao().insertOrReplace(rebate);
    }
}
