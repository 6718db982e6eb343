/*
 * Maps PushEntity objects to rows of the PUSH_ENTITY table with greenDAO, but the entity has no
 * primary key: the key type is Void, and every key method returns null or false. A row can be told
 * apart only by its UNIQUELY_ID column, which the schema declares UNIQUE. Under SQLite's rules, a
 * plain insert of a uniquelyId that is already stored violates that constraint, whereas an
 * insert-or-replace statement replaces the stored row. Column ordinals in Properties must match
 * the order in createTable, the 1-based bind positions and the cursor offsets.
 */
package com.dravibex.driver.data.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dravibex.driver.data.database.bean.PushEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "PUSH_ENTITY".
 */
public class PushEntityDao extends AbstractDao<PushEntity, Void> {

    public static final String TABLENAME = "PUSH_ENTITY";

    /**
     * Properties of entity PushEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * uniquelyId is a primitive long, so it is always bound and can never be NULL; an entity
         * that never had it set stores 0.
         */
        public final static Property UniquelyId = new Property(0, long.class, "uniquelyId", false, "UNIQUELY_ID");
        public final static Property OrderNo = new Property(1, String.class, "orderNo", false, "ORDER_NO");
        public final static Property PushType = new Property(2, int.class, "pushType", false, "PUSH_TYPE");
    }


    public PushEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }
    
    public PushEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // ORDER_NO is the only column allowed to be NULL; both other columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"PUSH_ENTITY\" (" +
                "\"UNIQUELY_ID\" INTEGER NOT NULL UNIQUE ," + // 0: uniquelyId
                "\"ORDER_NO\" TEXT," + // 1: orderNo
                "\"PUSH_TYPE\" INTEGER NOT NULL );"); // 2: pushType
    }

    /** Drops the underlying database table. */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PUSH_ENTITY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PushEntity entity) {
        // Clearing the bindings ensures that a null orderNo leaves position 2 NULL rather than
        // carrying over the previous entity's order number.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUniquelyId());
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(2, orderNo);
        }
        stmt.bindLong(3, entity.getPushType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PushEntity entity) {
        // This is the same binding as the DatabaseStatement overload, written for SQLiteStatement;
        // keep the two overloads in step.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getUniquelyId());
 
        String orderNo = entity.getOrderNo();
        if (orderNo != null) {
            stmt.bindString(2, orderNo);
        }
        stmt.bindLong(3, entity.getPushType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so the key read from any cursor row is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public PushEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order: uniquelyId at offset + 0, orderNo at
        // offset + 1 (which may be NULL), and pushType at offset + 2.
        PushEntity entity = new PushEntity(
            cursor.getLong(offset + 0), // uniquelyId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // orderNo
            cursor.getInt(offset + 2) // pushType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PushEntity entity, int offset) {
        entity.setUniquelyId(cursor.getLong(offset + 0));
        entity.setOrderNo(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPushType(cursor.getInt(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(PushEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(PushEntity entity) {
        // The key is null for every entity, so callers have to find rows by querying a column such
        // as UNIQUELY_ID.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PushEntity entity) {
        // This returns false for every entity, because none of them carries a key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
