/*
 * Maps AppListBean objects to the APP_LIST_BEAN table for greenDAO. createTable and dropTable
 * manage the schema, bindValues writes an entity's fields into a prepared statement by position,
 * and readKey and readEntity rebuild them from cursor columns starting at an offset. The
 * Properties ordinals, the CREATE TABLE column order, the one-based bind indexes and the
 * zero-based cursor offsets must all agree, so a new column touches every one of them. A null id
 * lets SQLite assign the key, which updateKeyAfterInsert writes back.
 */
package com.fenbevo.desktoptv.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDaoSession;

import com.briviria.appsj.entity.AppListBean;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** DAO for table "APP_LIST_BEAN". */
public class AppListBeanDao extends AbstractDao<AppListBean, Long> {

    public static final String TABLENAME = "APP_LIST_BEAN";

    /** Properties of entity AppListBean; the ordinal is the column index. */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property IconUrl = new Property(2, String.class, "iconUrl", false, "ICON_URL");
        public final static Property PackageName = new Property(3, String.class, "packageName", false, "PACKAGE_NAME");
        public final static Property ApkUrl = new Property(4, String.class, "apkUrl", false, "APK_URL");
    }

    public AppListBeanDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating the table again is a no-op instead of an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"APP_LIST_BEAN\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TITLE\" TEXT," + // 1: title
                "\"ICON_URL\" TEXT," + // 2: iconUrl
                "\"PACKAGE_NAME\" TEXT," + // 3: packageName
                "\"APK_URL\" TEXT);"); // 4: apkUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"APP_LIST_BEAN\"");
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AppListBean entity) {
        // The statement is reused, and null fields below are skipped rather than bound; clearing
        // first makes a skipped field NULL instead of the previous entity's value.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so the AUTOINCREMENT key is chosen by SQLite on
        // insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(5, apkUrl);
        }
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AppListBean entity) {
        // Same binding as the SQLiteStatement overload, for greenDAO's DatabaseStatement wrapper;
        // the two overloads must be changed together.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(3, iconUrl);
        }
        String packageName = entity.getPackageName();
        if (packageName != null) {
            stmt.bindString(4, packageName);
        }
        String apkUrl = entity.getApkUrl();
        if (apkUrl != null) {
            stmt.bindString(5, apkUrl);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, which lets them sit after
        // other columns; the key is always the first of the five.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public AppListBean readEntity(Cursor cursor, int offset) {
        // Columns are read in table order, from offset to offset + 4, and each NULL column becomes
        // a null field.
        return new AppListBean(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4)
        );
    }

    @Override
    public void readEntity(Cursor cursor, AppListBean entity, int offset) {
        // Refreshes an existing object in place, with the same column order and null handling as
        // the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPackageName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setApkUrl(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(AppListBean entity, long rowId) {
        // Stores the new row id on the entity, so later updates and deletes of the same object
        // find its row by key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(AppListBean entity) {
        // A null entity gives a null key here, while hasKey below needs a non-null entity.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(AppListBean entity) {
        // True once the entity has been inserted or loaded, or when its id was set by hand.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements against existing rows by key.
        return true;
    }
}
