/*
 * Maps NoticeDB objects to and from the NOTICE_DB table for greenDAO's AbstractDao. Properties
 * fixes each column's ordinal, type and name, and createTable emits the columns in that order.
 * Both bindValues overloads write each field to parameter ordinal plus one, and both readEntity
 * methods read cursor column offset plus ordinal. These orders must agree, so a new column means
 * changing Properties, the CREATE statement, both binders, both readers and the entity constructor
 * together. After an insert the row id is copied back into the entity, which then counts as keyed.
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
 * The key type Long matches the nullable id field; getKey, hasKey and updateKeyAfterInsert below
 * track it.
 */
public class NoticeDBDao extends AbstractDao<NoticeDB, Long> {

    /**
     * Must stay equal to the entity's nameInDb and to the table name written out in createTable
     * and dropTable, which do not read this constant.
     */
    public static final String TABLENAME = "NOTICE_DB";

    /**
     * Properties of entity NoticeDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks the primary key. Its column is _id, even though NoticeDB gives
         * the id field no nameInDb.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CheckTask = new Property(1, String.class, "checkTask", false, "CHECK_TASK");
        public final static Property CheckName = new Property(2, String.class, "checkName", false, "CHECK_NAME");
        /**
         * Boxed Integer type, so this column accepts NULL and reads back as null.
         */
        public final static Property StartTime = new Property(3, Integer.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(4, Integer.class, "endTime", false, "END_TIME");
        public final static Property EquipType = new Property(5, String.class, "equipType", false, "EQUIP_TYPE");
        public final static Property CheckZone = new Property(6, String.class, "checkZone", false, "CHECK_ZONE");
        public final static Property EquipmentName = new Property(7, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        public final static Property CheckID = new Property(8, String.class, "checkID", false, "CHECK_ID");
        public final static Property EquipmentPoint = new Property(9, String.class, "equipmentPoint", false, "EQUIPMENT_POINT");
        public final static Property SensorType = new Property(10, String.class, "sensorType", false, "SENSOR_TYPE");
        /**
         * Declared as int.class to match the primitive field; the table gives this column NOT
         * NULL.
         */
        public final static Property CollectTime = new Property(11, int.class, "collectTime", false, "COLLECT_TIME");
        public final static Property CollectStandard = new Property(12, String.class, "collectStandard", false, "COLLECT_STANDARD");
        public final static Property SupportType = new Property(13, String.class, "supportType", false, "SUPPORT_TYPE");
        public final static Property CollectModel = new Property(14, String.class, "collectModel", false, "COLLECT_MODEL");
        public final static Property StartCollect = new Property(15, Integer.class, "startCollect", false, "START_COLLECT");
        public final static Property EndCollect = new Property(16, Integer.class, "endCollect", false, "END_COLLECT");
        public final static Property SensorID = new Property(17, String.class, "sensorID", false, "SENSOR_ID");
        public final static Property StandardISO = new Property(18, String.class, "standardISO", false, "STANDARD_ISO");
        /**
         * Ordinal 19 is the last one: readers take it from offset plus 19 and binders put it in
         * parameter 20.
         */
        public final static Property TaskNumber = new Property(19, int.class, "taskNumber", false, "TASK_NUMBER");
    }


    public NoticeDBDao(DaoConfig config) {
        super(config);
    }
    
    public NoticeDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing when NOTICE_DB already exists. The
        // existing columns are left as they are, even if they differ from this definition.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here equals the Properties ordinals. _id is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so SQLite does not reuse a deleted row's id. Only COLLECT_TIME and
        // TASK_NUMBER are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"NOTICE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CHECK_TASK\" TEXT," + // 1: checkTask
                "\"CHECK_NAME\" TEXT," + // 2: checkName
                "\"START_TIME\" INTEGER," + // 3: startTime
                "\"END_TIME\" INTEGER," + // 4: endTime
                "\"EQUIP_TYPE\" TEXT," + // 5: equipType
                "\"CHECK_ZONE\" TEXT," + // 6: checkZone
                "\"EQUIPMENT_NAME\" TEXT," + // 7: equipmentName
                "\"CHECK_ID\" TEXT," + // 8: checkID
                "\"EQUIPMENT_POINT\" TEXT," + // 9: equipmentPoint
                "\"SENSOR_TYPE\" TEXT," + // 10: sensorType
                "\"COLLECT_TIME\" INTEGER NOT NULL ," + // 11: collectTime
                "\"COLLECT_STANDARD\" TEXT," + // 12: collectStandard
                "\"SUPPORT_TYPE\" TEXT," + // 13: supportType
                "\"COLLECT_MODEL\" TEXT," + // 14: collectModel
                "\"START_COLLECT\" INTEGER," + // 15: startCollect
                "\"END_COLLECT\" INTEGER," + // 16: endCollect
                "\"SENSOR_ID\" TEXT," + // 17: sensorID
                "\"STANDARD_ISO\" TEXT," + // 18: standardISO
                "\"TASK_NUMBER\" INTEGER NOT NULL );"); // 19: taskNumber
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes SQLite report an error, which
        // execSQL raises as an exception.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"NOTICE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds the property with
     * ordinal n minus 1; for example, taskNumber (ordinal 19) goes to parameter 20.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, NoticeDB entity) {
        // Clearing sets every parameter to NULL. A null field skipped below is therefore written
        // as NULL rather than a value left from an earlier bind.
        stmt.clearBindings();
 
        // A null id stays unbound and hence NULL, so SQLite chooses the key for the INTEGER
        // PRIMARY KEY column on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String checkTask = entity.getCheckTask();
        if (checkTask != null) {
            stmt.bindString(2, checkTask);
        }
 
        String checkName = entity.getCheckName();
        if (checkName != null) {
            stmt.bindString(3, checkName);
        }
 
        // Each boxed field is read into a local and checked before binding, because unboxing a
        // null Integer for bindLong would throw.
        Integer startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
 
        Integer endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
 
        String equipType = entity.getEquipType();
        if (equipType != null) {
            stmt.bindString(6, equipType);
        }
 
        String checkZone = entity.getCheckZone();
        if (checkZone != null) {
            stmt.bindString(7, checkZone);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(8, equipmentName);
        }
 
        String checkID = entity.getCheckID();
        if (checkID != null) {
            stmt.bindString(9, checkID);
        }
 
        String equipmentPoint = entity.getEquipmentPoint();
        if (equipmentPoint != null) {
            stmt.bindString(10, equipmentPoint);
        }
 
        String sensorType = entity.getSensorType();
        if (sensorType != null) {
            stmt.bindString(11, sensorType);
        }
        // collectTime is a primitive and is always bound. An entity that never set it stores 0,
        // which satisfies the column's NOT NULL.
        stmt.bindLong(12, entity.getCollectTime());
 
        String collectStandard = entity.getCollectStandard();
        if (collectStandard != null) {
            stmt.bindString(13, collectStandard);
        }
 
        String supportType = entity.getSupportType();
        if (supportType != null) {
            stmt.bindString(14, supportType);
        }
 
        String collectModel = entity.getCollectModel();
        if (collectModel != null) {
            stmt.bindString(15, collectModel);
        }
 
        Integer startCollect = entity.getStartCollect();
        if (startCollect != null) {
            stmt.bindLong(16, startCollect);
        }
 
        Integer endCollect = entity.getEndCollect();
        if (endCollect != null) {
            stmt.bindLong(17, endCollect);
        }
 
        String sensorID = entity.getSensorID();
        if (sensorID != null) {
            stmt.bindString(18, sensorID);
        }
 
        String standardISO = entity.getStandardISO();
        if (standardISO != null) {
            stmt.bindString(19, standardISO);
        }
        // Like collectTime, always bound; 20 is the highest parameter, one per column.
        stmt.bindLong(20, entity.getTaskNumber());
    }

    /**
     * Same binding as the DatabaseStatement overload but for the platform SQLiteStatement. The two
     * must stay identical when columns change.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, NoticeDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String checkTask = entity.getCheckTask();
        if (checkTask != null) {
            stmt.bindString(2, checkTask);
        }
 
        String checkName = entity.getCheckName();
        if (checkName != null) {
            stmt.bindString(3, checkName);
        }
 
        Integer startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(4, startTime);
        }
 
        Integer endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(5, endTime);
        }
 
        String equipType = entity.getEquipType();
        if (equipType != null) {
            stmt.bindString(6, equipType);
        }
 
        String checkZone = entity.getCheckZone();
        if (checkZone != null) {
            stmt.bindString(7, checkZone);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(8, equipmentName);
        }
 
        String checkID = entity.getCheckID();
        if (checkID != null) {
            stmt.bindString(9, checkID);
        }
 
        String equipmentPoint = entity.getEquipmentPoint();
        if (equipmentPoint != null) {
            stmt.bindString(10, equipmentPoint);
        }
 
        String sensorType = entity.getSensorType();
        if (sensorType != null) {
            stmt.bindString(11, sensorType);
        }
        stmt.bindLong(12, entity.getCollectTime());
 
        String collectStandard = entity.getCollectStandard();
        if (collectStandard != null) {
            stmt.bindString(13, collectStandard);
        }
 
        String supportType = entity.getSupportType();
        if (supportType != null) {
            stmt.bindString(14, supportType);
        }
 
        String collectModel = entity.getCollectModel();
        if (collectModel != null) {
            stmt.bindString(15, collectModel);
        }
 
        Integer startCollect = entity.getStartCollect();
        if (startCollect != null) {
            stmt.bindLong(16, startCollect);
        }
 
        Integer endCollect = entity.getEndCollect();
        if (endCollect != null) {
            stmt.bindLong(17, endCollect);
        }
 
        String sensorID = entity.getSensorID();
        if (sensorID != null) {
            stmt.bindString(18, sensorID);
        }
 
        String standardISO = entity.getStandardISO();
        if (standardISO != null) {
            stmt.bindString(19, standardISO);
        }
        stmt.bindLong(20, entity.getTaskNumber());
    }

    /**
     * Reads only the key at the given offset; a NULL _id gives a null key rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public NoticeDB readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor: 0 for a plain query. If five
        // other columns come first, offset is 5, so id comes from column 5 and taskNumber from
        // column 24.
        NoticeDB entity = new NoticeDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // checkTask
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // checkName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // startTime
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // endTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // equipType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // checkZone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // equipmentName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // checkID
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // equipmentPoint
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // sensorType
            cursor.getInt(offset + 11), // collectTime
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // collectStandard
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // supportType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // collectModel
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // startCollect
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // endCollect
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // sensorID
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // standardISO
            cursor.getInt(offset + 19) // taskNumber
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, NoticeDB entity, int offset) {
        // Overwrites every field of an existing instance in the same column order as the
        // constructor-based reader. A field is reset to null when its column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCheckTask(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCheckName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStartTime(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setEndTime(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setEquipType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCheckZone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setEquipmentName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCheckID(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setEquipmentPoint(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setSensorType(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        // No isNull check here because the column is NOT NULL; collectTime and taskNumber are the
        // only two columns read this way.
        entity.setCollectTime(cursor.getInt(offset + 11));
        entity.setCollectStandard(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSupportType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCollectModel(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStartCollect(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setEndCollect(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setSensorID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setStandardISO(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setTaskNumber(cursor.getInt(offset + 19));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(NoticeDB entity, long rowId) {
        // Copies the insert's row id into the entity and returns it as the key. For this INTEGER
        // PRIMARY KEY table the row id and _id are the same value.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(NoticeDB entity) {
        // A null entity yields a null key instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(NoticeDB entity) {
        // An entity whose id is still null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
