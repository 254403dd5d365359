/*
 * Clears every stored video playback position through the current session.
 */
package com.dalsalor.common.db.manager;

public class VideoRecordManager {

    public void deleteAll() {
        DaoManager.getDaoSession().getVideoRecordDao().deleteAll();
    }
}
