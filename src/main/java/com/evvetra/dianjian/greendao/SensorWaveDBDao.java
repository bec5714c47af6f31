/*
 * Maps SensorWaveDB objects to the SENSOR_WAVE_DB table for greenDAO. It creates and drops the
 * table, binds an entity's ten fields to statement parameters for insert and update, and rebuilds
 * entities from query cursors. Column order is fixed by the Properties ordinals, and bindValues,
 * createTable and both readEntity methods follow it: a statement parameter is the ordinal plus
 * one, and a cursor column is the ordinal plus the offset. After an insert, the new row id is
 * written back into the entity, which is how SensorWaveHelper gets the key it returns.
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
 * DAO for table "SENSOR_WAVE_DB".
*/
public class SensorWaveDBDao extends AbstractDao<SensorWaveDB, Long> {

    public static final String TABLENAME = "SENSOR_WAVE_DB";

    /**
     * Properties of entity SensorWaveDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true) and maps to "_id". Every later
         * ordinal must keep matching the column order in createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property SensorID = new Property(1, String.class, "sensorID", false, "SENSOR_ID");
        public final static Property WaveJson = new Property(2, String.class, "waveJson", false, "WAVE_JSON");
        public final static Property CreateTime = new Property(3, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property Type = new Property(4, String.class, "type", false, "TYPE");
        public final static Property FType = new Property(5, Integer.class, "fType", false, "F_TYPE");
        /**
         * isRead is a Boolean here but is stored in an INTEGER column holding 1 or 0.
         */
        public final static Property IsRead = new Property(6, Boolean.class, "isRead", false, "IS_READ");
        public final static Property TimeLen = new Property(7, Integer.class, "timeLen", false, "TIME_LEN");
        public final static Property CollectID = new Property(8, Long.class, "collectID", false, "COLLECT_ID");
        public final static Property ServerCollectID = new Property(9, Integer.class, "serverCollectID", false, "SERVER_COLLECT_ID");
    }


    public SensorWaveDBDao(DaoConfig config) {
        super(config);
    }
    
    public SensorWaveDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT lets SQLite assign _id when that parameter is left unbound. SENSOR_ID is
        // the only NOT NULL column.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSOR_WAVE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SENSOR_ID\" TEXT NOT NULL ," + // 1: sensorID
                "\"WAVE_JSON\" TEXT," + // 2: waveJson
                "\"CREATE_TIME\" INTEGER," + // 3: createTime
                "\"TYPE\" TEXT," + // 4: type
                "\"F_TYPE\" INTEGER," + // 5: fType
                "\"IS_READ\" INTEGER," + // 6: isRead
                "\"TIME_LEN\" INTEGER," + // 7: timeLen
                "\"COLLECT_ID\" INTEGER," + // 8: collectID
                "\"SERVER_COLLECT_ID\" INTEGER);"); // 9: serverCollectID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSOR_WAVE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SensorWaveDB entity) {
        // Statements are reused, so old values are cleared first. Any null field is then simply
        // left unbound and stored as NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 unbound, so SQLite picks the next _id.
            stmt.bindLong(1, id);
        }
        // sensorID is bound without a null check to match its NOT NULL column;
        // SensorWaveHelper.addSensorWave only inserts when sensorID is non-null.
        stmt.bindString(2, entity.getSensorID());
 
        String waveJson = entity.getWaveJson();
        if (waveJson != null) {
            stmt.bindString(3, waveJson);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(6, fType);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // true is stored as 1 and false as 0, which readEntity turns back into a Boolean.
            stmt.bindLong(7, isRead ? 1L: 0L);
        }
 
        Integer timeLen = entity.getTimeLen();
        if (timeLen != null) {
            stmt.bindLong(8, timeLen);
        }
 
        Long collectID = entity.getCollectID();
        if (collectID != null) {
            stmt.bindLong(9, collectID);
        }
 
        Integer serverCollectID = entity.getServerCollectID();
        if (serverCollectID != null) {
            stmt.bindLong(10, serverCollectID);
        }
    }

    /**
     * Same binding as the overload above, but for Android's own SQLiteStatement. Both must change
     * together whenever a column is added or moved.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SensorWaveDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Android's SQLiteStatement.bindString throws IllegalArgumentException for a null value,
        // so an entity without sensorID fails here.
        stmt.bindString(2, entity.getSensorID());
 
        String waveJson = entity.getWaveJson();
        if (waveJson != null) {
            stmt.bindString(3, waveJson);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(4, createTime);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(5, type);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(6, fType);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            stmt.bindLong(7, isRead ? 1L: 0L);
        }
 
        Integer timeLen = entity.getTimeLen();
        if (timeLen != null) {
            stmt.bindLong(8, timeLen);
        }
 
        Long collectID = entity.getCollectID();
        if (collectID != null) {
            stmt.bindLong(9, collectID);
        }
 
        Integer serverCollectID = entity.getServerCollectID();
        if (serverCollectID != null) {
            stmt.bindLong(10, serverCollectID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column offset + 0 holds the key. The offset is non-zero when this entity's columns
        // follow other columns in the same cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SensorWaveDB readEntity(Cursor cursor, int offset) {
        // Builds the entity through the all-fields constructor in column order. A NULL column
        // becomes a null field instead of 0 or false.
        SensorWaveDB entity = new SensorWaveDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // sensorID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // waveJson
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // createTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // type
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // fType
            cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0, // isRead
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // timeLen
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // collectID
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9) // serverCollectID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SensorWaveDB entity, int offset) {
        // Same mapping as above, but it fills an existing object so greenDAO can refresh a cached
        // entity in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSensorID(cursor.getString(offset + 1));
        entity.setWaveJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setFType(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // Any non-zero stored value reads back as true.
        entity.setIsRead(cursor.isNull(offset + 6) ? null : cursor.getShort(offset + 6) != 0);
        entity.setTimeLen(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setCollectID(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setServerCollectID(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SensorWaveDB entity, long rowId) {
        // rowId is the _id SQLite just assigned. Storing it makes the same object usable for later
        // update or delete calls.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SensorWaveDB entity) {
        // A null entity gives a null key here, whereas hasKey below dereferences its argument
        // directly.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SensorWaveDB entity) {
        // A null id means the entity has not been inserted yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true permits update() on this entity type, which SensorWaveHelper relies on
        // for read flags and server ids.
        return true;
    }
    
}
