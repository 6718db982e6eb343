/*
 * Maps DriverDispatchEntity objects to the DRIVER_DISPATCH_ENTITY table, a seven-column table with
 * no primary key whose dispatch id column is UNIQUE. Properties fixes each field's ordinal and
 * column name. The CREATE statement, bindValues (at ordinal plus one, because statement parameters
 * count from 1) and readEntity (at offset plus ordinal) all use that same order. The key type is
 * Void and each key method returns null or false, so no key is read, stored or cached. bindValues
 * exists once per statement type with the same body.
 */
package com.dravibex.driver.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravibex.driver.data.database.bean.DriverDispatchEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class DriverDispatchEntityDao extends AbstractDao<DriverDispatchEntity, Void> {

    public static final String TABLENAME = "DRIVER_DISPATCH_ENTITY";

    /**
     * Properties of entity DriverDispatchEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary key flag and column name. Moving a
         * property means changing createTable, both bindValues and both readEntity methods
         * together.
         */
        public final static Property DriverDispatchId = new Property(0, String.class, "driverDispatchId", false, "DRIVER_DISPATCH_ID");
        public final static Property StartTime = new Property(1, long.class, "startTime", false, "START_TIME");
        public final static Property EndLat = new Property(2, double.class, "endLat", false, "END_LAT");
        public final static Property EndLon = new Property(3, double.class, "endLon", false, "END_LON");
        public final static Property DriverDispatchRange = new Property(4, float.class, "driverDispatchRange", false, "DRIVER_DISPATCH_RANGE");
        public final static Property TerminalId = new Property(5, long.class, "terminalId", false, "TERMINAL_ID");
        public final static Property TrackId = new Property(6, long.class, "trackId", false, "TRACK_ID");
    }


    public DriverDispatchEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public DriverDispatchEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With true, creating over an existing table is a no-op instead of an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE without NOT NULL lets SQLite keep several rows whose dispatch id is NULL.
        // Inserting a second row with an id that is already stored fails with a constraint error.
        // The primitive fields are NOT NULL because they are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"DRIVER_DISPATCH_ENTITY\" (" +
                "\"DRIVER_DISPATCH_ID\" TEXT UNIQUE ," + // 0: driverDispatchId
                "\"START_TIME\" INTEGER NOT NULL ," + // 1: startTime
                "\"END_LAT\" REAL NOT NULL ," + // 2: endLat
                "\"END_LON\" REAL NOT NULL ," + // 3: endLon
                "\"DRIVER_DISPATCH_RANGE\" REAL NOT NULL ," + // 4: driverDispatchRange
                "\"TERMINAL_ID\" INTEGER NOT NULL ," + // 5: terminalId
                "\"TRACK_ID\" INTEGER NOT NULL );"); // 6: trackId
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DRIVER_DISPATCH_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DriverDispatchEntity entity) {
        // Statements are reused across entities, so clearing first keeps a null driverDispatchId
        // as NULL instead of carrying over the previous entity's id.
        stmt.clearBindings();
 
        String driverDispatchId = entity.getDriverDispatchId();
        if (driverDispatchId != null) {
            stmt.bindString(1, driverDispatchId);
        }
        // Primitive fields are always bound at ordinal plus one; for example, startTime has
        // ordinal 1 and goes to parameter 2, and trackId has ordinal 6 and goes to parameter 7.
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindDouble(3, entity.getEndLat());
        stmt.bindDouble(4, entity.getEndLon());
        // The float range is widened to double for the REAL column, and readEntity narrows it back
        // with getFloat.
        stmt.bindDouble(5, entity.getDriverDispatchRange());
        stmt.bindLong(6, entity.getTerminalId());
        stmt.bindLong(7, entity.getTrackId());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DriverDispatchEntity entity) {
        // Same binding as the DatabaseStatement overload above, for Android's SQLiteStatement; the
        // two bodies must stay identical.
        stmt.clearBindings();
 
        String driverDispatchId = entity.getDriverDispatchId();
        if (driverDispatchId != null) {
            stmt.bindString(1, driverDispatchId);
        }
        stmt.bindLong(2, entity.getStartTime());
        stmt.bindDouble(3, entity.getEndLat());
        stmt.bindDouble(4, entity.getEndLon());
        stmt.bindDouble(5, entity.getDriverDispatchRange());
        stmt.bindLong(6, entity.getTerminalId());
        stmt.bindLong(7, entity.getTrackId());
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is ever read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DriverDispatchEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; with offset 0,
        // driverDispatchId is column 0 and trackId is column 6. Only the text column is checked
        // for NULL, because the others are declared NOT NULL.
        DriverDispatchEntity entity = new DriverDispatchEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // driverDispatchId
            cursor.getLong(offset + 1), // startTime
            cursor.getDouble(offset + 2), // endLat
            cursor.getDouble(offset + 3), // endLon
            cursor.getFloat(offset + 4), // driverDispatchRange
            cursor.getLong(offset + 5), // terminalId
            cursor.getLong(offset + 6) // trackId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DriverDispatchEntity entity, int offset) {
        // Refills an existing object in place, using the same column positions as the constructor
        // version above.
        entity.setDriverDispatchId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setStartTime(cursor.getLong(offset + 1));
        entity.setEndLat(cursor.getDouble(offset + 2));
        entity.setEndLon(cursor.getDouble(offset + 3));
        entity.setDriverDispatchRange(cursor.getFloat(offset + 4));
        entity.setTerminalId(cursor.getLong(offset + 5));
        entity.setTrackId(cursor.getLong(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DriverDispatchEntity entity, long rowId) {
        // The insert row id is discarded because the entity has no key field to receive it.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(DriverDispatchEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DriverDispatchEntity entity) {
        // Always false, so greenDAO never treats an instance as already having a key.
        return false;
    }
    
}
