/*
 * Maps TaskCollectDB objects to rows of the TASK_COLLECT_DB SQLite table for greenDAO. It declares
 * the nineteen columns, creates and drops the table, and converts between entities and statements
 * or cursors in both directions. Writing goes entity to bindValues, which fills a prepared
 * statement in column order. Reading goes cursor to readEntity, which rebuilds the object from the
 * same order starting at an offset. The ordinal in Properties, the position in createTable, the
 * bind index minus one and the cursor offset must all agree, so a column that is added or moved
 * has to be changed in every one of them together.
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
    * DAO for table "TASK_COLLECT_DB".
*/
public class TaskCollectDBDao extends AbstractDao<TaskCollectDB, Long> {

    /**
     * Same name as the quoted table name used in createTable and dropTable; the two must stay
     * equal.
     */
    public static final String TABLENAME = "TASK_COLLECT_DB";

    /**
     * Properties of entity TaskCollectDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, a primary-key flag and the
         * column name. The ordinal is the column's position in createTable and its cursor offset
         * in readEntity. Id is the only key, and it maps to the column _id rather than ID.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskId = new Property(1, Long.class, "taskId", false, "TASK_ID");
        public final static Property EquipId = new Property(2, Long.class, "equipId", false, "EQUIP_ID");
        public final static Property MappingId = new Property(3, Long.class, "mappingId", false, "MAPPING_ID");
        /**
         * From here on, Integer fields are bound with bindLong, which widens them, and read back
         * with getInt.
         */
        public final static Property CollectMode = new Property(4, Integer.class, "collectMode", false, "COLLECT_MODE");
        public final static Property CollectTimeLen = new Property(5, Integer.class, "collectTimeLen", false, "COLLECT_TIME_LEN");
        public final static Property CollectTimes = new Property(6, Integer.class, "collectTimes", false, "COLLECT_TIMES");
        public final static Property CollectSpace = new Property(7, Integer.class, "collectSpace", false, "COLLECT_SPACE");
        /**
         * String fields map to TEXT columns and are bound with bindString.
         */
        public final static Property Mac = new Property(8, String.class, "mac", false, "MAC");
        public final static Property Remarks = new Property(9, String.class, "remarks", false, "REMARKS");
        public final static Property ImagePaths = new Property(10, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property AudioPaths = new Property(11, String.class, "audioPaths", false, "AUDIO_PATHS");
        public final static Property InstallMode = new Property(12, Integer.class, "installMode", false, "INSTALL_MODE");
        public final static Property SensorId = new Property(13, Integer.class, "sensorId", false, "SENSOR_ID");
        public final static Property SensorType = new Property(14, String.class, "sensorType", false, "SENSOR_TYPE");
        public final static Property IsCloud = new Property(15, Integer.class, "isCloud", false, "IS_CLOUD");
        public final static Property IsNeedCloud = new Property(16, Integer.class, "isNeedCloud", false, "IS_NEED_CLOUD");
        /**
         * CreateTime and UpdateTime are Long values in INTEGER columns; TaskCollectHelper deletes
         * by CreateTime and sorts its mapping queries by it.
         */
        public final static Property CreateTime = new Property(17, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(18, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public TaskCollectDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the DaoSession to AbstractDao along with the config, so the DAO is tied to that
     * session.
     */
    public TaskCollectDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here fixes each column's index. _id is INTEGER PRIMARY KEY AUTOINCREMENT,
        // so a row inserted without an id gets a rowid larger than any used before in the table.
        // Every other column is nullable and has no default.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_COLLECT_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_ID\" INTEGER," + // 1: taskId
                "\"EQUIP_ID\" INTEGER," + // 2: equipId
                "\"MAPPING_ID\" INTEGER," + // 3: mappingId
                "\"COLLECT_MODE\" INTEGER," + // 4: collectMode
                "\"COLLECT_TIME_LEN\" INTEGER," + // 5: collectTimeLen
                "\"COLLECT_TIMES\" INTEGER," + // 6: collectTimes
                "\"COLLECT_SPACE\" INTEGER," + // 7: collectSpace
                "\"MAC\" TEXT," + // 8: mac
                "\"REMARKS\" TEXT," + // 9: remarks
                "\"IMAGE_PATHS\" TEXT," + // 10: imagePaths
                "\"AUDIO_PATHS\" TEXT," + // 11: audioPaths
                "\"INSTALL_MODE\" INTEGER," + // 12: installMode
                "\"SENSOR_ID\" INTEGER," + // 13: sensorId
                "\"SENSOR_TYPE\" TEXT," + // 14: sensorType
                "\"IS_CLOUD\" INTEGER," + // 15: isCloud
                "\"IS_NEED_CLOUD\" INTEGER," + // 16: isNeedCloud
                "\"CREATE_TIME\" INTEGER," + // 17: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 18: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, IF EXISTS is added so dropping a table that is not there does not
        // throw; when it is there, all its rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_COLLECT_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills a prepared insert or update statement from the entity. clearBindings first resets
     * every parameter to NULL, so a null field is simply skipped and stored as NULL instead of
     * keeping a value left on a reused statement. The parameter index is the column ordinal plus
     * one because SQL parameters count from 1; for example mac, ordinal 8, is bound at 9.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskCollectDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // When id is null, parameter 1 stays NULL and SQLite assigns the key during the
            // insert.
            stmt.bindLong(1, id);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }
 
        Long equipId = entity.getEquipId();
        if (equipId != null) {
            stmt.bindLong(3, equipId);
        }
 
        Long mappingId = entity.getMappingId();
        if (mappingId != null) {
            stmt.bindLong(4, mappingId);
        }
 
        Integer collectMode = entity.getCollectMode();
        if (collectMode != null) {
            // The Integer is widened to long; SQLite keeps it in the same INTEGER storage as the
            // Long columns.
            stmt.bindLong(5, collectMode);
        }
 
        Integer collectTimeLen = entity.getCollectTimeLen();
        if (collectTimeLen != null) {
            stmt.bindLong(6, collectTimeLen);
        }
 
        Integer collectTimes = entity.getCollectTimes();
        if (collectTimes != null) {
            stmt.bindLong(7, collectTimes);
        }
 
        Integer collectSpace = entity.getCollectSpace();
        if (collectSpace != null) {
            stmt.bindLong(8, collectSpace);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            // An empty string is bound as text, so it stays distinct from a NULL column.
            stmt.bindString(9, mac);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(10, remarks);
        }
 
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(11, imagePaths);
        }
 
        String audioPaths = entity.getAudioPaths();
        if (audioPaths != null) {
            stmt.bindString(12, audioPaths);
        }
 
        Integer installMode = entity.getInstallMode();
        if (installMode != null) {
            stmt.bindLong(13, installMode);
        }
 
        Integer sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(14, sensorId);
        }
 
