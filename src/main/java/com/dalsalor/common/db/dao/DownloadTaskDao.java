/*
 * Maps DownloadTask objects to rows of DOWNLOAD_TASK for greenDAO's AbstractDao. bindValues fills
 * insert and update statements, readKey and readEntity rebuild objects from cursor rows, and
 * updateKeyAfterInsert copies the row id back. Unlike the other tables here, the id is a primitive
 * long supplied by the caller, so _id is NOT NULL, always bound and read without a null check.
 * Property ordinals, column order, 1-based bind indexes and 0-based cursor offsets must stay in
 * step.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.DownloadTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "DOWNLOAD_TASK". */
public class DownloadTaskDao extends AbstractDao<DownloadTask, Long> {

    public static final String TABLENAME = "DOWNLOAD_TASK";

    /**
     * Id is typed long.class rather than Long, which makes the key non-nullable. The numeric and
     * boolean fields are primitives too, matching their NOT NULL columns.
     */
    public static class Properties {
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Url = new Property(1, String.class, "url", false, "URL");
        public final static Property Path = new Property(2, String.class, "path", false, "PATH");
        public final static Property Icon = new Property(3, String.class, "icon", false, "ICON");
        public final static Property Extra = new Property(4, String.class, "extra", false, "EXTRA");
        public final static Property IsGame = new Property(5, String.class, "isGame", false, "IS_GAME");
        public final static Property GameId = new Property(6, String.class, "gameId", false, "GAME_ID");
        public final static Property PfGameId = new Property(7, String.class, "pfGameId", false, "PF_GAME_ID");
        public final static Property PackageName = new Property(8, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Status = new Property(9, int.class, "status", false, "STATUS");
        public final static Property Progress = new Property(10, int.class, "progress", false, "PROGRESS");
        public final static Property Offset = new Property(11, long.class, "offset", false, "OFFSET");
        public final static Property Total = new Property(12, long.class, "total", false, "TOTAL");
        public final static Property CreateTime = new Property(13, long.class, "createTime", false, "CREATE_TIME");
        public final static Property ShowInstalled = new Property(14, boolean.class, "showInstalled", false, "SHOW_INSTALLED");
    }

    public DownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * There is no AUTOINCREMENT and the key is chosen by the caller, so inserting a second task
     * with an id already present violates the primary key instead of creating a new row.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"DOWNLOAD_TASK\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"URL\" TEXT," + // 1: url
                "\"PATH\" TEXT," + // 2: path
                "\"ICON\" TEXT," + // 3: icon
                "\"EXTRA\" TEXT," + // 4: extra
                "\"IS_GAME\" TEXT," + // 5: isGame
                "\"GAME_ID\" TEXT," + // 6: gameId
                "\"PF_GAME_ID\" TEXT," + // 7: pfGameId
                "\"PACKAGE_NAME\" TEXT," + // 8: packageName
                "\"STATUS\" INTEGER NOT NULL ," + // 9: status
                "\"PROGRESS\" INTEGER NOT NULL ," + // 10: progress
                "\"OFFSET\" INTEGER NOT NULL ," + // 11: offset
                "\"TOTAL\" INTEGER NOT NULL ," + // 12: total
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 13: createTime
                "\"SHOW_INSTALLED\" INTEGER NOT NULL );"); // 14: showInstalled
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOWNLOAD_TASK\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DownloadTask entity) {
        // Clearing resets every parameter to NULL, so a null text field skipped by bindText is
        // stored as NULL rather than a value left from the statement's previous use.
        stmt.clearBindings();
        // Always bound, so SQLite never picks the id; the row id returned by the insert is this
        // same value.
        stmt.bindLong(1, entity.getId());
        bindText(stmt, 2, entity.getUrl());
        bindText(stmt, 3, entity.getPath());
        bindText(stmt, 4, entity.getIcon());
        bindText(stmt, 5, entity.getExtra());
        bindText(stmt, 6, entity.getIsGame());
        bindText(stmt, 7, entity.getGameId());
        bindText(stmt, 8, entity.getPfGameId());
        bindText(stmt, 9, entity.getPackageName());
        // Parameter numbers are one above the ordinals: status is column 9, bound as parameter 10,
        // and read at offset + 9.
        stmt.bindLong(10, entity.getStatus());
        stmt.bindLong(11, entity.getProgress());
        stmt.bindLong(12, entity.getOffset());
        stmt.bindLong(13, entity.getTotal());
        stmt.bindLong(14, entity.getCreateTime());
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(15, entity.getShowInstalled() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DownloadTask entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // No isNull check is needed because _id is NOT NULL; the result is boxed to match the Long
        // key type.
        return cursor.getLong(offset + 0);
    }

    @Override
    public DownloadTask readEntity(Cursor cursor, int offset) {
        DownloadTask entity = new DownloadTask();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DownloadTask entity, int offset) {
        // offset marks where this table's columns begin in the cursor row. With offset 0,
        // PACKAGE_NAME comes from column 8 and SHOW_INSTALLED from column 14.
        entity.setId(cursor.getLong(offset + 0));
        entity.setUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPath(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIcon(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setExtra(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIsGame(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setGameId(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPfGameId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPackageName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setStatus(cursor.getInt(offset + 9));
        entity.setProgress(cursor.getInt(offset + 10));
        entity.setOffset(cursor.getLong(offset + 11));
        entity.setTotal(cursor.getLong(offset + 12));
        entity.setCreateTime(cursor.getLong(offset + 13));
        // Any nonzero stored value reads as true, which inverts the 1/0 written by bindValues.
        entity.setShowInstalled(cursor.getShort(offset + 14) != 0);
    }

    @Override
    protected final Long updateKeyAfterInsert(DownloadTask entity, long rowId) {
        // _id is SQLite's row id alias and was bound explicitly, so rowId equals the id already on
        // the entity and this assignment leaves it unchanged.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DownloadTask entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(DownloadTask entity) {
        // Every call throws, so any greenDAO path that asks whether a task already has a key fails
        // with UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
