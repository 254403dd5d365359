/*
 * Ties the six DAO classes into one schema. The static createAllTables and dropAllTables run each
 * DAO's DDL, and the constructor registers each DAO class so its config lands in daoConfigMap.
 * newSession passes that map to DaoSession, which builds the DAOs. A new table must be added to
 * all three lists here and to DaoSession, because DaoSession fails on any DAO class whose config
 * was never registered.
 */
package com.dalsalor.common.db.dao;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/** Master of the app's schema: creates the tables and hands out sessions. */
public class DaoMaster extends AbstractDaoMaster {

    /**
     * Passed to both the master and OpenHelper. Raising it makes OpenHelper.onUpgrade run on
     * existing databases, which discards every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DownloadTaskDao.createTable(db, ifNotExists);
        SubPackageDao.createTable(db, ifNotExists);
        CommitRebateDao.createTable(db, ifNotExists);
        NoticeDao.createTable(db, ifNotExists);
        PlatformDao.createTable(db, ifNotExists);
        VideoRecordDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DownloadTaskDao.dropTable(db, ifExists);
        SubPackageDao.dropTable(db, ifExists);
        CommitRebateDao.dropTable(db, ifExists);
        NoticeDao.dropTable(db, ifExists);
        PlatformDao.dropTable(db, ifExists);
        VideoRecordDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(DownloadTaskDao.class);
        registerDaoClass(SubPackageDao.class);
        registerDaoClass(CommitRebateDao.class);
        registerDaoClass(NoticeDao.class);
        registerDaoClass(PlatformDao.class);
        registerDaoClass(VideoRecordDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The no-argument form uses the Session identity scope, so within one session loading the
        // same key again returns the object already loaded.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Opens the database on android.database.sqlite; an older schema is dropped and recreated. */
    public static class OpenHelper extends DatabaseOpenHelper {

        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