        String sensorType = entity.getSensorType();
        if (sensorType != null) {
            stmt.bindString(15, sensorType);
        }
 
        Integer isCloud = entity.getIsCloud();
        if (isCloud != null) {
            stmt.bindLong(16, isCloud);
        }
 
        Integer isNeedCloud = entity.getIsNeedCloud();
        if (isNeedCloud != null) {
            stmt.bindLong(17, isNeedCloud);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(18, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(19, updateTime);
        }
    }

    /**
     * Same binding as the DatabaseStatement version above, but for the platform SQLiteStatement
     * type. The two must stay identical, or a row would be written differently depending on which
     * statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskCollectDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(2, taskId);
        }
 
        Long equipId = entity.getEquipId();
        if (equipId != null) {
            stmt.bindLong(3, equipId);
        }
 
        Long mappingId = entity.getMappingId();
        if (mappingId != null) {
            stmt.bindLong(4, mappingId);
        }
 
        Integer collectMode = entity.getCollectMode();
        if (collectMode != null) {
            stmt.bindLong(5, collectMode);
        }
 
        Integer collectTimeLen = entity.getCollectTimeLen();
        if (collectTimeLen != null) {
            stmt.bindLong(6, collectTimeLen);
        }
 
        Integer collectTimes = entity.getCollectTimes();
        if (collectTimes != null) {
            stmt.bindLong(7, collectTimes);
        }
 
        Integer collectSpace = entity.getCollectSpace();
        if (collectSpace != null) {
            stmt.bindLong(8, collectSpace);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(9, mac);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(10, remarks);
        }
 
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(11, imagePaths);
        }
 
        String audioPaths = entity.getAudioPaths();
        if (audioPaths != null) {
            stmt.bindString(12, audioPaths);
        }
 
        Integer installMode = entity.getInstallMode();
        if (installMode != null) {
            stmt.bindLong(13, installMode);
        }
 
        Integer sensorId = entity.getSensorId();
        if (sensorId != null) {
            stmt.bindLong(14, sensorId);
        }
 
        String sensorType = entity.getSensorType();
        if (sensorType != null) {
            stmt.bindString(15, sensorType);
        }
 
        Integer isCloud = entity.getIsCloud();
        if (isCloud != null) {
            stmt.bindLong(16, isCloud);
        }
 
        Integer isNeedCloud = entity.getIsNeedCloud();
        if (isNeedCloud != null) {
            stmt.bindLong(17, isNeedCloud);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(18, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(19, updateTime);
        }
    }

    /**
     * Called after an insert with the rowid SQLite returned. Copying it into the entity lets later
     * update and delete calls find the row, and the same value is returned as the key. Example:
     * inserting an entity whose id is null as the first row of a new table gives rowId 1, so the
     * entity's id becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskCollectDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null both for a null entity and for an entity that has not been inserted yet.
     */
    @Override
    public Long getKey(TaskCollectDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether the caller set it or updateKeyAfterInsert filled it
     * in.
     */
    @Override
    public boolean hasKey(TaskCollectDB entity) {
        return entity.getId() != null;
    }

    /**
     * Tells AbstractDao that objects of this type have setters and can be changed in place, as the
     * three-argument readEntity does.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * Builds a new entity from the current cursor row. offset is the index of the _id column in
     * the cursor, and column k is read at offset + k, so the same code works when these columns
     * follow other columns in a joined query. Each value is checked with isNull first, so a NULL
     * column becomes a null field instead of 0.
     */
    @Override
    public TaskCollectDB readEntity(Cursor cursor, int offset) {
        TaskCollectDB entity = new TaskCollectDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // equipId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // mappingId
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // collectMode
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // collectTimeLen
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // collectTimes
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // collectSpace
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // mac
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // remarks
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // imagePaths
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // audioPaths
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // installMode
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sensorId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sensorType
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // isCloud
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // isNeedCloud
            cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17), // createTime
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18) // updateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, with the same offsets and
     * null handling as the constructor form; no field keeps its old value.
     */
    @Override
    public void readEntity(Cursor cursor, TaskCollectDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEquipId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setMappingId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setCollectMode(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCollectTimeLen(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCollectTimes(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCollectSpace(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setMac(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRemarks(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setImagePaths(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAudioPaths(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setInstallMode(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSensorId(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSensorType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsCloud(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setIsNeedCloud(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : cursor.getLong(offset + 17));
        entity.setUpdateTime(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
     }
    
    /**
     * Reads only the primary key at offset + 0 and returns null when that column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }
    
}
