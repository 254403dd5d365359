/*
 * Maps CommitRebate objects to rows of COMMIT_REBATE for greenDAO's AbstractDao. AbstractDao calls
 * bindValues to fill insert and update statements, readKey and readEntity to rebuild objects from
 * cursor rows, and updateKeyAfterInsert to copy the new row id onto the object. The Properties
 * ordinals, the CREATE TABLE column order, the 1-based bind indexes and the 0-based cursor offsets
 * must stay in step when a column is added or moved.
 */
package com.dalsalor.common.db.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalsalor.common.db.entity.CommitRebate;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "COMMIT_REBATE". CLASSIFYGAME_ID is unique, so insertOrReplace keeps one row per
 * game.
 */
public class CommitRebateDao extends AbstractDao<CommitRebate, Long> {

    public static final String TABLENAME = "COMMIT_REBATE";

    /**
     * Each ordinal is the column's 0-based position in the table and in cursor reads. Id is the
     * only primary-key property, and it is a nullable Long so a new row can be inserted without
     * one.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ClassifygameId = new Property(1, int.class, "classifygameId", false, "CLASSIFYGAME_ID");
        public final static Property Account = new Property(2, String.class, "account", false, "ACCOUNT");
        public final static Property PhoneAccount = new Property(3, String.class, "phoneAccount", false, "PHONE_ACCOUNT");
        public final static Property RoleName = new Property(4, String.class, "roleName", false, "ROLE_NAME");
        public final static Property Server = new Property(5, String.class, "server", false, "SERVER");
    }

    public CommitRebateDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the statement fails if the table already exists. The UNIQUE
     * constraint makes a plain insert of a second row with the same CLASSIFYGAME_ID fail.
     * AUTOINCREMENT stops SQLite from reusing the ids of deleted rows.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"COMMIT_REBATE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CLASSIFYGAME_ID\" INTEGER NOT NULL UNIQUE ," + // 1: classifygameId
                "\"ACCOUNT\" TEXT," + // 2: account
                "\"PHONE_ACCOUNT\" TEXT," + // 3: phoneAccount
                "\"ROLE_NAME\" TEXT," + // 4: roleName
                "\"SERVER\" TEXT);"); // 5: server
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COMMIT_REBATE\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CommitRebate entity) {
        // Clearing first resets every parameter to NULL, so a field skipped below (a null id or
        // null text) is stored as NULL rather than keeping a value from the statement's previous
        // use.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves _id NULL, so SQLite assigns the next id. For example, if the largest id
        // ever used is 6, the new row gets 7, which updateKeyAfterInsert then writes back to the
        // entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bind parameters are numbered one above the column ordinals, so classifygameId at ordinal
        // 1 is parameter 2. As a primitive int it is always bound, matching its NOT NULL column.
        stmt.bindLong(2, entity.getClassifygameId());
        bindText(stmt, 3, entity.getAccount());
        bindText(stmt, 4, entity.getPhoneAccount());
        bindText(stmt, 5, entity.getRoleName());
        bindText(stmt, 6, entity.getServer());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CommitRebate entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    private static void bindText(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public CommitRebate readEntity(Cursor cursor, int offset) {
        CommitRebate entity = new CommitRebate();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, CommitRebate entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setClassifygameId(cursor.getInt(offset + 1));
        entity.setAccount(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPhoneAccount(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRoleName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setServer(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final Long updateKeyAfterInsert(CommitRebate entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(CommitRebate entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * True only once an id is set, either by the caller or by updateKeyAfterInsert after an
     * insert.
     */
    @Override
    public boolean hasKey(CommitRebate entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
