/*
 * Maps OrderTracePointEntity objects to and from rows of the ORDER_TRACE_POINT_ENTITY SQLite table
 * through greenDAO's AbstractDao, keyed by a nullable Long id stored in the "_id" column. The
 * ordinal of each Property is its column position, and that same number has to line up in three
 * places: the column order in createTable, the 1-based bind position in bindValues (ordinal + 1),
 * and the cursor offset in readEntity and readKey (offset + ordinal). When an entity is inserted
 * with no id, SQLite assigns the row id, and updateKeyAfterInsert writes it back onto the entity
 * so later updates and deletes can address that row.
 */
package com.dravibex.driver.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravibex.driver.data.database.bean.OrderTracePointEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "ORDER_TRACE_POINT_ENTITY".
 */
public class OrderTracePointEntityDao extends AbstractDao<OrderTracePointEntity, Long> {

    public static final String TABLENAME = "ORDER_TRACE_POINT_ENTITY";

    /**
     * Properties of entity OrderTracePointEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property OrderFlag = new Property(0, String.class, "orderFlag", false, "ORDER_FLAG");
        public final static Property BigTypeId = new Property(1, int.class, "bigTypeId", false, "BIG_TYPE_ID");
        public final static Property SmallTypeId = new Property(2, int.class, "smallTypeId", false, "SMALL_TYPE_ID");
        public final static Property Latitude = new Property(3, double.class, "latitude", false, "LATITUDE");
        public final static Property Longitude = new Property(4, double.class, "longitude", false, "LONGITUDE");
        public final static Property LocationTime = new Property(5, long.class, "locationTime", false, "LOCATION_TIME");
        public final static Property RecordType = new Property(6, int.class, "recordType", false, "RECORD_TYPE");
        public final static Property TotalDistance = new Property(7, double.class, "totalDistance", false, "TOTAL_DISTANCE");
        public final static Property Distance = new Property(8, double.class, "distance", false, "DISTANCE");
        /**
         * Id is the only property flagged as primary key (the true argument), and it comes last
         * with ordinal 9, so readKey reads offset + 9 and bindValues binds it at position 10.
         */
        public final static Property Id = new Property(9, Long.class, "id", true, "_id");
    }


    public OrderTracePointEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public OrderTracePointEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists set, the statement gains "IF NOT EXISTS ", so calling it when the table
        // already exists does not raise an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_FLAG and _id are the only columns that may hold NULL; every other column is NOT
        // NULL and is filled from a primitive getter.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_TRACE_POINT_ENTITY\" (" +
                "\"ORDER_FLAG\" TEXT," + // 0: orderFlag
                "\"BIG_TYPE_ID\" INTEGER NOT NULL ," + // 1: bigTypeId
                "\"SMALL_TYPE_ID\" INTEGER NOT NULL ," + // 2: smallTypeId
                "\"LATITUDE\" REAL NOT NULL ," + // 3: latitude
                "\"LONGITUDE\" REAL NOT NULL ," + // 4: longitude
                "\"LOCATION_TIME\" INTEGER NOT NULL ," + // 5: locationTime
                "\"RECORD_TYPE\" INTEGER NOT NULL ," + // 6: recordType
                "\"TOTAL_DISTANCE\" REAL NOT NULL ," + // 7: totalDistance
                "\"DISTANCE\" REAL NOT NULL ," + // 8: distance
                "\"_id\" INTEGER PRIMARY KEY );"); // 9: id
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_TRACE_POINT_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderTracePointEntity entity) {
        // Clearing first matters because the statement is reused: if orderFlag or id is null, its
        // position is simply not bound, and without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        String orderFlag = entity.getOrderFlag();
        if (orderFlag != null) {
            // Bind positions are the Property ordinal plus one, e.g. orderFlag has ordinal 0 and
            // so binds at 1.
            stmt.bindString(1, orderFlag);
        }
        stmt.bindLong(2, entity.getBigTypeId());
        stmt.bindLong(3, entity.getSmallTypeId());
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getLocationTime());
        stmt.bindLong(7, entity.getRecordType());
        stmt.bindDouble(8, entity.getTotalDistance());
        stmt.bindDouble(9, entity.getDistance());
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, position 10 is left NULL, and since "_id" is an INTEGER PRIMARY
            // KEY, SQLite then assigns a fresh rowid.
            stmt.bindLong(10, id.longValue());
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderTracePointEntity entity) {
        // This is the same mapping as the DatabaseStatement overload above, written for the
        // platform SQLiteStatement; any change to the columns must be made in both overloads.
        stmt.clearBindings();
 
        String orderFlag = entity.getOrderFlag();
        if (orderFlag != null) {
            stmt.bindString(1, orderFlag);
        }
        stmt.bindLong(2, entity.getBigTypeId());
        stmt.bindLong(3, entity.getSmallTypeId());
        stmt.bindDouble(4, entity.getLatitude());
        stmt.bindDouble(5, entity.getLongitude());
        stmt.bindLong(6, entity.getLocationTime());
        stmt.bindLong(7, entity.getRecordType());
        stmt.bindDouble(8, entity.getTotalDistance());
        stmt.bindDouble(9, entity.getDistance());
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(10, id);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor row, so the id is read at
        // offset + 9; a NULL there gives a null key.
        return cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9);
    }    

    /** @inheritdoc */
    @Override
    public OrderTracePointEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order 0 to 9, and only orderFlag and id are
        // checked for NULL, because the other fields are primitives.
        OrderTracePointEntity entity = new OrderTracePointEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // orderFlag
            cursor.getInt(offset + 1), // bigTypeId
            cursor.getInt(offset + 2), // smallTypeId
            cursor.getDouble(offset + 3), // latitude
            cursor.getDouble(offset + 4), // longitude
            cursor.getLong(offset + 5), // locationTime
            cursor.getInt(offset + 6), // recordType
            cursor.getDouble(offset + 7), // totalDistance
            cursor.getDouble(offset + 8), // distance
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9) // id
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderTracePointEntity entity, int offset) {
        // This fills an existing object in place instead of creating a new one, and it uses the
        // same column-to-field mapping as the constructor path above.
        entity.setOrderFlag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBigTypeId(cursor.getInt(offset + 1));
        entity.setSmallTypeId(cursor.getInt(offset + 2));
        entity.setLatitude(cursor.getDouble(offset + 3));
        entity.setLongitude(cursor.getDouble(offset + 4));
        entity.setLocationTime(cursor.getLong(offset + 5));
        entity.setRecordType(cursor.getInt(offset + 6));
        entity.setTotalDistance(cursor.getDouble(offset + 7));
        entity.setDistance(cursor.getDouble(offset + 8));
        entity.setId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderTracePointEntity entity, long rowId) {
        // rowId is the id SQLite assigned on insert; for example, an entity inserted with a null
        // id that lands as row 42 gets setId(42).
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderTracePointEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(OrderTracePointEntity entity) {
        // Unlike getKey, this method dereferences entity directly, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update existing rows, which it locates by the id key.
        return true;
    }
    
}
