/*
 * Maps the MappingDB entity to the MAPPING_DB SQLite table for greenDAO, and is the piece that
 * greenDAO's AbstractDao calls to create or drop the table, bind an entity's fields into insert
 * and update statements, and rebuild entities from query cursors. Every one of these steps uses
 * one fixed column order: the Property ordinals 0 to 11, the CREATE TABLE column order, the
 * statement bind indexes 1 to 12 and the cursor offsets +0 to +11 all describe the same twelve
 * columns in the same sequence. Any change to a column has to be made in all of these places
 * together.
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
 * DAO for table "MAPPING_DB".
*/
public class MappingDBDao extends AbstractDao<MappingDB, Long> {

    /**
     * Table name used by greenDAO. It matches the quoted name hard-coded in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "MAPPING_DB";

    /**
     * Properties of entity MappingDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first constructor argument is the column's ordinal, and it has to match the column's
         * position in createTable and in the cursor reads. Only Id is marked as the primary key,
         * and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property MappingId = new Property(1, Long.class, "mappingId", false, "MAPPING_ID");
        public final static Property EquipmentId = new Property(2, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property InspectTaskId = new Property(3, Long.class, "inspectTaskId", false, "INSPECT_TASK_ID");
        public final static Property PointName = new Property(4, String.class, "pointName", false, "POINT_NAME");
        public final static Property CollectId = new Property(5, Long.class, "collectId", false, "COLLECT_ID");
        public final static Property LocalTaskStatus = new Property(6, Integer.class, "localTaskStatus", false, "LOCAL_TASK_STATUS");
        public final static Property EquipmentInfoId = new Property(7, Long.class, "equipmentInfoId", false, "EQUIPMENT_INFO_ID");
        public final static Property TaskInfoId = new Property(8, Long.class, "taskInfoId", false, "TASK_INFO_ID");
        public final static Property CollectCount = new Property(9, Integer.class, "collectCount", false, "COLLECT_COUNT");
        public final static Property CollectCloudCount = new Property(10, Integer.class, "collectCloudCount", false, "COLLECT_CLOUD_COUNT");
        public final static Property LastCloudTime = new Property(11, Long.class, "lastCloudTime", false, "LAST_CLOUD_TIME");
    }


    public MappingDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * This variant also receives the DaoSession, which AbstractDao keeps for session-level
     * operations.
     */
    public MappingDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, calling this on a table that already exists does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"MAPPING_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAPPING_ID\" INTEGER," + // 1: mappingId
                "\"EQUIPMENT_ID\" INTEGER," + // 2: equipmentId
                "\"INSPECT_TASK_ID\" INTEGER," + // 3: inspectTaskId
                "\"POINT_NAME\" TEXT," + // 4: pointName
                "\"COLLECT_ID\" INTEGER," + // 5: collectId
                "\"LOCAL_TASK_STATUS\" INTEGER," + // 6: localTaskStatus
                "\"EQUIPMENT_INFO_ID\" INTEGER," + // 7: equipmentInfoId
                "\"TASK_INFO_ID\" INTEGER," + // 8: taskInfoId
                "\"COLLECT_COUNT\" INTEGER," + // 9: collectCount
                "\"COLLECT_CLOUD_COUNT\" INTEGER," + // 10: collectCloudCount
                "\"LAST_CLOUD_TIME\" INTEGER);"); // 11: lastCloudTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MAPPING_DB\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity to a greenDAO DatabaseStatement. Parameter n corresponds to Property
     * ordinal n-1, so mappingId (ordinal 1) goes to parameter 2.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, MappingDB entity) {
        // Clearing first resets every parameter to NULL, so a field skipped because it is null is
        // written as NULL rather than keeping a value from the previous entity bound to this
        // reused statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, so on insert the INTEGER PRIMARY KEY AUTOINCREMENT
        // column lets SQLite assign the row id.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long mappingId = entity.getMappingId();
        if (mappingId != null) {
            stmt.bindLong(2, mappingId);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(3, equipmentId);
        }
 
        Long inspectTaskId = entity.getInspectTaskId();
        if (inspectTaskId != null) {
            stmt.bindLong(4, inspectTaskId);
        }
 
        String pointName = entity.getPointName();
        if (pointName != null) {
            stmt.bindString(5, pointName);
        }
 
        Long collectId = entity.getCollectId();
        if (collectId != null) {
            stmt.bindLong(6, collectId);
        }
 
        Integer localTaskStatus = entity.getLocalTaskStatus();
        if (localTaskStatus != null) {
            // Integer fields are widened to long for binding, and readEntity reads them back with
            // getInt.
            stmt.bindLong(7, localTaskStatus);
        }
 
        Long equipmentInfoId = entity.getEquipmentInfoId();
        if (equipmentInfoId != null) {
            stmt.bindLong(8, equipmentInfoId);
        }
 
        Long taskInfoId = entity.getTaskInfoId();
        if (taskInfoId != null) {
            stmt.bindLong(9, taskInfoId);
        }
 
        Integer collectCount = entity.getCollectCount();
        if (collectCount != null) {
            stmt.bindLong(10, collectCount);
        }
 
        Integer collectCloudCount = entity.getCollectCloudCount();
        if (collectCloudCount != null) {
            stmt.bindLong(11, collectCloudCount);
        }
 
        Long lastCloudTime = entity.getLastCloudTime();
        if (lastCloudTime != null) {
            stmt.bindLong(12, lastCloudTime);
        }
    }

    /**
     * Does the same binding as the overload above, but for a raw Android SQLiteStatement. The two
     * bodies have to stay identical, because which one runs depends on the statement type greenDAO
     * uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, MappingDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long mappingId = entity.getMappingId();
        if (mappingId != null) {
            stmt.bindLong(2, mappingId);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(3, equipmentId);
        }
 
        Long inspectTaskId = entity.getInspectTaskId();
        if (inspectTaskId != null) {
            stmt.bindLong(4, inspectTaskId);
        }
 
        String pointName = entity.getPointName();
        if (pointName != null) {
            stmt.bindString(5, pointName);
        }
 
        Long collectId = entity.getCollectId();
        if (collectId != null) {
            stmt.bindLong(6, collectId);
        }
 
        Integer localTaskStatus = entity.getLocalTaskStatus();
        if (localTaskStatus != null) {
            stmt.bindLong(7, localTaskStatus);
        }
 
        Long equipmentInfoId = entity.getEquipmentInfoId();
        if (equipmentInfoId != null) {
            stmt.bindLong(8, equipmentInfoId);
        }
 
        Long taskInfoId = entity.getTaskInfoId();
        if (taskInfoId != null) {
            stmt.bindLong(9, taskInfoId);
        }
 
        Integer collectCount = entity.getCollectCount();
        if (collectCount != null) {
            stmt.bindLong(10, collectCount);
        }
 
        Integer collectCloudCount = entity.getCollectCloudCount();
        if (collectCloudCount != null) {
            stmt.bindLong(11, collectCloudCount);
        }
 
        Long lastCloudTime = entity.getLastCloudTime();
        if (lastCloudTime != null) {
            stmt.bindLong(12, lastCloudTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's column block, which begins at offset. A NULL
        // there produces a null key instead of 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
    @Override
    /** @inheritdoc */
    public MappingDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the constructor arguments in column order. Each isNull check
        // keeps a SQL NULL as a Java null, whereas getLong or getInt would return 0 for it.
        MappingDB entity = new MappingDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // mappingId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // equipmentId
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // inspectTaskId
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pointName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // collectId
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // localTaskStatus
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // equipmentInfoId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // taskInfoId
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // collectCount
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // collectCloudCount
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11) // lastCloudTime
        );
        return entity;
    }
     
    @Override
    /** @inheritdoc */
    public void readEntity(Cursor cursor, MappingDB entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same column order and
        // null handling as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMappingId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setEquipmentId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspectTaskId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setPointName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCollectId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setLocalTaskStatus(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setEquipmentInfoId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setTaskInfoId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCollectCount(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setCollectCloudCount(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setLastCloudTime(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(MappingDB entity, long rowId) {
        // Called after an insert so that the entity carries the row id SQLite generated. For
        // example, the first row inserted into an empty table gets rowId 1 and id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(MappingDB entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MappingDB entity) {
        // An entity with no id is treated as not yet stored. The caller must not pass null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run UPDATE statements for this entity type, which
        // MappingHelper relies on.
        return true;
    }
    
}
