/*
 * Persists LYOrderTraceEntity rows in LYORDER_TRACE_ENTITY, a three-column table of start time,
 * end time and order number. The order number column is UNIQUE, and there is no primary key. The
 * Properties ordinals fix the column order used by createTable, by bindValues at ordinal plus one
 * and by readEntity at offset plus ordinal. The key type is Void and each key method returns null
 * or false, so entities are found only through queries on these properties.
 */
package com.dravibex.driver.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravibex.driver.data.database.bean.LYOrderTraceEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class LYOrderTraceEntityDao extends AbstractDao<LYOrderTraceEntity, Void> {

    public static final String TABLENAME = "LYORDER_TRACE_ENTITY";

    /**
     * Properties of entity LYOrderTraceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinals must match the column order in createTable; orderNo is last at ordinal 2,
         * so it binds to statement parameter 3.
         */
        public final static Property StartTime = new Property(0, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(1, long.class, "endTime", false, "END_TIME");
        public final static Property OrderNo = new Property(2, String.class, "orderNo", false, "ORDER_NO");
    }


    public LYOrderTraceEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public LYOrderTraceEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // A second trace with an order number that is already stored fails to insert on the UNIQUE
        // constraint, while NULL order numbers never collide with each other.
        db.execSQL("CREATE TABLE " + constraint + "\"LYORDER_TRACE_ENTITY\" (" +
                "\"START_TIME\" INTEGER NOT NULL ," + // 0: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 1: endTime
                "\"ORDER_NO\" TEXT UNIQUE );"); // 2: orderNo
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LYORDER_TRACE_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LYOrderTraceEntity entity) {
        // Clearing first matters because parameter 3 is bound only when orderNo is set; otherwise
        // a null orderNo would reuse the previous entity's value.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        stmt.bindLong(2, entity.getEndTime());
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(3, orderNo);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LYOrderTraceEntity entity) {
        // Same binding as the DatabaseStatement overload above; keep both in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getStartTime());
        stmt.bindLong(2, entity.getEndTime());
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(3, orderNo);
        }
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so no key is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public LYOrderTraceEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, columns 0 and 1 are the times and column 2 is the order number. Only the
        // order number is checked for NULL, since both times are NOT NULL.
        LYOrderTraceEntity entity = new LYOrderTraceEntity( //
            cursor.getLong(offset + 0), // startTime
            cursor.getLong(offset + 1), // endTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // orderNo
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LYOrderTraceEntity entity, int offset) {
        // Refills an existing object using the same positions as the constructor version.
        entity.setStartTime(cursor.getLong(offset + 0));
        entity.setEndTime(cursor.getLong(offset + 1));
        entity.setOrderNo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(LYOrderTraceEntity entity, long rowId) {
        // The generated row id is not kept, because the entity has no key field.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(LYOrderTraceEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(LYOrderTraceEntity entity) {
        // Always false, because the entity carries no key.
        return false;
    }
    
}
