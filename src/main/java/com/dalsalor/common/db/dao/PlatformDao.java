/*
 * Maps Platform objects, each an id with a name and an icon, to rows of PLATFORM for greenDAO's
 * AbstractDao. bindValues fills statements, readKey and readEntity rebuild objects from cursor
 * rows, and updateKeyAfterInsert writes the new row id back. All three columns accept NULL, so any
 * field may be missing.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.Platform;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "PLATFORM"; the key is the server's platform id. */
public class PlatformDao extends AbstractDao<Platform, Long> {

    public static final String TABLENAME = "PLATFORM";

    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Icon = new Property(2, String.class, "icon", false, "ICON");
    }

    public PlatformDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Without AUTOINCREMENT, a row inserted with a null id gets one more than the largest
        // current id, for example 12 when ids 3 and 11 exist, and ids of deleted rows may be
        // reused.
        db.execSQL("CREATE TABLE " + constraint + "\"PLATFORM\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICON\" TEXT);"); // 2: icon
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PLATFORM\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Platform entity) {
        // Clearing resets all parameters to NULL, so each field skipped below when null is written
        // as NULL rather than a leftover value from the statement's previous run.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(3, icon);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Platform entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Platform readEntity(Cursor cursor, int offset) {
        // Creates an empty Platform and fills it through the three-argument form, so the column
        // mapping lives in one place.
        Platform entity = new Platform();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Platform entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIcon(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(Platform entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Platform entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True only when an id is set, either by the caller or by updateKeyAfterInsert after an
     * insert.
     */
    @Override
    public boolean hasKey(Platform entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
