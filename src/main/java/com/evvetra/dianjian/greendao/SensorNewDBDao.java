/*
 * greenDAO mapping for the SENSOR_NEW_DB table. It holds a Long primary key stored in _id, plus
 * mac, sensorId and type, with a unique index on MAC. The Properties ordinals, the column order in
 * createTable, the bind positions and the cursor offsets all follow the same order: id, mac,
 * sensorId, type. Adding or moving a column means changing all of them together. After an insert,
 * updateKeyAfterInsert writes the SQLite row id back into the entity.
 */
package com.evvetra.dianjian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "SENSOR_NEW_DB".
*/
public class SensorNewDBDao extends AbstractDao<SensorNewDB, Long> {

    /**
     * This is the table name used in every SQL statement of this DAO.
     */
    public static final String TABLENAME = "SENSOR_NEW_DB";

    /**
     * Properties of entity SensorNewDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal is the column position used for cursor reads. The true flag marks id as the
         * primary key stored in the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property SensorId = new Property(2, Integer.class, "sensorId", false, "SENSOR_ID");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
    }


    public SensorNewDBDao(DaoConfig config) {
        super(config);
    }
    
    public SensorNewDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to both the table and its index, so a repeated
        // create call with ifNotExists set is harmless.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index on MAC means inserting a second row with the same non-null mac fails.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSOR_NEW_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"SENSOR_ID\" INTEGER," + // 2: sensorId
                "\"TYPE\" TEXT);"); // 3: type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_SENSOR_NEW_DB_MAC ON \"SENSOR_NEW_DB\"" +
                " (\"MAC\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSOR_NEW_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SensorNewDB entity) {
        // The statement is reused across entities, so clearing first makes any null field bind as
        // SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // Bind positions start at 1, so each field binds at its property ordinal plus one.
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        Integer sensorId = entity.getSensorId();
        if (sensorId != null) {
            // The Integer is widened and bound as an SQLite integer. readEntity reads it back with
            // getInt.
            stmt.bindLong(3, sensorId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    /**
     * This overload binds to Android's SQLiteStatement directly. It must stay identical to the
     * DatabaseStatement version above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SensorNewDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        Integer sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(3, sensorId);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The offset lets the key be read when this entity's columns do not start at cursor column
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SensorNewDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity and maps each NULL column to a null field, in the constructor's
        // argument order.
        SensorNewDB entity = new SensorNewDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2), // sensorId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SensorNewDB entity, int offset) {
        // This variant refills an existing entity in place instead of building a new one.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSensorId(cursor.isNull(offset + 2) ? null : cursor.getInt(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SensorNewDB entity, long rowId) {
        // SQLite's row id becomes the entity's id, so an entity inserted with a null id has one
        // afterward.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SensorNewDB entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SensorNewDB entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update calls on this DAO.
        return true;
    }
    
}
