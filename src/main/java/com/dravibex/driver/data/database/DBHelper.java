package com.dravibex.driver.data.database;

import android.app.Application;

/**
 * 数据库帮助类：AppApplication 启动时 init 一次，打开 greenDAO 数据库，之后各实体经 getDaoSession 读写。
 */
public class DBHelper {
    private static final String DB_NAME = "dravibex_driver.db";
    private static volatile DBHelper instance;
    private DaoSession daoSession;

    private DBHelper() {
    }

    public static DBHelper getInstance() {
        if (instance == null) {
            synchronized (DBHelper.class) {
                if (instance == null) {
                    instance = new DBHelper();
                }
            }
        }
        return instance;
    }

    /**
     * Opens (or creates) the database. A schema version change drops and recreates the tables, as
     * DaoMaster's DevOpenHelper does; the rows are caches of pushes, orders and trace points.
     */
    public synchronized void init(Application application) {
        if (daoSession == null) {
            DaoMaster.OpenHelper helper = new DaoMaster.DevOpenHelper(application, DB_NAME);
            daoSession = new DaoMaster(helper.getWritableDb()).newSession();
        }
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }
}
