/*
 * Sets up the greenDAO schema for seven entity tables at schema version 24. The static helpers
 * create or drop every table in one fixed order, and SchemaOpenHelper runs the create step when a
 * new database file is opened. The constructor registers each DAO class so that its configuration
 * lands in daoConfigMap. newSession then hands that map to AppDaoSession, which builds one DAO per
 * class; a class not registered here would have no entry there.
 */
package app.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.fenbevo.desktoptv.entity.AppListBeanDao;
import com.fenbevo.desktoptv.entity.AppMenuBeanDao;
import com.fenbevo.desktoptv.entity.ApplicationDirectDao;
import com.fenbevo.desktoptv.entity.HomeApplicationDao;
import com.fenbevo.desktoptv.entity.HomeDao;
import com.fenbevo.desktoptv.entity.HomeLiveDao;
import com.fenbevo.desktoptv.entity.ProjectionDao;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class AppDaoMaster extends AbstractDaoMaster {

    /**
     * The flag goes unchanged to each DAO's createTable, so a single call applies the same
     * existence rule to all seven tables.
     */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AppListBeanDao.createTable(db, ifNotExists);
        AppMenuBeanDao.createTable(db, ifNotExists);
        ApplicationDirectDao.createTable(db, ifNotExists);
        HomeDao.createTable(db, ifNotExists);
        HomeApplicationDao.createTable(db, ifNotExists);
        HomeLiveDao.createTable(db, ifNotExists);
        ProjectionDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        AppListBeanDao.dropTable(db, ifExists);
        AppMenuBeanDao.dropTable(db, ifExists);
        ApplicationDirectDao.dropTable(db, ifExists);
        HomeDao.dropTable(db, ifExists);
        HomeApplicationDao.dropTable(db, ifExists);
        HomeLiveDao.dropTable(db, ifExists);
        ProjectionDao.dropTable(db, ifExists);
    }

    public static abstract class SchemaOpenHelper extends DatabaseOpenHelper {
        public SchemaOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The 24 here matches the version passed in the AppDaoMaster constructor and the
            // onCreate log message, so a schema change means changing all three together.
            super(context, name, factory, 24);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version 24");
            // This is called for a new database file, so no tables exist yet and false is passed
            // for ifNotExists.
            createAllTables(db, false);
        }
    }

    public AppDaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public AppDaoMaster(Database db) {
        // Sessions read their configurations from daoConfigMap, so every DAO class a session
        // builds must be registered here before any newSession call.
        super(db, 24);
        registerDaoClass(AppListBeanDao.class);
        registerDaoClass(AppMenuBeanDao.class);
        registerDaoClass(ApplicationDirectDao.class);
        registerDaoClass(HomeDao.class);
        registerDaoClass(HomeApplicationDao.class);
        registerDaoClass(HomeLiveDao.class);
        registerDaoClass(ProjectionDao.class);
    }

    @Override
    public AppDaoSession newSession() {
        return new AppDaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public AppDaoSession newSession(IdentityScopeType type) {
        return new AppDaoSession(db, type, daoConfigMap);
    }

}
