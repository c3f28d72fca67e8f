/*
 * Maps HomeApplication objects to rows of a two-column SQLite table through greenDAO. createTable
 * and dropTable manage the schema, the bindValues overloads write an entity into an insert or
 * update statement, and readKey and the readEntity pair rebuild it from a cursor. Every part is
 * positional, so the Properties ordinals, the CREATE TABLE column order, the bind indexes and the
 * cursor offsets must stay in step. The _id row id is also the entity key: greenDAO stores it back
 * through updateKeyAfterInsert, and getKey and hasKey read it for later updates and deletes.
 */
package com.fenbevo.desktoptv.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDaoSession;

import com.briviria.appsj.entity.HomeApplication;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "HOME_APPLICATION". */
public class HomeApplicationDao extends AbstractDao<HomeApplication, Long> {

    public static final String TABLENAME = "HOME_APPLICATION";

    /** Properties of entity HomeApplication; the ordinal is the column index. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PackageName = new Property(1, String.class, "packageName", false, "PACKAGE_NAME");
    }

    public HomeApplicationDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads "CREATE TABLE IF NOT EXISTS", so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_APPLICATION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PACKAGE_NAME\" TEXT);"); // 1: packageName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_APPLICATION\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HomeApplication entity) {
        // A null field is skipped rather than bound. Clearing first makes a skipped parameter SQL
        // NULL instead of a value left over from an earlier use of the statement.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT key assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HomeApplication entity) {
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(2, packageName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor row, which lets its
        // columns follow others; _id sits at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public HomeApplication readEntity(Cursor cursor, int offset) {
        return new HomeApplication(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1)
        );
    }

    @Override
    public void readEntity(Cursor cursor, HomeApplication entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPackageName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    protected final Long updateKeyAfterInsert(HomeApplication entity, long rowId) {
        // Copies the new SQLite row id into the entity so later updates and deletes address that
        // row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(HomeApplication entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(HomeApplication entity) {
        // The entity must not be null here; only getKey accepts null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
