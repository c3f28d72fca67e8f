/*
 * Maps HomeLive objects to rows of the HOME_LIVE table for greenDAO's AbstractDao, following one
 * column contract. The 12-column order in createTable fixes each Property ordinal, the 1-based
 * bind index in both bindValues overloads, and the cursor offset read by readKey and both
 * readEntity methods. A null id stays unbound so SQLite assigns one, and updateKeyAfterInsert
 * writes the new row id back into the entity. TYPE, APPID and SHOW_CONTENT are the int columns and
 * are declared NOT NULL; every other column except _id is nullable text.
 */
package com.fenbevo.desktoptv.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDaoSession;

import com.briviria.appsj.entity.HomeLive;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOME_LIVE".
*/
public class HomeLiveDao extends AbstractDao<HomeLive, Long> {

    /**
     * The same name is also written out literally in createTable and dropTable.
     */
    public static final String TABLENAME = "HOME_LIVE";

    /**
     * Properties of entity HomeLive.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal n is the column at cursor offset + n and bind index n + 1. For example, Appid
         * has ordinal 4 and bind index 5.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        public final static Property Iconimage = new Property(2, String.class, "iconimage", false, "ICONIMAGE");
        public final static Property Type = new Property(3, int.class, "type", false, "TYPE");
        public final static Property Appid = new Property(4, int.class, "appid", false, "APPID");
        public final static Property Appfile = new Property(5, String.class, "appfile", false, "APPFILE");
        public final static Property Packagename = new Property(6, String.class, "packagename", false, "PACKAGENAME");
        public final static Property Versioncode = new Property(7, String.class, "versioncode", false, "VERSIONCODE");
        public final static Property Img_url = new Property(8, String.class, "img_url", false, "IMG_URL");
        public final static Property Video_url = new Property(9, String.class, "video_url", false, "VIDEO_URL");
        public final static Property Md5_value = new Property(10, String.class, "md5_value", false, "MD5_VALUE");
        public final static Property Show_content = new Property(11, int.class, "show_content", false, "SHOW_CONTENT");
    }


    /**
     * Hands the config and session to AbstractDao. This class declares no fields of its own.
     */
    public HomeLiveDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes running the creation again harmless. Without it, an existing table
        // causes an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT keeps the ids of deleted rows from being reused. This column order must
        // match the Properties ordinals and the bind and read positions below.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME_LIVE\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT," + // 1: name
                "\"ICONIMAGE\" TEXT," + // 2: iconimage
                "\"TYPE\" INTEGER NOT NULL ," + // 3: type
                "\"APPID\" INTEGER NOT NULL ," + // 4: appid
                "\"APPFILE\" TEXT," + // 5: appfile
                "\"PACKAGENAME\" TEXT," + // 6: packagename
                "\"VERSIONCODE\" TEXT," + // 7: versioncode
                "\"IMG_URL\" TEXT," + // 8: img_url
                "\"VIDEO_URL\" TEXT," + // 9: video_url
                "\"MD5_VALUE\" TEXT," + // 10: md5_value
                "\"SHOW_CONTENT\" INTEGER NOT NULL );"); // 11: show_content
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // The ifExists flag chooses between doing nothing and raising an error when the table is
        // absent.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME_LIVE\"");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, HomeLive entity) {
        // The reset ensures that a null string skipped below ends up as NULL, instead of the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // An unbound id inserts NULL into _id, so AUTOINCREMENT picks the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String iconimage = entity.getIconimage();
        if (iconimage != null) {
            stmt.bindString(3, iconimage);
        }
        // The int fields are always bound, which matches the NOT NULL declarations of TYPE and
        // APPID.
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getAppid());
 
        String appfile = entity.getAppfile();
        if (appfile != null) {
            stmt.bindString(6, appfile);
        }
 
        String packagename = entity.getPackagename();
        if (packagename != null) {
            stmt.bindString(7, packagename);
        }
 
        String versioncode = entity.getVersioncode();
        if (versioncode != null) {
            stmt.bindString(8, versioncode);
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(9, img_url);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(10, video_url);
        }
 
        String md5_value = entity.getMd5_value();
        if (md5_value != null) {
            stmt.bindString(11, md5_value);
        }
        // SHOW_CONTENT is the final column, with ordinal 11 and bind index 12.
        stmt.bindLong(12, entity.getShow_content());
    }

    /**
     * Mirrors the SQLiteStatement overload for greenDAO's DatabaseStatement. Both must keep an
     * identical index order.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, HomeLive entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
 
        String iconimage = entity.getIconimage();
        if (iconimage != null) {
            stmt.bindString(3, iconimage);
        }
        stmt.bindLong(4, entity.getType());
        stmt.bindLong(5, entity.getAppid());
 
        String appfile = entity.getAppfile();
        if (appfile != null) {
            stmt.bindString(6, appfile);
        }
 
        String packagename = entity.getPackagename();
        if (packagename != null) {
            stmt.bindString(7, packagename);
        }
 
        String versioncode = entity.getVersioncode();
        if (versioncode != null) {
            stmt.bindString(8, versioncode);
        }
 
        String img_url = entity.getImg_url();
        if (img_url != null) {
            stmt.bindString(9, img_url);
        }
 
        String video_url = entity.getVideo_url();
        if (video_url != null) {
            stmt.bindString(10, video_url);
        }
 
        String md5_value = entity.getMd5_value();
        if (md5_value != null) {
            stmt.bindString(11, md5_value);
        }
        stmt.bindLong(12, entity.getShow_content());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset points at this entity's first column within the cursor row, and the key lives in
        // that column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public HomeLive readEntity(Cursor cursor, int offset) {
        // The argument order must match the HomeLive constructor. String columns turn SQL NULL
        // into null through isNull, while the three int columns are read directly.
        return new HomeLive(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // iconimage
            cursor.getInt(offset + 3), // type
            cursor.getInt(offset + 4), // appid
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // appfile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // packagename
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // versioncode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // img_url
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // video_url
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // md5_value
            cursor.getInt(offset + 11) // show_content
        );
    }
     
    @Override
    public void readEntity(Cursor cursor, HomeLive entity, int offset) {
        // Uses the same offsets as the constructor variant but applies them through setters to an
        // existing object, so both must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIconimage(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setAppid(cursor.getInt(offset + 4));
        entity.setAppfile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPackagename(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVersioncode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setImg_url(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setVideo_url(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMd5_value(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShow_content(cursor.getInt(offset + 11));
     }
    
    @Override
    public final Long updateKeyAfterInsert(HomeLive entity, long rowId) {
        // rowId equals _id because _id is the INTEGER PRIMARY KEY, so after this call the entity
        // holds its database id.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(HomeLive entity) {
        // A null entity returns null instead of throwing an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HomeLive entity) {
        // Requires a non-null entity, and returns true once an id is set.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true allows HomeLive rows to be updated by key.
        return true;
    }
    
}
