/*
 * Maps ApplicationDirect objects to the APPLICATION_DIRECT table for greenDAO. The table has an id
 * key, a NOT NULL integer position, and nullable name, packageName and icon text columns. The
 * Properties ordinals, the CREATE TABLE order, the one-based bind indexes and the zero-based
 * cursor offsets all follow that one column order and must change together. position is a
 * primitive int, so unlike the other columns it is bound and read with no null branch.
 */
package com.fenbevo.desktoptv.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDaoSession;

import com.briviria.appsj.entity.ApplicationDirect;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "APPLICATION_DIRECT". */
public class ApplicationDirectDao extends AbstractDao<ApplicationDirect, Long> {

    public static final String TABLENAME = "APPLICATION_DIRECT";

    /** Properties of entity ApplicationDirect; the ordinal is the column index. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared as primitive int, which matches the NOT NULL column, so the entity never
         * carries a null position.
         */
        public final static Property Position = new Property(1, int.class, "position", false, "POSITION");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property Icon = new Property(4, String.class, "icon", false, "ICON");
    }

    public ApplicationDirectDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only POSITION is NOT NULL; the other columns accept NULL, which the read methods turn
        // into null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"APPLICATION_DIRECT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"POSITION\" INTEGER NOT NULL ," + // 1: position
                "\"NAME\" TEXT," + // 2: name
                "\"PACKAGE_NAME\" TEXT," + // 3: packageName
                "\"ICON\" TEXT);"); // 4: icon
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APPLICATION_DIRECT\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApplicationDirect entity) {
        // Clearing first makes skipped null fields bind as NULL rather than keep the previous
        // entity's values.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound unconditionally because an int cannot be null, which keeps the NOT NULL column
        // filled on every insert.
        stmt.bindLong(2, entity.getPosition());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApplicationDirect entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // a change to one must be made to the other.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getPosition());
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
        String icon = entity.getIcon();
        if (icon != null) {
            stmt.bindString(5, icon);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column within the cursor row; the key is at
        // that index.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public ApplicationDirect readEntity(Cursor cursor, int offset) {
        // Reads position with getInt and no isNull check, relying on the NOT NULL column; the
        // other three text columns map NULL to null.
        return new ApplicationDirect(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.getInt(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
    }

    @Override
    public void readEntity(Cursor cursor, ApplicationDirect entity, int offset) {
        // Refreshes an existing object in place, in the same column order as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPosition(cursor.getInt(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIcon(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(ApplicationDirect entity, long rowId) {
        // Copies the row id chosen by SQLite onto the entity, so later updates and deletes of this
        // object find its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(ApplicationDirect entity) {
        // A null entity gives a null key, while hasKey needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(ApplicationDirect entity) {
        // True once the entity has been inserted or loaded, or when its id was set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows by key, for example to change a
        // position.
        return true;
    }
}
