/*
 * Maps OrderInfoEntity to ORDER_INFO_ENTITY, keyed by a nullable Long id stored in the _id INTEGER
 * PRIMARY KEY column. bindValues binds the id only when it is set, so a null id lets SQLite assign
 * a row id on insert, and updateKeyAfterInsert copies that row id back into the entity. readKey,
 * getKey and hasKey expose the id, so greenDAO can load by key and, in a session with an identity
 * scope, cache entities under it. Property ordinals fix the column order that createTable,
 * bindValues and readEntity share.
 */
package com.dravibex.driver.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravibex.driver.data.database.bean.OrderInfoEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

public class OrderInfoEntityDao extends AbstractDao<OrderInfoEntity, Long> {

    public static final String TABLENAME = "ORDER_INFO_ENTITY";

    /**
     * Properties of entity OrderInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only property whose primary key flag is true; it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property OrderFlag = new Property(1, String.class, "orderFlag", false, "ORDER_FLAG");
        public final static Property BigTypeId = new Property(2, int.class, "bigTypeId", false, "BIG_TYPE_ID");
        public final static Property SmallTypeId = new Property(3, int.class, "smallTypeId", false, "SMALL_TYPE_ID");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property RealDistance = new Property(5, double.class, "realDistance", false, "REAL_DISTANCE");
    }


    public OrderInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public OrderInfoEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id SQLite's rowid alias, so a row inserted with a NULL id
        // gets the next rowid. ORDER_FLAG is the only nullable non-key column.
        db.execSQL("CREATE TABLE " + constraint + "\"ORDER_INFO_ENTITY\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"ORDER_FLAG\" TEXT," + // 1: orderFlag
                "\"BIG_TYPE_ID\" INTEGER NOT NULL ," + // 2: bigTypeId
                "\"SMALL_TYPE_ID\" INTEGER NOT NULL ," + // 3: smallTypeId
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"REAL_DISTANCE\" REAL NOT NULL );"); // 5: realDistance
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ORDER_INFO_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, OrderInfoEntity entity) {
        // Clearing first keeps an unset id NULL. For example, if an entity with id 5 is bound and
        // then one with a null id, skipping the clear would bind 5 again and hit the primary key.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id.longValue());
        }
 
        String orderFlag = entity.getOrderFlag();
        if (orderFlag != null) {
            stmt.bindString(2, orderFlag);
        }
        // The int fields are widened to long for the INTEGER columns; readEntity reads them back
        // with getInt.
        stmt.bindLong(3, entity.getBigTypeId());
        stmt.bindLong(4, entity.getSmallTypeId());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindDouble(6, entity.getRealDistance());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, OrderInfoEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Here the Long is auto-unboxed, while the overload above calls longValue(); the bound
            // value is the same.
            stmt.bindLong(1, id);
        }
 
        String orderFlag = entity.getOrderFlag();
        if (orderFlag != null) {
            stmt.bindString(2, orderFlag);
        }
        stmt.bindLong(3, entity.getBigTypeId());
        stmt.bindLong(4, entity.getSmallTypeId());
        stmt.bindLong(5, entity.getStatus());
        stmt.bindDouble(6, entity.getRealDistance());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of this entity's block and returns null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public OrderInfoEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, id is column 0 and realDistance is column 5. Only id and orderFlag are
        // checked for NULL, because the other columns are NOT NULL.
        OrderInfoEntity entity = new OrderInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderFlag
            cursor.getInt(offset + 2), // bigTypeId
            cursor.getInt(offset + 3), // smallTypeId
            cursor.getInt(offset + 4), // status
            cursor.getDouble(offset + 5) // realDistance
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, OrderInfoEntity entity, int offset) {
        // Refills an existing object using the same positions as the constructor version above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setOrderFlag(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBigTypeId(cursor.getInt(offset + 2));
        entity.setSmallTypeId(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setRealDistance(cursor.getDouble(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(OrderInfoEntity entity, long rowId) {
        // Writes the generated row id into the entity. For example, inserting an entity with a
        // null id that SQLite stores as rowid 12 makes getId() return 12, and the returned value
        // serves as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(OrderInfoEntity entity) {
        // A null entity yields a null key here, whereas hasKey calls getId directly and so needs a
        // non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(OrderInfoEntity entity) {
        // An entity counts as keyed once its id is set, either by the caller or by
        // updateKeyAfterInsert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
