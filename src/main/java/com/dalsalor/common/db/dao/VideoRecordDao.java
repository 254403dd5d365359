/*
 * Maps VideoRecord objects, each a URL with a long position, to rows of VIDEO_RECORD for
 * greenDAO's AbstractDao. bindValues fills statements, readKey and readEntity rebuild objects from
 * cursor rows, and updateKeyAfterInsert writes the new row id back. Nothing in the table keeps
 * URLs unique, so two records for the same URL can coexist.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.VideoRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "VIDEO_RECORD". */
public class VideoRecordDao extends AbstractDao<VideoRecord, Long> {

    public static final String TABLENAME = "VIDEO_RECORD";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Position = new Property(2, long.class, "position", false, "POSITION");
    }

    public VideoRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT stops the ids of deleted rows from being reused. POSITION is NOT NULL, so
        // each record stores a number even when its URL is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"POSITION\" INTEGER NOT NULL );"); // 2: position
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_RECORD\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoRecord entity) {
        // Clearing resets all parameters to NULL, so a null id or URL skipped below is stored as
        // NULL; a null id makes SQLite assign the next id.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(2, url);
        }
        // Always bound, matching the NOT NULL column; it is parameter 3 here and cursor offset + 2
        // in readEntity.
        stmt.bindLong(3, entity.getPosition());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoRecord readEntity(Cursor cursor, int offset) {
        VideoRecord entity = new VideoRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoRecord entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Read without an isNull check because POSITION is NOT NULL.
        entity.setPosition(cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoRecord entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoRecord entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(VideoRecord entity) {
        // True only once an id is present, for example after updateKeyAfterInsert has copied the
        // row id of an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
