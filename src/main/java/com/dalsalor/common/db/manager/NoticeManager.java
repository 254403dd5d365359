package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.dao.NoticeDao;
import com.dalsalor.common.db.entity.Notice;

import org.greenrobot.greendao.query.QueryBuilder;

public class NoticeManager {

    /**
     * Looked up on every call so it follows DaoManager when the session is reopened.
     */
    private NoticeDao dao() {
        return DaoManager.getDaoSession().getNoticeDao();
    }

    public QueryBuilder<Notice> getQueryBuilder() {
        return dao().queryBuilder();
    }

    /**
     * Notices are keyed by the server's id and a stored one is inserted again once it is marked
     * read, so the row is replaced rather than rejected.
     */
    public void insert(Notice notice) {
        dao().insertOrReplace(notice);
    }
}
