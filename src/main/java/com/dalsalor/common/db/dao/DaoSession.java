/*
 * Builds one DAO per table from the master's config map and registers each under its entity class,
 * so the inherited generic methods can find the DAO for an entity. The getters hand out these same
 * six instances for the session's lifetime. Each DAO gets a private copy of its config, so caches
 * of loaded entities are kept per session and per table.
 */
package com.dalsalor.common.db.dao;

import com.dalsalor.common.db.entity.CommitRebate;
import com.dalsalor.common.db.entity.DownloadTask;
import com.dalsalor.common.db.entity.Notice;
import com.dalsalor.common.db.entity.Platform;
import com.dalsalor.common.db.entity.SubPackage;
import com.dalsalor.common.db.entity.VideoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/** Holds one DAO per table for a database. */
public class DaoSession extends AbstractDaoSession {

    private final DownloadTaskDao downloadTaskDao;
    private final SubPackageDao subPackageDao;
    private final CommitRebateDao commitRebateDao;
    private final NoticeDao noticeDao;
    private final PlatformDao platformDao;
    private final VideoRecordDao videoRecordDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // All six DAOs are built before any registerDao call, and each receives this session as
        // its owner.
        downloadTaskDao = new DownloadTaskDao(config(daoConfigMap, DownloadTaskDao.class, type), this);
        subPackageDao = new SubPackageDao(config(daoConfigMap, SubPackageDao.class, type), this);
        commitRebateDao = new CommitRebateDao(config(daoConfigMap, CommitRebateDao.class, type), this);
        noticeDao = new NoticeDao(config(daoConfigMap, NoticeDao.class, type), this);
        platformDao = new PlatformDao(config(daoConfigMap, PlatformDao.class, type), this);
        videoRecordDao = new VideoRecordDao(config(daoConfigMap, VideoRecordDao.class, type), this);

        registerDao(DownloadTask.class, downloadTaskDao);
        registerDao(SubPackage.class, subPackageDao);
        registerDao(CommitRebate.class, commitRebateDao);
        registerDao(Notice.class, noticeDao);
        registerDao(Platform.class, platformDao);
        registerDao(VideoRecord.class, videoRecordDao);
    }

    /**
     * Cloning leaves the master's shared DaoConfig untouched, so two sessions never share an
     * identity scope; initIdentityScope then sets up the cache for the given type. If daoClass was
     * never passed to registerDaoClass in DaoMaster, get returns null and the clone call throws
     * NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap,
                                    Class<? extends AbstractDao<?, ?>> daoClass, IdentityScopeType type) {
        DaoConfig config = daoConfigMap.get(daoClass).clone();
        config.initIdentityScope(type);
        return config;
    }

    public DownloadTaskDao getDownloadTaskDao() {
        return downloadTaskDao;
    }

    public SubPackageDao getSubPackageDao() {
        return subPackageDao;
    }

    public CommitRebateDao getCommitRebateDao() {
        return commitRebateDao;
    }

    public NoticeDao getNoticeDao() {
        return noticeDao;
    }

    public PlatformDao getPlatformDao() {
        return platformDao;
    }

    public VideoRecordDao getVideoRecordDao() {
        return videoRecordDao;
    }
}
