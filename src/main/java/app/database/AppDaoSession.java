/*
 * Builds one DAO per greenDAO entity for a single session, using the master's shared configuration
 * map. The constructor first copies each entity's DaoConfig and gives the copy the requested
 * identity scope. It then creates each DAO from its copy and finally registers that DAO under its
 * entity class. The public final fields and the getters expose the same seven DAO objects, which
 * stay fixed for the life of the session.
 */
package app.database;

import com.briviria.appsj.entity.AppListBean;
import com.briviria.appsj.entity.AppMenuBean;
import com.briviria.appsj.entity.ApplicationDirect;
import com.briviria.appsj.entity.Home;
import com.briviria.appsj.entity.HomeApplication;
import com.briviria.appsj.entity.HomeLive;
import com.briviria.appsj.entity.Projection;
import com.fenbevo.desktoptv.entity.AppListBeanDao;
import com.fenbevo.desktoptv.entity.AppMenuBeanDao;
import com.fenbevo.desktoptv.entity.ApplicationDirectDao;
import com.fenbevo.desktoptv.entity.HomeApplicationDao;
import com.fenbevo.desktoptv.entity.HomeDao;
import com.fenbevo.desktoptv.entity.HomeLiveDao;
import com.fenbevo.desktoptv.entity.ProjectionDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class AppDaoSession extends AbstractDaoSession {

    /**
     * These are per-session copies of the master's configurations, and each one carries its own
     * identity scope, set in the constructor.
     */
    public final DaoConfig appListBeanConfig;
    public final DaoConfig appMenuBeanConfig;
    public final DaoConfig applicationDirectConfig;
    public final DaoConfig homeConfig;
    public final DaoConfig homeApplicationConfig;
    public final DaoConfig homeLiveConfig;
    public final DaoConfig projectionConfig;

    public final AppListBeanDao appListBeanDao;
    public final AppMenuBeanDao appMenuBeanDao;
    public final ApplicationDirectDao applicationDirectDao;
    public final HomeDao homeDao;
    public final HomeApplicationDao homeApplicationDao;
    public final HomeLiveDao homeLiveDao;
    public final ProjectionDao projectionDao;

    /**
     * type sets the identity scope for every entity in this session, and AppDaoMaster.newSession
     * passes Session when no type is given. daoConfigMap must hold an entry for each of the seven
     * DAO classes; otherwise get returns null and the clone call throws a NullPointerException.
     */
    public AppDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        // The identity scope is set on this session's clone rather than on the master's map entry,
        // so sessions opened with different scope types each get their own setting.
        appListBeanConfig = daoConfigMap.get(AppListBeanDao.class).clone();
        appListBeanConfig.initIdentityScope(type);

        appMenuBeanConfig = daoConfigMap.get(AppMenuBeanDao.class).clone();
        appMenuBeanConfig.initIdentityScope(type);

        applicationDirectConfig = daoConfigMap.get(ApplicationDirectDao.class).clone();
        applicationDirectConfig.initIdentityScope(type);

        homeConfig = daoConfigMap.get(HomeDao.class).clone();
        homeConfig.initIdentityScope(type);

        homeApplicationConfig = daoConfigMap.get(HomeApplicationDao.class).clone();
        homeApplicationConfig.initIdentityScope(type);

        homeLiveConfig = daoConfigMap.get(HomeLiveDao.class).clone();
        homeLiveConfig.initIdentityScope(type);

        projectionConfig = daoConfigMap.get(ProjectionDao.class).clone();
        projectionConfig.initIdentityScope(type);

        // The DAOs are created only after every config has its identity scope, because each DAO
        // takes its config when it is constructed.
        appListBeanDao = new AppListBeanDao(appListBeanConfig, this);
        appMenuBeanDao = new AppMenuBeanDao(appMenuBeanConfig, this);
        applicationDirectDao = new ApplicationDirectDao(applicationDirectConfig, this);
        homeDao = new HomeDao(homeConfig, this);
        homeApplicationDao = new HomeApplicationDao(homeApplicationConfig, this);
        homeLiveDao = new HomeLiveDao(homeLiveConfig, this);
        projectionDao = new ProjectionDao(projectionConfig, this);

        // Mapping each entity class to its DAO lets the session's generic entity methods find the
        // DAO from an object's class; an entity class left out here would have no DAO for those
        // calls.
        registerDao(AppListBean.class, appListBeanDao);
        registerDao(AppMenuBean.class, appMenuBeanDao);
        registerDao(ApplicationDirect.class, applicationDirectDao);
        registerDao(Home.class, homeDao);
        registerDao(HomeApplication.class, homeApplicationDao);
        registerDao(HomeLive.class, homeLiveDao);
        registerDao(Projection.class, projectionDao);
    }

    public AppListBeanDao getAppListBeanDao() {
        return appListBeanDao;
    }

    public AppMenuBeanDao getAppMenuBeanDao() {
        return appMenuBeanDao;
    }

    public ApplicationDirectDao getApplicationDirectDao() {
        return applicationDirectDao;
    }

    public HomeDao getHomeDao() {
        return homeDao;
    }

    public HomeApplicationDao getHomeApplicationDao() {
        return homeApplicationDao;
    }

    public HomeLiveDao getHomeLiveDao() {
        return homeLiveDao;
    }

    public ProjectionDao getProjectionDao() {
        return projectionDao;
    }

}
