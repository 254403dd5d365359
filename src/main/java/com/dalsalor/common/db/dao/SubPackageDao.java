/*
 * Maps SubPackage objects to rows of SUB_PACKAGE for greenDAO's AbstractDao. AbstractDao uses
 * bindValues to fill insert and update statements, readKey and readEntity to rebuild objects from
 * cursor rows, and updateKeyAfterInsert to copy the new row id onto the object. Of the thirteen
 * columns, only _id and DOWNLOAD_TIME are numeric; every other field is text that may be NULL.
 * Property ordinals, column order, 1-based bind indexes and 0-based cursor offsets must stay in
 * step when a column is added or moved.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.SubPackage;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "SUB_PACKAGE". */
public class SubPackageDao extends AbstractDao<SubPackage, Long> {

    public static final String TABLENAME = "SUB_PACKAGE";

    /**
     * Ordinals 0 to 12 match the column order in createTable and the cursor offsets in readEntity.
     * Download_time is the only primitive field, so it is the only one that can never be NULL.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Channel = new Property(1, String.class, "channel", false, "CHANNEL");
        public final static Property Download_url = new Property(2, String.class, "download_url", false, "DOWNLOAD_URL");
        public final static Property Pfgameid = new Property(3, String.class, "pfgameid", false, "PFGAMEID");
        public final static Property Platformid = new Property(4, String.class, "platformid", false, "PLATFORMID");
        public final static Property Pfgamename = new Property(5, String.class, "pfgamename", false, "PFGAMENAME");
        public final static Property Platformname = new Property(6, String.class, "platformname", false, "PLATFORMNAME");
        public final static Property Extra = new Property(7, String.class, "extra", false, "EXTRA");
        public final static Property Userid = new Property(8, String.class, "userid", false, "USERID");
        public final static Property Download_time = new Property(9, long.class, "download_time", false, "DOWNLOAD_TIME");
        public final static Property Icon = new Property(10, String.class, "icon", false, "ICON");
        public final static Property GameId = new Property(11, String.class, "gameId", false, "GAME_ID");
        public final static Property GameType = new Property(12, String.class, "gameType", false, "GAME_TYPE");
    }

    public SubPackageDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // AUTOINCREMENT makes SQLite hand out ids above any ever used in this table, so an id
        // freed by a delete is not reused.
        db.execSQL("CREATE TABLE " + constraint + "\"SUB_PACKAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHANNEL\" TEXT," + // 1: channel
                "\"DOWNLOAD_URL\" TEXT," + // 2: download_url
                "\"PFGAMEID\" TEXT," + // 3: pfgameid
                "\"PLATFORMID\" TEXT," + // 4: platformid
                "\"PFGAMENAME\" TEXT," + // 5: pfgamename
                "\"PLATFORMNAME\" TEXT," + // 6: platformname
                "\"EXTRA\" TEXT," + // 7: extra
                "\"USERID\" TEXT," + // 8: userid
                "\"DOWNLOAD_TIME\" INTEGER NOT NULL ," + // 9: download_time
                "\"ICON\" TEXT," + // 10: icon
                "\"GAME_ID\" TEXT," + // 11: gameId
                "\"GAME_TYPE\" TEXT);"); // 12: gameType
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SUB_PACKAGE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SubPackage entity) {
        // Clearing first resets every parameter to NULL, so each null field skipped by bindText is
        // stored as NULL instead of a value left from the statement's previous run.
        stmt.clearBindings();
        // A null id leaves _id NULL, so SQLite assigns the next id, which updateKeyAfterInsert
        // then copies onto the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        bindText(stmt, 2, entity.getChannel());
        bindText(stmt, 3, entity.getDownload_url());
        bindText(stmt, 4, entity.getPfgameid());
        bindText(stmt, 5, entity.getPlatformid());
        bindText(stmt, 6, entity.getPfgamename());
        bindText(stmt, 7, entity.getPlatformname());
        bindText(stmt, 8, entity.getExtra());
        bindText(stmt, 9, entity.getUserid());
        // Always bound because DOWNLOAD_TIME is NOT NULL. The bind index is the ordinal plus one,
        // so download_time at ordinal 9 is parameter 10.
        stmt.bindLong(10, entity.getDownload_time());
        bindText(stmt, 11, entity.getIcon());
        bindText(stmt, 12, entity.getGameId());
        bindText(stmt, 13, entity.getGameType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SubPackage entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    /**
     * Skipping a null leaves the parameter at the NULL set by clearBindings.
     */
    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null rather than 0 when the key column is NULL, matching the nullable Long id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public SubPackage readEntity(Cursor cursor, int offset) {
        SubPackage entity = new SubPackage();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, SubPackage entity, int offset) {
        // Each read uses offset plus the ordinal: with offset 0, GAME_TYPE comes from column 12,
        // while bindValues wrote it to parameter 13.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setChannel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDownload_url(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPfgameid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPlatformid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPfgamename(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPlatformname(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setExtra(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setUserid(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Read without an isNull check because the column is NOT NULL.
        entity.setDownload_time(cursor.getLong(offset + 9));
        entity.setIcon(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setGameId(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGameType(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
    }

    @Override
    protected final Long updateKeyAfterInsert(SubPackage entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(SubPackage entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True only once an id is present, set either by the caller or by updateKeyAfterInsert after
     * an insert.
     */
    @Override
    public boolean hasKey(SubPackage entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
