/*
 * Maps TaskCollectWaveDB objects to rows of one SQLite table and back. Each property's ordinal is
 * its column's position in createTable. The same ordinal plus one is its parameter index in
 * bindValues, and plus the cursor offset it is its column in readEntity. A column added, removed
 * or reordered must change all of these places together. AbstractDao calls bindValues on insert
 * and update, readEntity on queries, and updateKeyAfterInsert after each insert. The static
 * createTable and dropTable are also called by MigrationHelper through reflection with (Database,
 * boolean).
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
 * DAO for table "TASK_COLLECT_WAVE_DB".
*/
public class TaskCollectWaveDBDao extends AbstractDao<TaskCollectWaveDB, Long> {

    /**
     * DaoConfig reads this field to learn the table name. It must match the name used in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "TASK_COLLECT_WAVE_DB";

    /**
     * Properties of entity TaskCollectWaveDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The ordinals follow the entity's full constructor, where uuid comes after timeLen
         * (the field order in the entity differs); readEntity passes the columns in this order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The Property arguments are the ordinal, the Java type, the property name, whether it is
         * the primary key, and the column name. TaskCollectWaveHelper filters on TaskCollectId and
         * CreateTime through these.
         */
        public final static Property TaskCollectId = new Property(1, Long.class, "taskCollectId", false, "TASK_COLLECT_ID");
        public final static Property WaveJson = new Property(2, String.class, "waveJson", false, "WAVE_JSON");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property FType = new Property(4, Integer.class, "fType", false, "F_TYPE");
        public final static Property TimeLen = new Property(5, Integer.class, "timeLen", false, "TIME_LEN");
        public final static Property Uuid = new Property(6, String.class, "uuid", false, "UUID");
        public final static Property CreateTime = new Property(7, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(8, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Without a DaoSession, entities are not attached to a session.
     */
    public TaskCollectWaveDBDao(DaoConfig config) {
        super(config);
    }
    
    public TaskCollectWaveDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // MigrationHelper passes false, so CREATE fails if the table is still there.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing the ids of deleted rows. Every column except _id
        // is nullable, so MigrationHelper never has to fill in default values for this table.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_COLLECT_WAVE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_COLLECT_ID\" INTEGER," + // 1: taskCollectId
                "\"WAVE_JSON\" TEXT," + // 2: waveJson
                "\"TYPE\" TEXT," + // 3: type
                "\"F_TYPE\" INTEGER," + // 4: fType
                "\"TIME_LEN\" INTEGER," + // 5: timeLen
                "\"UUID\" TEXT," + // 6: uuid
                "\"CREATE_TIME\" INTEGER," + // 7: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 8: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_COLLECT_WAVE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Statements are reused between entities, so clearBindings stops values from the previous
     * entity from carrying over. A field left unbound goes in as NULL. The parameter index is the
     * property ordinal plus one: for example, uuid has ordinal 6 and is bound at 7.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskCollectWaveDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // With id null, _id is NULL on insert, and SQLite assigns the next id.
            stmt.bindLong(1, id);
        }
 
        Long taskCollectId = entity.getTaskCollectId();
        if (taskCollectId != null) {
            stmt.bindLong(2, taskCollectId);
        }
 
        String waveJson = entity.getWaveJson();
        if (waveJson != null) {
            stmt.bindString(3, waveJson);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            // The Integer is widened to long, since SQLite stores all integers as 64-bit.
            stmt.bindLong(5, fType);
        }
 
        Integer timeLen = entity.getTimeLen();
        if (timeLen != null) {
            stmt.bindLong(6, timeLen);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(7, uuid);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above. Both versions must stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskCollectWaveDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskCollectId = entity.getTaskCollectId();
        if (taskCollectId != null) {
            stmt.bindLong(2, taskCollectId);
        }
 
        String waveJson = entity.getWaveJson();
        if (waveJson != null) {
            stmt.bindString(3, waveJson);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(5, fType);
        }
 
        Integer timeLen = entity.getTimeLen();
        if (timeLen != null) {
            stmt.bindLong(6, timeLen);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(7, uuid);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(8, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(9, updateTime);
        }
    }

    /**
     * The key is the first column of this entity in the cursor, at offset + 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * offset is where this entity's columns start in the cursor, so they can follow other columns
     * in the same row. Each column is checked with isNull, so NULL gives null rather than 0 or an
     * empty string.
     */
    @Override
    public TaskCollectWaveDB readEntity(Cursor cursor, int offset) {
        // The arguments follow the constructor's parameter order, which puts uuid after timeLen.
        // This matches the column order rather than the order of the fields in the entity.
        TaskCollectWaveDB entity = new TaskCollectWaveDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskCollectId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // waveJson
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // fType
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // timeLen
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // uuid
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // createTime
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8) // updateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing object, so a column that is now NULL also clears the
     * field.
     */
    @Override
    public void readEntity(Cursor cursor, TaskCollectWaveDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskCollectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setWaveJson(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setTimeLen(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setUuid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setUpdateTime(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
     }
    
    /**
     * Writes the new row id into the entity, so it can later be updated or deleted. This is why
     * TaskCollectWaveHelper.insert returns the entity with its id set.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskCollectWaveDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TaskCollectWaveDB entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TaskCollectWaveDB entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Updates of stored rows are allowed.
        return true;
    }
    
}
