/*
 * Holds one DAO per entity type for a single session over a shared database. The constructor takes
 * the per-DAO configs that DaoMaster registered and clones each one, so this session gets its own
 * identity scope of the requested type. It then builds each DAO from its clone and registers it
 * under its entity class, so the base session can route generic entity calls. clear() empties the
 * five identity caches, and the getters return the DAOs created once in the constructor.
 */
package com.dravibex.driver.data.database;

import com.dravibex.driver.data.database.bean.DriverDispatchEntity;
import com.dravibex.driver.data.database.bean.LYOrderTraceEntity;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.database.bean.OrderTracePointEntity;
import com.dravibex.driver.data.database.bean.PushEntity;

import java.util.Map;

import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig pushEntityDaoConfig;
    private final DaoConfig driverDispatchEntityDaoConfig;
    private final DaoConfig orderTracePointEntityDaoConfig;
    private final DaoConfig lYOrderTraceEntityDaoConfig;
    private final DaoConfig orderInfoEntityDaoConfig;

    private final PushEntityDao pushEntityDao;
    private final DriverDispatchEntityDao driverDispatchEntityDao;
    private final OrderTracePointEntityDao orderTracePointEntityDao;
    private final LYOrderTraceEntityDao lYOrderTraceEntityDao;
    private final OrderInfoEntityDao orderInfoEntityDao;

    public DaoSession(org.greenrobot.greendao.database.Database db, IdentityScopeType type,
            Map<Class<? extends org.greenrobot.greendao.AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own config, so sessions built from the same DaoMaster do
        // not share cached entities. A DAO class missing from the map makes get return null and
        // this line throw NullPointerException.
        pushEntityDaoConfig = daoConfigMap.get(PushEntityDao.class).clone();
        // IdentityScopeType.None leaves the config without a cache, and Session creates a fresh
        // one for this DAO.
        pushEntityDaoConfig.initIdentityScope(type);

        driverDispatchEntityDaoConfig = daoConfigMap.get(DriverDispatchEntityDao.class).clone();
        driverDispatchEntityDaoConfig.initIdentityScope(type);

        orderTracePointEntityDaoConfig = daoConfigMap.get(OrderTracePointEntityDao.class).clone();
        orderTracePointEntityDaoConfig.initIdentityScope(type);

        lYOrderTraceEntityDaoConfig = daoConfigMap.get(LYOrderTraceEntityDao.class).clone();
        lYOrderTraceEntityDaoConfig.initIdentityScope(type);

        orderInfoEntityDaoConfig = daoConfigMap.get(OrderInfoEntityDao.class).clone();
        orderInfoEntityDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, because an AbstractDao
        // takes its scope from the config when it is constructed.
        pushEntityDao = new PushEntityDao(pushEntityDaoConfig, this);
        driverDispatchEntityDao = new DriverDispatchEntityDao(driverDispatchEntityDaoConfig, this);
        orderTracePointEntityDao = new OrderTracePointEntityDao(orderTracePointEntityDaoConfig, this);
        lYOrderTraceEntityDao = new LYOrderTraceEntityDao(lYOrderTraceEntityDaoConfig, this);
        orderInfoEntityDao = new OrderInfoEntityDao(orderInfoEntityDaoConfig, this);

        // Maps each entity class to its DAO for AbstractDaoSession's generic methods, such as
        // insert or delete given only an entity.
        registerDao(PushEntity.class, pushEntityDao);
        registerDao(DriverDispatchEntity.class, driverDispatchEntityDao);
        registerDao(OrderTracePointEntity.class, orderTracePointEntityDao);
        registerDao(LYOrderTraceEntity.class, lYOrderTraceEntityDao);
        registerDao(OrderInfoEntity.class, orderInfoEntityDao);
    }
    
    /**
     * Cached entities are dropped, so later loads build new objects from the current rows instead
     * of returning previously cached instances.
     */
    public void clear() {
        pushEntityDaoConfig.clearIdentityScope();
        driverDispatchEntityDaoConfig.clearIdentityScope();
        orderTracePointEntityDaoConfig.clearIdentityScope();
        lYOrderTraceEntityDaoConfig.clearIdentityScope();
        orderInfoEntityDaoConfig.clearIdentityScope();
    }

    public PushEntityDao getPushEntityDao() {
        return pushEntityDao;
    }

    public DriverDispatchEntityDao getDriverDispatchEntityDao() {
        return driverDispatchEntityDao;
    }

    public OrderTracePointEntityDao getOrderTracePointEntityDao() {
        return orderTracePointEntityDao;
    }

    public LYOrderTraceEntityDao getLYOrderTraceEntityDao() {
        return lYOrderTraceEntityDao;
    }

    public OrderInfoEntityDao getOrderInfoEntityDao() {
        return orderInfoEntityDao;
    }

}
