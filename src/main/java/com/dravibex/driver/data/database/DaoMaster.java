package com.dravibex.driver.data.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.a.b.f;
import org.greenrobot.a.b_2;
import org.greenrobot.a.c.d_2;

public class DaoMaster extends b_2 {
    /**
     * Raising this number makes any helper built on OpenHelper treat an existing database as
     * outdated. With DevOpenHelper, that drops every table and all stored rows.
     */
    public static final int SCHEMA_VERSION = 30;

    /**
     * Creates underlying database table using DAOs.
     */
    public static void createAllTables(org.greenrobot.a.b.a_2 db, boolean ifNotExists) {
        // Each table is created on its own, and no DDL here refers to another table, so the order
        // carries no dependency. This list must match dropAllTables and the DAO registrations in
        // the constructor.
        PushEntityDao.createTable(db, ifNotExists);
        DriverDispatchEntityDao.createTable(db, ifNotExists);
        OrderTracePointEntityDao.createTable(db, ifNotExists);
        LYOrderTraceEntityDao.createTable(db, ifNotExists);
        OrderInfoEntityDao.createTable(db, ifNotExists);
    }

    /**
     * Drops underlying database table using DAOs.
     */
    public static void dropAllTables(org.greenrobot.a.b.a_2 db, boolean ifExists) {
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
        public void onUpgrade(org.greenrobot.a.b.a_2 db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // Passing true lets the drop go through even when an older schema lacks some of these
            // tables. All rows are lost before onCreate rebuilds the tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }

    public static abstract class OpenHelper extends org.greenrobot.a.b.b_2 {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(org.greenrobot.a.b.a_2 db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Without IF NOT EXISTS, a table that is already present makes creation fail instead
            // of being silently kept.
            createAllTables(db, false);
        }
    }

    /** Opens the database through a DevOpenHelper and starts a new session on it. */
    public static DaoSession newDevSession(Context context, String name) {
        // Any schema version change on this path wipes the data, because the helper is a
        // DevOpenHelper.
        org.greenrobot.a.b.a_2 db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new f(db));
    }

    public DaoMaster(org.greenrobot.a.b.a_2 db) {
        super(db, SCHEMA_VERSION);
        // Every DAO must be registered here. DaoSession calls a() on daoConfigMap.get(...) for
        // each DAO class, so a missing registration ends in a NullPointerException there.
        registerDaoClass(PushEntityDao.class);
        registerDaoClass(DriverDispatchEntityDao.class);
        registerDaoClass(OrderTracePointEntityDao.class);
        registerDaoClass(LYOrderTraceEntityDao.class);
        registerDaoClass(OrderInfoEntityDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, d_2.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(d_2 type) {
        return new DaoSession(db, type, daoConfigMap);
    }

}
