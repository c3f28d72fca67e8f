/*
 * Maps AppMenuBean objects to the APP_MENU_BEAN table for greenDAO. The table holds only the
 * AUTOINCREMENT _id column, so a row carries nothing but its key. Binding uses parameter 1 and
 * reading uses cursor column offset + 0, matching the single Properties entry at ordinal 0.
 * Inserting an entity with a null id lets SQLite choose the key, and updateKeyAfterInsert copies
 * it back onto the object.
 */
package com.fenbevo.desktoptv.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDaoSession;

import com.briviria.appsj.entity.AppMenuBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "APP_MENU_BEAN". */
public class AppMenuBeanDao extends AbstractDao<AppMenuBean, Long> {

    public static final String TABLENAME = "APP_MENU_BEAN";

    /** Properties of entity AppMenuBean; the ordinal is the column index. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
    }

    public AppMenuBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The table body is the key column alone, so an insert adds a row that holds only its new
        // id.
        db.execSQL("CREATE TABLE " + constraint + "\"APP_MENU_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT );"); // 0: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_MENU_BEAN\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppMenuBean entity) {
        // Clearing first makes a null id bind as NULL rather than as the id left over from the
        // previous entity.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppMenuBean entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // keep the two in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's single column sits within a possibly wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppMenuBean readEntity(Cursor cursor, int offset) {
        // The entity is built from the id alone; a NULL column gives a null id.
        return new AppMenuBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0)
        );
    }

    @Override
    public void readEntity(Cursor cursor, AppMenuBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppMenuBean entity, long rowId) {
        // Writes the new row id back so the same object can later be updated or deleted by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppMenuBean entity) {
        // A null entity yields a null key instead of failing.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppMenuBean entity) {
        // Unlike getKey, this reads the id straight from the entity, so the entity must not be
        // null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates by key are allowed, though with only the key column there is no other value to
        // change.
        return true;
    }
}
