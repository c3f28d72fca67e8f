/*
 * Application subclass that, at process start, stores the application context in static fields,
 * opens the greenDAO database and fills the user and system app lists; the static getters and DAO
 * accessors only work after onCreate has run.
 */
package com.briviria.appsj.base;

import android.app.Application;
import android.content.Context;

import app.database.AppDaoMaster;
import app.database.AppDaoSession;
import app.desktop.tools.AppUtils;

import com.briviria.appsj.entity.AppInfo;
import com.fenbevo.desktoptv.entity.ApplicationDirectDao;
import com.fenbevo.desktoptv.entity.HomeApplicationDao;
import com.fenbevo.desktoptv.entity.HomeDao;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

public class BaseApplication extends Application {
    public static Context context;
    public static Context appContext;
    /**
     * apps and systemApps are filled once in onCreate from AppUtils; allApps and filteredApps are
     * not filled here.
     */
    public static List<AppInfo> apps = new ArrayList<>();
    public static List<AppInfo> systemApps = new ArrayList<>();
    public static List<AppInfo> allApps = new ArrayList<>();
    public static List<AppInfo> filteredApps = new ArrayList<>();
    /** Package tried first for the settings page, and the action tried when wifi settings fail. */
    public static String settingsPackage = "com.android.tv.settings";
    public static String wirelessSettingsAction = "android.settings.WIRELESS_SETTINGS";
    private static BaseApplication instance;
    private static AppDaoSession daoSession;

    public static class DbOpenHelper extends AppDaoMaster.SchemaOpenHelper {
        public DbOpenHelper(Context context, String name) {
            super(context, name, null);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any schema version change drops every table and recreates them, so stored rows are
            // lost on upgrade.
            AppDaoMaster.dropAllTables(db, true);
            onCreate(db);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // context and appContext hold the same application context, which lives as long as the
        // process.
        context = appContext = getApplicationContext();
        // A writable database is opened on the main thread during startup, and this one session is
        // shared by all DAO getters.
        daoSession = new AppDaoMaster(new DbOpenHelper(this, "appsj.db").getWritableDb()).newSession();
        // Cleared before filling so that each list holds exactly one load.
        apps.clear();
        apps.addAll(AppUtils.getUserApps());
        systemApps.clear();
        systemApps.addAll(AppUtils.getSystemApps());
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return context;
    }

    public static AppDaoSession getDaoSession() {
        return daoSession;
    }

    public HomeDao getHomeDao() {
        return daoSession.getHomeDao();
    }

    public HomeApplicationDao getHomeApplicationDao() {
        return daoSession.getHomeApplicationDao();
    }

    public ApplicationDirectDao getApplicationDirectDao() {
        return daoSession.getApplicationDirectDao();
    }
}
