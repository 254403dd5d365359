/*
 * Adds, deletes and queries pending channel-package rows through the current DaoManager session.
 * insert is a plain insert, so a row whose key already exists is not replaced.
 */
package com.dalsalor.common.db.manager;

import com.dalsalor.common.db.dao.SubPackageDao;
import com.dalsalor.common.db.entity.SubPackage;

import org.greenrobot.greendao.query.QueryBuilder;

public class SubPackageManager {

    private SubPackageDao dao() {
        return DaoManager.getDaoSession().getSubPackageDao();
    }

    public QueryBuilder<SubPackage> getQueryBuilder() {
        return dao().queryBuilder();
    }

    public void insert(SubPackage subPackage) {
        dao().insert(subPackage);
    }

    public void delete(SubPackage subPackage) {
        dao().delete(subPackage);
    }
}
