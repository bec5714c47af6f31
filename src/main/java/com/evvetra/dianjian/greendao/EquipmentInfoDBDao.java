/*
 * Stores EquipmentInfoDB objects as rows of a 23-column SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id in the "_id" column. createTable and dropTable manage the
 * schema. Both bindValues overloads write an entity's fields into an insert or update statement by
 * 1-based parameter index, and the two readEntity methods and readKey read them back by 0-based
 * cursor column plus an offset. The order in Properties, the CREATE statement, the bind indices
 * and the cursor indices must stay aligned: a property with ordinal n is bound at n + 1 and read
 * from offset + n. A null field is left unbound, so it is stored as NULL and read back as null.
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
 * DAO for table "EQUIPMENT_INFO_DB".
*/
public class EquipmentInfoDBDao extends AbstractDao<EquipmentInfoDB, Long> {

    /**
     * The same name is written literally, quoted, in createTable and dropTable, so a rename has to
     * change all three places.
     */
    public static final String TABLENAME = "EQUIPMENT_INFO_DB";

    /**
     * Properties of entity EquipmentInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the ordinal that readEntity adds to the cursor offset and that
         * bindValues uses plus one. The boolean marks the primary key, and the last argument is
         * the SQL column name that QueryBuilder conditions use.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property AreaId = new Property(1, Long.class, "areaId", false, "AREA_ID");
        public final static Property CompanyId = new Property(2, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property AreaName = new Property(3, String.class, "areaName", false, "AREA_NAME");
        public final static Property CollectLength = new Property(4, Integer.class, "collectLength", false, "COLLECT_LENGTH");
        public final static Property CollectMode = new Property(5, Integer.class, "collectMode", false, "COLLECT_MODE");
        public final static Property CollectQty = new Property(6, Integer.class, "collectQty", false, "COLLECT_QTY");
        public final static Property CompanyName = new Property(7, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property EquipmentId = new Property(8, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(9, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        public final static Property Identify = new Property(10, String.class, "identify", false, "IDENTIFY");
        public final static Property PointType = new Property(11, Integer.class, "pointType", false, "POINT_TYPE");
        public final static Property InspectStatus = new Property(12, Integer.class, "inspectStatus", false, "INSPECT_STATUS");
        public final static Property InspectTaskId = new Property(13, Long.class, "inspectTaskId", false, "INSPECT_TASK_ID");
        public final static Property IsoParam1 = new Property(14, String.class, "isoParam1", false, "ISO_PARAM1");
        public final static Property IsoParam2 = new Property(15, String.class, "isoParam2", false, "ISO_PARAM2");
        public final static Property IsoType = new Property(16, String.class, "isoType", false, "ISO_TYPE");
        public final static Property OrderNum = new Property(17, Integer.class, "orderNum", false, "ORDER_NUM");
        public final static Property WaveInterval = new Property(18, Integer.class, "waveInterval", false, "WAVE_INTERVAL");
        public final static Property Remarks = new Property(19, String.class, "remarks", false, "REMARKS");
        public final static Property LocalTaskStatus = new Property(20, Integer.class, "localTaskStatus", false, "LOCAL_TASK_STATUS");
        public final static Property CloudStatus = new Property(21, Integer.class, "cloudStatus", false, "CLOUD_STATUS");
        /**
         * Last column, ordinal 22; bindValues binds it at index 23 and readEntity reads it at
         * offset + 22.
         */
        public final static Property TaskInfoId = new Property(22, Long.class, "taskInfoId", false, "TASK_INFO_ID");
    }


    public EquipmentInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also passes the DaoSession to AbstractDao; other than that it is the same as the config-only
     * constructor.
     */
    public EquipmentInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left as it is; with false, SQLite raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Apart from "_id", no column has NOT NULL, so every boxed field may be null. With
        // AUTOINCREMENT, SQLite never hands out the id of a deleted row again.
        db.execSQL("CREATE TABLE " + constraint + "\"EQUIPMENT_INFO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"AREA_ID\" INTEGER," + // 1: areaId
                "\"COMPANY_ID\" INTEGER," + // 2: companyId
                "\"AREA_NAME\" TEXT," + // 3: areaName
                "\"COLLECT_LENGTH\" INTEGER," + // 4: collectLength
                "\"COLLECT_MODE\" INTEGER," + // 5: collectMode
                "\"COLLECT_QTY\" INTEGER," + // 6: collectQty
                "\"COMPANY_NAME\" TEXT," + // 7: companyName
                "\"EQUIPMENT_ID\" INTEGER," + // 8: equipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 9: equipmentName
                "\"IDENTIFY\" TEXT," + // 10: identify
                "\"POINT_TYPE\" INTEGER," + // 11: pointType
                "\"INSPECT_STATUS\" INTEGER," + // 12: inspectStatus
                "\"INSPECT_TASK_ID\" INTEGER," + // 13: inspectTaskId
                "\"ISO_PARAM1\" TEXT," + // 14: isoParam1
                "\"ISO_PARAM2\" TEXT," + // 15: isoParam2
                "\"ISO_TYPE\" TEXT," + // 16: isoType
                "\"ORDER_NUM\" INTEGER," + // 17: orderNum
                "\"WAVE_INTERVAL\" INTEGER," + // 18: waveInterval
                "\"REMARKS\" TEXT," + // 19: remarks
                "\"LOCAL_TASK_STATUS\" INTEGER," + // 20: localTaskStatus
                "\"CLOUD_STATUS\" INTEGER," + // 21: cloudStatus
                "\"TASK_INFO_ID\" INTEGER);"); // 22: taskInfoId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, SQLite raises an error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EQUIPMENT_INFO_DB\"";
        db.execSQL(sql);
    }

    /**
     * Overload for greenDAO's DatabaseStatement wrapper; the SQLiteStatement overload below does
     * the same work and must be kept identical to it.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, EquipmentInfoDB entity) {
        // Statements are reused across entities, and clearBindings resets every parameter to NULL.
        // Without it, a null field here would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 NULL, so on insert SQLite assigns a new rowid, which
        // updateKeyAfterInsert then copies into the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(2, areaId);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(3, companyId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(4, areaName);
        }
 
        // Integer fields go through bindLong because SQLite INTEGER is 64-bit; widening an int to
        // a long loses nothing.
        Integer collectLength = entity.getCollectLength();
        if (collectLength != null) {
            stmt.bindLong(5, collectLength);
        }
 
        Integer collectMode = entity.getCollectMode();
        if (collectMode != null) {
            stmt.bindLong(6, collectMode);
        }
 
        Integer collectQty = entity.getCollectQty();
        if (collectQty != null) {
            stmt.bindLong(7, collectQty);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(8, companyName);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(9, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(10, equipmentName);
        }
 
        String identify = entity.getIdentify();
        if (identify != null) {
            stmt.bindString(11, identify);
        }
 
        Integer pointType = entity.getPointType();
        if (pointType != null) {
            stmt.bindLong(12, pointType);
        }
 
        Integer inspectStatus = entity.getInspectStatus();
        if (inspectStatus != null) {
            stmt.bindLong(13, inspectStatus);
        }
 
        Long inspectTaskId = entity.getInspectTaskId();
        if (inspectTaskId != null) {
            stmt.bindLong(14, inspectTaskId);
        }
 
        String isoParam1 = entity.getIsoParam1();
        if (isoParam1 != null) {
            stmt.bindString(15, isoParam1);
        }
 
        String isoParam2 = entity.getIsoParam2();
        if (isoParam2 != null) {
            stmt.bindString(16, isoParam2);
        }
 
        String isoType = entity.getIsoType();
        if (isoType != null) {
            stmt.bindString(17, isoType);
        }
 
        Integer orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindLong(18, orderNum);
        }
 
        Integer waveInterval = entity.getWaveInterval();
        if (waveInterval != null) {
            stmt.bindLong(19, waveInterval);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(20, remarks);
        }
 
        Integer localTaskStatus = entity.getLocalTaskStatus();
        if (localTaskStatus != null) {
            stmt.bindLong(21, localTaskStatus);
        }
 
        Integer cloudStatus = entity.getCloudStatus();
        if (cloudStatus != null) {
            stmt.bindLong(22, cloudStatus);
        }
 
        // Index 23 is ordinal 22 + 1, the last placeholder; the statement must have 23 parameters.
        Long taskInfoId = entity.getTaskInfoId();
        if (taskInfoId != null) {
            stmt.bindLong(23, taskInfoId);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for raw Android SQLiteStatement objects.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, EquipmentInfoDB entity) {
        // Clears bindings left from the previous entity, for the same reason as in the other
        // overload.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(2, areaId);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(3, companyId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(4, areaName);
        }
 
        Integer collectLength = entity.getCollectLength();
        if (collectLength != null) {
            stmt.bindLong(5, collectLength);
        }
 
        Integer collectMode = entity.getCollectMode();
        if (collectMode != null) {
            stmt.bindLong(6, collectMode);
        }
 
        Integer collectQty = entity.getCollectQty();
        if (collectQty != null) {
            stmt.bindLong(7, collectQty);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(8, companyName);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(9, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(10, equipmentName);
        }
 
        String identify = entity.getIdentify();
        if (identify != null) {
            stmt.bindString(11, identify);
        }
 
        Integer pointType = entity.getPointType();
        if (pointType != null) {
            stmt.bindLong(12, pointType);
        }
 
        Integer inspectStatus = entity.getInspectStatus();
        if (inspectStatus != null) {
            stmt.bindLong(13, inspectStatus);
        }
 
        Long inspectTaskId = entity.getInspectTaskId();
        if (inspectTaskId != null) {
            stmt.bindLong(14, inspectTaskId);
        }
 
        String isoParam1 = entity.getIsoParam1();
        if (isoParam1 != null) {
            stmt.bindString(15, isoParam1);
        }
 
        String isoParam2 = entity.getIsoParam2();
        if (isoParam2 != null) {
            stmt.bindString(16, isoParam2);
        }
 
        String isoType = entity.getIsoType();
        if (isoType != null) {
            stmt.bindString(17, isoType);
        }
 
        Integer orderNum = entity.getOrderNum();
        if (orderNum != null) {
            stmt.bindLong(18, orderNum);
        }
 
        Integer waveInterval = entity.getWaveInterval();
        if (waveInterval != null) {
            stmt.bindLong(19, waveInterval);
        }
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(20, remarks);
        }
 
        Integer localTaskStatus = entity.getLocalTaskStatus();
        if (localTaskStatus != null) {
            stmt.bindLong(21, localTaskStatus);
        }
 
        Integer cloudStatus = entity.getCloudStatus();
        if (cloudStatus != null) {
            stmt.bindLong(22, cloudStatus);
        }
 
        Long taskInfoId = entity.getTaskInfoId();
        if (taskInfoId != null) {
            stmt.bindLong(23, taskInfoId);
        }
    }

    /**
     * Copies the rowid SQLite assigned into the entity, so later update or delete by key works on
     * that same object. For example, the first insert into an empty table with id null returns
     * rowId 1, and the entity's id becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(EquipmentInfoDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(EquipmentInfoDB entity) {
        // Unlike hasKey, this accepts a null entity and returns null for it.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(EquipmentInfoDB entity) {
        // Dereferences entity, so the caller must pass a non-null object; an entity with a null id
        // counts as not yet stored.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public EquipmentInfoDB readEntity(Cursor cursor, int offset) {
        // Each column is tested with isNull first because Android's getLong and getInt return 0
        // for a NULL cell, which would turn a missing value into 0. The argument order must match
        // the EquipmentInfoDB constructor. The offset lets this read entity columns that start
        // later in a wider row: with offset 5, id comes from column 5 and taskInfoId from column
        // 27.
        EquipmentInfoDB entity = new EquipmentInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // areaId
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // companyId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // areaName
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // collectLength
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // collectMode
            cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6), // collectQty
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // companyName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // equipmentId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // equipmentName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // identify
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // pointType
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // inspectStatus
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // inspectTaskId
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // isoParam1
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // isoParam2
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // isoType
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // orderNum
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18), // waveInterval
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // remarks
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // localTaskStatus
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // cloudStatus
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22) // taskInfoId
        );
        // A new object each call; unlike the other readEntity, it does not touch an existing
        // instance.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, EquipmentInfoDB entity, int offset) {
        // Overwrites every field of an existing instance with the same column mapping as the
        // constructor form, including setting fields to null where the column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAreaId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCompanyId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setAreaName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCollectLength(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCollectMode(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        entity.setCollectQty(cursor.isNull(offset + 6) ? null : cursor.getInt(offset + 6));
        entity.setCompanyName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setEquipmentId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setEquipmentName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdentify(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPointType(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setInspectStatus(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setInspectTaskId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setIsoParam1(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsoParam2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIsoType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOrderNum(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setWaveInterval(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
        entity.setRemarks(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setLocalTaskStatus(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setCloudStatus(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setTaskInfoId(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
     }
    
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the "_id" column at offset + 0, giving null for a NULL cell, without building
        // an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

}
