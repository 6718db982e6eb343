/*
 * Sets up the greenDAO schema for five entity tables. createAllTables and dropAllTables call each
 * DAO's static table method in turn, and the constructor registers the same five DAO classes so
 * that every session gets a config for each. OpenHelper opens the database at SCHEMA_VERSION and
 * builds every table when the database is first created. DevOpenHelper handles any upgrade by
 * dropping every table and recreating it, which discards all stored rows. newDevSession chains
 * these steps: it opens a writable database through DevOpenHelper, wraps it in a DaoMaster and
 * starts a session with a session-scoped identity map.
 */
package com.dravibex.driver.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the open helper and AbstractDaoMaster. Raising it makes an existing database
     * go through onUpgrade, which under DevOpenHelper deletes all data.
     */
    public static final int SCHEMA_VERSION = 30;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // onCreate passes false, so an already existing table makes its CREATE statement fail.
        // That is acceptable because onCreate runs only on a new database or right after
        // dropAllTables.
        PushEntityDao.createTable(db, ifNotExists);
        DriverDispatchEntityDao.createTable(db, ifNotExists);
        OrderTracePointEntityDao.createTable(db, ifNotExists);
        LYOrderTraceEntityDao.createTable(db, ifNotExists);
        OrderInfoEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        PushEntityDao.dropTable(db, ifExists);
        DriverDispatchEntityDao.dropTable(db, ifExists);
        OrderTracePointEntityDao.dropTable(db, ifExists);
        LYOrderTraceEntityDao.dropTable(db, ifExists);
        OrderInfoEntityDao.dropTable(db, ifExists);
    }
    
    /** Drops all tables on upgrade and recreates them. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(org.greenrobot.greendao.database.Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // IF EXISTS lets the upgrade succeed even when some tables are absent; onCreate then
            // rebuilds the current schema from scratch.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends org.greenrobot.greendao.database.DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.greendao.database.Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }

    /** Opens the database through a DevOpenHelper and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        org.greenrobot.greendao.database.Database db = new DevOpenHelper(context, name).getWritableDb();
        // The DaoMaster only serves to build the session; the session keeps the database and the
        // per-DAO configs.
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(org.greenrobot.greendao.database.Database db) {
        super(db, SCHEMA_VERSION);
        // Each class registered here must also be looked up in DaoSession's constructor, and each
        // one looked up there must be registered here; otherwise daoConfigMap.get returns null
        // there and clone() throws.
        registerDaoClass(PushEntityDao.class);
        registerDaoClass(DriverDispatchEntityDao.class);
        registerDaoClass(OrderTracePointEntityDao.class);
        registerDaoClass(LYOrderTraceEntityDao.class);
        registerDaoClass(OrderInfoEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        // The Session scope caches loaded entities per DAO, so loading the same key twice in one
        // session yields the same object until DaoSession.clear() is called.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
