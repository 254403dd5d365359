package com.dalsalor.common.db.manager;

import android.app.Application;

import com.dalsalor.common.db.dao.DaoMaster;
import com.dalsalor.common.db.dao.DaoSession;
import com.dalsalor.common.utils.AppParamsUtils;

import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Holds the one DaoSession, opened on first use from AppParamsUtils.getApplication(). It is
 * reopened if the application changes (a new Application per Robolectric test).
 */
public class DaoManager {

    private static final String DB_NAME = "guardian.db";

    private static Application application;
    private static DaoSession daoSession;

    public static synchronized DaoSession getDaoSession() {
        Application app = AppParamsUtils.getApplication();
        // A changed Application also reopens the database, so a session opened for an earlier
        // Application is never reused.
        if (daoSession == null || app != application) {
            if (daoSession != null) {
                // The old connection is closed first so that two helpers do not hold the same file
                // open.
                daoSession.getDatabase().close();
            }
            DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(app, DB_NAME);
            // No identity scope: every query reads the rows as stored, not cached objects.
            daoSession = new DaoMaster(helper.getWritableDb()).newSession(IdentityScopeType.None);
            application = app;
        }
        return daoSession;
    }
}
