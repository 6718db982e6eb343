package com.dravibex.driver.data.database;

import com.dravibex.driver.data.database.bean.DriverDispatchEntity;
import com.dravibex.driver.data.database.bean.LYOrderTraceEntity;
import com.dravibex.driver.data.database.bean.OrderInfoEntity;
import com.dravibex.driver.data.database.bean.OrderTracePointEntity;
import com.dravibex.driver.data.database.bean.PushEntity;

import java.util.Map;

import org.greenrobot.a.c.d_2;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a_2;

/**
 * Holds one DAO per entity, each built on its own config taken from the master's map and
 * registered by entity class.
 */
public class DaoSession extends c_2 {

    private final a_2 pushEntityDaoConfig;
    private final a_2 driverDispatchEntityDaoConfig;
    private final a_2 orderTracePointEntityDaoConfig;
    private final a_2 lYOrderTraceEntityDaoConfig;
    private final a_2 orderInfoEntityDaoConfig;

    private final PushEntityDao pushEntityDao;
    private final DriverDispatchEntityDao driverDispatchEntityDao;
    private final OrderTracePointEntityDao orderTracePointEntityDao;
    private final LYOrderTraceEntityDao lYOrderTraceEntityDao;
    private final OrderInfoEntityDao orderInfoEntityDao;

    public DaoSession(org.greenrobot.a.b.a_2 db, d_2 type,
            Map<Class<? extends org.greenrobot.a.a_2<?, ?>>, a_2>
            daoConfigMap) {
        super(db);

        // A DAO class missing from daoConfigMap returns null here and throws a
        // NullPointerException on the chained a() call.
        pushEntityDaoConfig = daoConfigMap.get(PushEntityDao.class).a();
        pushEntityDaoConfig.a(type);

        driverDispatchEntityDaoConfig = daoConfigMap.get(DriverDispatchEntityDao.class).a();
        driverDispatchEntityDaoConfig.a(type);

        orderTracePointEntityDaoConfig = daoConfigMap.get(OrderTracePointEntityDao.class).a();
        orderTracePointEntityDaoConfig.a(type);

        lYOrderTraceEntityDaoConfig = daoConfigMap.get(LYOrderTraceEntityDao.class).a();
        lYOrderTraceEntityDaoConfig.a(type);

        orderInfoEntityDaoConfig = daoConfigMap.get(OrderInfoEntityDao.class).a();
        orderInfoEntityDaoConfig.a(type);

        // All five configs already have the session type applied before any DAO is constructed
        // with them.
        pushEntityDao = new PushEntityDao(pushEntityDaoConfig, this);
        driverDispatchEntityDao = new DriverDispatchEntityDao(driverDispatchEntityDaoConfig, this);
        orderTracePointEntityDao = new OrderTracePointEntityDao(orderTracePointEntityDaoConfig, this);
        lYOrderTraceEntityDao = new LYOrderTraceEntityDao(lYOrderTraceEntityDaoConfig, this);
        orderInfoEntityDao = new OrderInfoEntityDao(orderInfoEntityDaoConfig, this);

        // A new entity needs a line here, as well as a config field, a DAO field, a getter and an
        // entry in clear().
        registerDao(PushEntity.class, pushEntityDao);
        registerDao(DriverDispatchEntity.class, driverDispatchEntityDao);
        registerDao(OrderTracePointEntity.class, orderTracePointEntityDao);
        registerDao(LYOrderTraceEntity.class, lYOrderTraceEntityDao);
        registerDao(OrderInfoEntity.class, orderInfoEntityDao);
    }
    
    /**
     * Calls c() on every config the session owns. A config added to the constructor has to be
     * added here too, or it is skipped.
     */
    public void clear() {
        pushEntityDaoConfig.c();
        driverDispatchEntityDaoConfig.c();
        orderTracePointEntityDaoConfig.c();
        lYOrderTraceEntityDaoConfig.c();
        orderInfoEntityDaoConfig.c();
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
