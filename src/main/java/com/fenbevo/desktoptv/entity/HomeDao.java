/*
 * Maps Home objects to rows of the HOME table and back, through the callbacks that greenDAO's
 * AbstractDao calls for inserts, loads and updates. The 24-column order in createTable is the
 * contract shared by the Properties ordinals, the 1-based bind indices in both bindValues
 * overloads, and the cursor offsets in readKey and both readEntity methods, so adding or moving a
 * column means changing all of them together. The Long id is the key: it stays unbound when null
 * so SQLite assigns it, and updateKeyAfterInsert then copies the new row id back into the entity.
 * Text columns may hold NULL, while every int column is declared NOT NULL and is read without a
 * null check.
 */
package com.fenbevo.desktoptv.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.AppDaoSession;

import com.briviria.appsj.entity.Home;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "HOME".
*/
public class HomeDao extends AbstractDao<Home, Long> {

    /**
     * The same name is also written out literally in the SQL of createTable and dropTable, so
     * renaming the table means changing all three.
     */
    public static final String TABLENAME = "HOME";

    /**
     * Properties of entity Home.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal equals the column's cursor offset from the start of the row,
         * and its bind index is the ordinal plus one. Id is the only property flagged as primary
         * key, and it maps to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HomeVideoUrl = new Property(1, String.class, "homeVideoUrl", false, "HOME_VIDEO_URL");
        public final static Property HomeMd5Code = new Property(2, String.class, "homeMd5Code", false, "HOME_MD5_CODE");
        public final static Property LogoPic = new Property(3, String.class, "logoPic", false, "LOGO_PIC");
        public final static Property LogoPicHighLight = new Property(4, String.class, "logoPicHighLight", false, "LOGO_PIC_HIGH_LIGHT");
        /**
         * Properties typed int.class match INTEGER NOT NULL columns, while the String.class ones
         * match nullable TEXT columns.
         */
        public final static Property ChannelGroupID = new Property(5, int.class, "channelGroupID", false, "CHANNEL_GROUP_ID");
        public final static Property Type = new Property(6, int.class, "type", false, "TYPE");
        public final static Property SubTitle = new Property(7, String.class, "subTitle", false, "SUB_TITLE");
        public final static Property AboutTitle = new Property(8, String.class, "aboutTitle", false, "ABOUT_TITLE");
        public final static Property AboutPic = new Property(9, String.class, "aboutPic", false, "ABOUT_PIC");
        public final static Property Phone = new Property(10, String.class, "phone", false, "PHONE");
        public final static Property OfficialWebsite = new Property(11, String.class, "officialWebsite", false, "OFFICIAL_WEBSITE");
        public final static Property RecommendUserSwitch = new Property(12, int.class, "recommendUserSwitch", false, "RECOMMEND_USER_SWITCH");
        public final static Property VoiceSwitch = new Property(13, int.class, "voiceSwitch", false, "VOICE_SWITCH");
        public final static Property PatternSwitch = new Property(14, int.class, "patternSwitch", false, "PATTERN_SWITCH");
        public final static Property Wallpaper = new Property(15, String.class, "wallpaper", false, "WALLPAPER");
        public final static Property Screen_switch = new Property(16, int.class, "screen_switch", false, "SCREEN_SWITCH");
        public final static Property ShareCode = new Property(17, int.class, "shareCode", false, "SHARE_CODE");
        public final static Property RecommendIconSwitch = new Property(18, int.class, "recommendIconSwitch", false, "RECOMMEND_ICON_SWITCH");
        public final static Property SetupMode = new Property(19, int.class, "setupMode", false, "SETUP_MODE");
        public final static Property ThemeSwitch = new Property(20, int.class, "themeSwitch", false, "THEME_SWITCH");
        public final static Property ClearSwitch = new Property(21, int.class, "clearSwitch", false, "CLEAR_SWITCH");
        public final static Property MarketPosterShow = new Property(22, int.class, "marketPosterShow", false, "MARKET_POSTER_SHOW");
        public final static Property MarketPosterImage = new Property(23, String.class, "marketPosterImage", false, "MARKET_POSTER_IMAGE");
    }


    /**
     * Passes the config and session straight to AbstractDao. This class declares no instance
     * fields of its own.
     */
    public HomeDao(DaoConfig config, AppDaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HOME" (...),
        // which does nothing if the table already exists. With false, creating a table that
        // already exists raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here fixes the positions used everywhere else. For example,
        // CHANNEL_GROUP_ID is the sixth column, so it is ordinal 5, bind index 6 and cursor column
        // offset + 5. AUTOINCREMENT on _id keeps SQLite from reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"HOME\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"HOME_VIDEO_URL\" TEXT," + // 1: homeVideoUrl
                "\"HOME_MD5_CODE\" TEXT," + // 2: homeMd5Code
                "\"LOGO_PIC\" TEXT," + // 3: logoPic
                "\"LOGO_PIC_HIGH_LIGHT\" TEXT," + // 4: logoPicHighLight
                "\"CHANNEL_GROUP_ID\" INTEGER NOT NULL ," + // 5: channelGroupID
                "\"TYPE\" INTEGER NOT NULL ," + // 6: type
                "\"SUB_TITLE\" TEXT," + // 7: subTitle
                "\"ABOUT_TITLE\" TEXT," + // 8: aboutTitle
                "\"ABOUT_PIC\" TEXT," + // 9: aboutPic
                "\"PHONE\" TEXT," + // 10: phone
                "\"OFFICIAL_WEBSITE\" TEXT," + // 11: officialWebsite
                "\"RECOMMEND_USER_SWITCH\" INTEGER NOT NULL ," + // 12: recommendUserSwitch
                "\"VOICE_SWITCH\" INTEGER NOT NULL ," + // 13: voiceSwitch
                "\"PATTERN_SWITCH\" INTEGER NOT NULL ," + // 14: patternSwitch
                "\"WALLPAPER\" TEXT," + // 15: wallpaper
                "\"SCREEN_SWITCH\" INTEGER NOT NULL ," + // 16: screen_switch
                "\"SHARE_CODE\" INTEGER NOT NULL ," + // 17: shareCode
                "\"RECOMMEND_ICON_SWITCH\" INTEGER NOT NULL ," + // 18: recommendIconSwitch
                "\"SETUP_MODE\" INTEGER NOT NULL ," + // 19: setupMode
                "\"THEME_SWITCH\" INTEGER NOT NULL ," + // 20: themeSwitch
                "\"CLEAR_SWITCH\" INTEGER NOT NULL ," + // 21: clearSwitch
                "\"MARKET_POSTER_SHOW\" INTEGER NOT NULL ," + // 22: marketPosterShow
                "\"MARKET_POSTER_IMAGE\" TEXT);"); // 23: marketPosterImage
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table throws an SQL error; with true it does
        // nothing. Dropping the table discards every stored row along with it.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HOME\"");
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, Home entity) {
        // The reset comes first because a null field is skipped below. Without it, a reused
        // statement would keep the value bound for the previous entity instead of binding NULL.
        stmt.clearBindings();
 
        // A null id is left unbound, so an insert puts NULL into _id and SQLite assigns the next
        // AUTOINCREMENT value.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String homeVideoUrl = entity.getHomeVideoUrl();
        if (homeVideoUrl != null) {
            stmt.bindString(2, homeVideoUrl);
        }
 
        String homeMd5Code = entity.getHomeMd5Code();
        if (homeMd5Code != null) {
            stmt.bindString(3, homeMd5Code);
        }
 
        String logoPic = entity.getLogoPic();
        if (logoPic != null) {
            stmt.bindString(4, logoPic);
        }
 
        String logoPicHighLight = entity.getLogoPicHighLight();
        if (logoPicHighLight != null) {
            stmt.bindString(5, logoPicHighLight);
        }
        // Primitive int getters cannot return null, so these columns are bound unconditionally,
        // which matches their NOT NULL declaration.
        stmt.bindLong(6, entity.getChannelGroupID());
        stmt.bindLong(7, entity.getType());
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(8, subTitle);
        }
 
        String aboutTitle = entity.getAboutTitle();
        if (aboutTitle != null) {
            stmt.bindString(9, aboutTitle);
        }
 
        String aboutPic = entity.getAboutPic();
        if (aboutPic != null) {
            stmt.bindString(10, aboutPic);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String officialWebsite = entity.getOfficialWebsite();
        if (officialWebsite != null) {
            stmt.bindString(12, officialWebsite);
        }
        // Indices 13 to 15 follow OFFICIAL_WEBSITE at 12 without a gap, because every column,
        // nullable or not, keeps its slot.
        stmt.bindLong(13, entity.getRecommendUserSwitch());
        stmt.bindLong(14, entity.getVoiceSwitch());
        stmt.bindLong(15, entity.getPatternSwitch());
 
        String wallpaper = entity.getWallpaper();
        if (wallpaper != null) {
            stmt.bindString(16, wallpaper);
        }
        stmt.bindLong(17, entity.getScreen_switch());
        stmt.bindLong(18, entity.getShareCode());
        stmt.bindLong(19, entity.getRecommendIconSwitch());
        stmt.bindLong(20, entity.getSetupMode());
        stmt.bindLong(21, entity.getThemeSwitch());
        stmt.bindLong(22, entity.getClearSwitch());
        stmt.bindLong(23, entity.getMarketPosterShow());
 
        // The last column has ordinal 23 and bind index 24. Bind indices are 1-based, while
        // ordinals and cursor offsets are 0-based.
        String marketPosterImage = entity.getMarketPosterImage();
        if (marketPosterImage != null) {
            stmt.bindString(24, marketPosterImage);
        }
    }

    /**
     * Performs the same binding as the SQLiteStatement overload, but against greenDAO's
     * DatabaseStatement wrapper. Both overloads must keep an identical index order, or writes
     * through one path would put fields into the wrong columns.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, Home entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String homeVideoUrl = entity.getHomeVideoUrl();
        if (homeVideoUrl != null) {
            stmt.bindString(2, homeVideoUrl);
        }
 
        String homeMd5Code = entity.getHomeMd5Code();
        if (homeMd5Code != null) {
            stmt.bindString(3, homeMd5Code);
        }
 
        String logoPic = entity.getLogoPic();
        if (logoPic != null) {
            stmt.bindString(4, logoPic);
        }
 
        String logoPicHighLight = entity.getLogoPicHighLight();
        if (logoPicHighLight != null) {
            stmt.bindString(5, logoPicHighLight);
        }
        stmt.bindLong(6, entity.getChannelGroupID());
        stmt.bindLong(7, entity.getType());
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(8, subTitle);
        }
 
        String aboutTitle = entity.getAboutTitle();
        if (aboutTitle != null) {
            stmt.bindString(9, aboutTitle);
        }
 
        String aboutPic = entity.getAboutPic();
        if (aboutPic != null) {
            stmt.bindString(10, aboutPic);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(11, phone);
        }
 
        String officialWebsite = entity.getOfficialWebsite();
        if (officialWebsite != null) {
            stmt.bindString(12, officialWebsite);
        }
        stmt.bindLong(13, entity.getRecommendUserSwitch());
        stmt.bindLong(14, entity.getVoiceSwitch());
        stmt.bindLong(15, entity.getPatternSwitch());
 
        String wallpaper = entity.getWallpaper();
        if (wallpaper != null) {
            stmt.bindString(16, wallpaper);
        }
        stmt.bindLong(17, entity.getScreen_switch());
        stmt.bindLong(18, entity.getShareCode());
        stmt.bindLong(19, entity.getRecommendIconSwitch());
        stmt.bindLong(20, entity.getSetupMode());
        stmt.bindLong(21, entity.getThemeSwitch());
        stmt.bindLong(22, entity.getClearSwitch());
        stmt.bindLong(23, entity.getMarketPosterShow());
 
        String marketPosterImage = entity.getMarketPosterImage();
        if (marketPosterImage != null) {
            stmt.bindString(24, marketPosterImage);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the entity's first column, at offset + 0. The offset is non-zero when this
        // entity's columns start later in a wider cursor row, for example after another table's
        // columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public Home readEntity(Cursor cursor, int offset) {
        // Passes all 24 columns in the order of the Home constructor's parameters. Nullable
        // columns go through isNull so that SQL NULL becomes Java null, while int columns are read
        // directly because the schema forbids NULL there.
        return new Home(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // homeVideoUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // homeMd5Code
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // logoPic
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // logoPicHighLight
            cursor.getInt(offset + 5), // channelGroupID
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // subTitle
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // aboutTitle
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // aboutPic
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // phone
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // officialWebsite
            cursor.getInt(offset + 12), // recommendUserSwitch
            cursor.getInt(offset + 13), // voiceSwitch
            cursor.getInt(offset + 14), // patternSwitch
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // wallpaper
            cursor.getInt(offset + 16), // screen_switch
            cursor.getInt(offset + 17), // shareCode
            cursor.getInt(offset + 18), // recommendIconSwitch
            cursor.getInt(offset + 19), // setupMode
            cursor.getInt(offset + 20), // themeSwitch
            cursor.getInt(offset + 21), // clearSwitch
            cursor.getInt(offset + 22), // marketPosterShow
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // marketPosterImage
        );
    }
     
    /**
     * Fills an existing instance through its setters instead of creating a new one. It reads the
     * same columns at the same offsets as the constructor variant, so the two must change
     * together.
     */
    @Override
    public void readEntity(Cursor cursor, Home entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHomeVideoUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHomeMd5Code(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLogoPic(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLogoPicHighLight(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setChannelGroupID(cursor.getInt(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setSubTitle(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAboutTitle(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAboutPic(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setPhone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setOfficialWebsite(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setRecommendUserSwitch(cursor.getInt(offset + 12));
        entity.setVoiceSwitch(cursor.getInt(offset + 13));
        entity.setPatternSwitch(cursor.getInt(offset + 14));
        entity.setWallpaper(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setScreen_switch(cursor.getInt(offset + 16));
        entity.setShareCode(cursor.getInt(offset + 17));
        entity.setRecommendIconSwitch(cursor.getInt(offset + 18));
        entity.setSetupMode(cursor.getInt(offset + 19));
        entity.setThemeSwitch(cursor.getInt(offset + 20));
        entity.setClearSwitch(cursor.getInt(offset + 21));
        entity.setMarketPosterShow(cursor.getInt(offset + 22));
        entity.setMarketPosterImage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    @Override
    public final Long updateKeyAfterInsert(Home entity, long rowId) {
        // rowId is the SQLite rowid of the new row, which equals _id because _id is the INTEGER
        // PRIMARY KEY. Storing it makes the entity's id match the database, and the same value is
        // returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(Home entity) {
        // A null entity yields a null key instead of throwing an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Home entity) {
        // Unlike getKey, this method dereferences the entity directly, so the argument must be
        // non-null. It returns true once the entity has an id, whether set by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    public final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that Home rows may be changed in place by key rather
        // than only inserted.
        return true;
    }
    
}
