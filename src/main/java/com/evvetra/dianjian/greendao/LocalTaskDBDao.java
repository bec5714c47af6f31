/*
 * Maps LocalTaskDB objects to and from rows of the LOCAL_TASK_DB SQLite table by extending
 * greenDAO's AbstractDao with a Long primary key. createTable and dropTable manage the schema.
 * Both bindValues overloads copy an entity's 30 fields into statement parameters for insert and
 * update. readKey and the two readEntity methods rebuild fields from a cursor row. Every member
 * relies on one column order: the order in the CREATE TABLE text, the 1-based bind index, the
 * 0-based cursor offset and the Property ordinal must all agree. Adding or moving a column
 * therefore means editing every one of them in step.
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
 * 任务Dao
 */
public class LocalTaskDBDao extends AbstractDao<LocalTaskDB, Long> {

    /**
     * Table name for greenDAO callers. createTable and dropTable spell the same name as literals
     * rather than using this constant, so a rename has to change all three places.
     */
    public static final String TABLENAME = "LOCAL_TASK_DB";

    /**
     * Builds the DAO from table metadata only, with no DaoSession behind it.
     */
    public LocalTaskDBDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with a DaoSession, which is how a session hands out this DAO, for example
     * through getLocalTaskDBDao() in LocalTaskHelper.
     */
    public LocalTaskDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "LOCAL_TASK_DB"
        // (...), so running it on an existing table does nothing. With false, SQLite rejects the
        // statement if the table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The position of each column here is its cursor offset in readEntity and its bind index
        // minus one in bindValues. _id is INTEGER PRIMARY KEY AUTOINCREMENT, so when an insert
        // leaves it unbound SQLite assigns a new, never-reused row id. Only the last three columns
        // are NOT NULL, which matches the three fields declared as int in Properties.
        db.execSQL("CREATE TABLE " + constraint + "\"LOCAL_TASK_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"TASK_ID\" INTEGER," + // 2: taskID
                "\"USER_ID\" INTEGER," + // 3: userID
                "\"NAME\" TEXT," + // 4: name
                "\"SON_ACCOUNT\" INTEGER," + // 5: son_account
                "\"USER_NAME\" TEXT," + // 6: user_name
                "\"AREA_ID\" INTEGER," + // 7: area_id
                "\"AREA_NAME\" TEXT," + // 8: area_name
                "\"GROUP_ID\" INTEGER," + // 9: group_id
                "\"GROUP_NAME\" TEXT," + // 10: group_name
                "\"TEST_ID\" INTEGER," + // 11: test_id
                "\"TEST_POINT_NAME\" TEXT," + // 12: test_point_name
                "\"SENSOR_TYPE\" TEXT," + // 13: sensor_type
                "\"DEV_TYPE\" TEXT," + // 14: dev_type
                "\"ISO\" TEXT," + // 15: iso
                "\"IDEV_TYPE\" TEXT," + // 16: idev_type
                "\"BRACE_TYPE\" TEXT," + // 17: brace_type
                "\"COLLECT_MODEL\" TEXT," + // 18: collect_model
                "\"COLLECT_TIME\" TEXT," + // 19: collect_time
                "\"COLLECT_TIMES\" INTEGER," + // 20: collect_times
                "\"COLLECT_SPACE\" INTEGER," + // 21: collect_space
                "\"START_TIME\" INTEGER," + // 22: start_time
                "\"END_TIME\" INTEGER," + // 23: end_time
                "\"START_COLLECT_TIME\" INTEGER," + // 24: start_collect_time
                "\"UPLOAD_TIME\" INTEGER," + // 25: upload_time
                "\"SENSOR_ID\" TEXT," + // 26: sensor_id
                "\"STATUS\" INTEGER NOT NULL ," + // 27: status
                "\"COLLECT_TYPE\" INTEGER NOT NULL ," + // 28: collectType
                "\"COLLECT_ID\" INTEGER NOT NULL );"); // 29: collectID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is missing, and execSQL
        // surfaces that error to the caller.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"LOCAL_TASK_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity. Parameter n holds column n-1, so the id
     * goes to 1 and COLLECT_ID to 30.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, LocalTaskDB entity) {
        // Bindings left over from the previous entity would otherwise stay on a reused statement.
        // Clearing them means every nullable field skipped below is written as SQL NULL and does
        // not inherit an old value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so on insert SQLite picks the row id;
        // updateKeyAfterInsert then writes that id back into the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        Long taskID = entity.getTaskID();
        if (taskID != null) {
            stmt.bindLong(3, taskID);
        }
 
        Long userID = entity.getUserID();
        if (userID != null) {
            stmt.bindLong(4, userID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Long sonAccount = entity.getSonAccount();
        if (sonAccount != null) {
            stmt.bindLong(6, sonAccount);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        // Integer fields are widened to long for bindLong; SQLite stores them as INTEGER, and
        // readEntity narrows them back with getInt.
        Integer areaID = entity.getAreaID();
        if (areaID != null) {
            stmt.bindLong(8, areaID);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(9, areaName);
        }
 
        Integer groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindLong(10, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
 
        Integer testID = entity.getTestID();
        if (testID != null) {
            stmt.bindLong(12, testID);
        }
 
        String testPointName = entity.getTestPointName();
        if (testPointName != null) {
            stmt.bindString(13, testPointName);
        }
 
        String sensorType = entity.getSensorType();
        if (sensorType != null) {
            stmt.bindString(14, sensorType);
        }
 
        String devType = entity.getDevType();
        if (devType != null) {
            stmt.bindString(15, devType);
        }
 
        // The local variables keep the getter spellings ISO and IdevType; they land in columns 15
        // and 16, ISO and IDEV_TYPE.
        String ISO = entity.getISO();
        if (ISO != null) {
            stmt.bindString(16, ISO);
        }
 
        String IdevType = entity.getIdevType();
        if (IdevType != null) {
            stmt.bindString(17, IdevType);
        }
 
        String braceType = entity.getBraceType();
        if (braceType != null) {
            stmt.bindString(18, braceType);
        }
 
        String collectModel = entity.getCollectModel();
        if (collectModel != null) {
            stmt.bindString(19, collectModel);
        }
 
        // collectTime is bound as a string into the TEXT column COLLECT_TIME. The four *_TIME
        // columns that follow are bound as longs.
        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(20, collectTime);
        }
 
        Integer collectTimes = entity.getCollectTimes();
        if (collectTimes != null) {
            stmt.bindLong(21, collectTimes);
        }
 
        Integer collectSpace = entity.getCollectSpace();
        if (collectSpace != null) {
            stmt.bindLong(22, collectSpace);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(23, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(24, endTime);
        }
 
        Long startCollectTime = entity.getStartCollectTime();
        if (startCollectTime != null) {
            stmt.bindLong(25, startCollectTime);
        }
 
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(26, uploadTime);
        }
 
        String sensorID = entity.getSensorID();
        if (sensorID != null) {
            stmt.bindString(27, sensorID);
        }
        // status, collectType and collectID are bound with no null check because their columns are
        // NOT NULL and their Properties type is int. Parameters 28 to 30 therefore always carry a
        // value, 0 included.
        stmt.bindLong(28, entity.getStatus());
        stmt.bindLong(29, entity.getCollectType());
        stmt.bindLong(30, entity.getCollectID());
    }

    /**
     * Overload for Android's own SQLiteStatement. It binds exactly what the DatabaseStatement
     * version binds, index for index, so a change to one must be copied to the other or the two
     * insert paths will write different rows.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, LocalTaskDB entity) {
        // Clears leftover bindings for the same reason as the other overload, so skipped nullable
        // fields become NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
 
        Long taskID = entity.getTaskID();
        if (taskID != null) {
            stmt.bindLong(3, taskID);
        }
 
        Long userID = entity.getUserID();
        if (userID != null) {
            stmt.bindLong(4, userID);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        Long sonAccount = entity.getSonAccount();
        if (sonAccount != null) {
            stmt.bindLong(6, sonAccount);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(7, userName);
        }
 
        Integer areaID = entity.getAreaID();
        if (areaID != null) {
            stmt.bindLong(8, areaID);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(9, areaName);
        }
 
        Integer groupID = entity.getGroupID();
        if (groupID != null) {
            stmt.bindLong(10, groupID);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(11, groupName);
        }
 
        Integer testID = entity.getTestID();
        if (testID != null) {
            stmt.bindLong(12, testID);
        }
 
        String testPointName = entity.getTestPointName();
        if (testPointName != null) {
            stmt.bindString(13, testPointName);
        }
 
        String sensorType = entity.getSensorType();
        if (sensorType != null) {
            stmt.bindString(14, sensorType);
        }
 
        String devType = entity.getDevType();
        if (devType != null) {
            stmt.bindString(15, devType);
        }
 
        String ISO = entity.getISO();
        if (ISO != null) {
            stmt.bindString(16, ISO);
        }
 
        String IdevType = entity.getIdevType();
        if (IdevType != null) {
            stmt.bindString(17, IdevType);
        }
 
        String braceType = entity.getBraceType();
        if (braceType != null) {
            stmt.bindString(18, braceType);
        }
 
        String collectModel = entity.getCollectModel();
        if (collectModel != null) {
            stmt.bindString(19, collectModel);
        }
 
        String collectTime = entity.getCollectTime();
        if (collectTime != null) {
            stmt.bindString(20, collectTime);
        }
 
        Integer collectTimes = entity.getCollectTimes();
        if (collectTimes != null) {
            stmt.bindLong(21, collectTimes);
        }
 
        Integer collectSpace = entity.getCollectSpace();
        if (collectSpace != null) {
            stmt.bindLong(22, collectSpace);
        }
 
        Long startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindLong(23, startTime);
        }
 
        Long endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindLong(24, endTime);
        }
 
        Long startCollectTime = entity.getStartCollectTime();
        if (startCollectTime != null) {
            stmt.bindLong(25, startCollectTime);
        }
 
        Long uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindLong(26, uploadTime);
        }
 
        String sensorID = entity.getSensorID();
        if (sensorID != null) {
            stmt.bindString(27, sensorID);
        }
        // Unconditional binds for the three NOT NULL columns, as in the other overload.
        stmt.bindLong(28, entity.getStatus());
        stmt.bindLong(29, entity.getCollectType());
        stmt.bindLong(30, entity.getCollectID());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and _id is the first of
        // them. A NULL there gives a null key instead of 0, because getLong on NULL would return
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public LocalTaskDB readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow column order. Each nullable column is checked with
        // isNull first, because getInt or getLong on NULL returns 0. For example, a NULL AREA_ID
        // at offset+7 gives areaID null rather than 0, which keeps "unknown" apart from a real 0.
        // The last three columns are read directly because the schema forbids NULL there.
        LocalTaskDB entity = new LocalTaskDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // taskID
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // userID
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // son_account
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // user_name
            cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7), // area_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // area_name
            cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9), // group_id
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // group_name
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // test_id
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // test_point_name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // sensor_type
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // dev_type
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // iso
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // idev_type
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // brace_type
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // collect_model
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // collect_time
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // collect_times
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // collect_space
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // start_time
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // end_time
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // start_collect_time
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // upload_time
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // sensor_id
            cursor.getInt(offset + 27), // status
            cursor.getInt(offset + 28), // collectType
            cursor.getInt(offset + 29) // collectID
        );
        // Returns a new object on every call; keeping it in an identity scope is left to the
        // AbstractDao logic that calls this method.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, LocalTaskDB entity, int offset) {
        // Overwrites every field of an existing instance in place, nulls included, so no value
        // from its earlier state survives the refresh.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTaskID(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUserID(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSonAccount(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAreaID(cursor.isNull(offset + 7) ? null : cursor.getInt(offset + 7));
        entity.setAreaName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroupID(cursor.isNull(offset + 9) ? null : cursor.getInt(offset + 9));
        entity.setGroupName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setTestID(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setTestPointName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSensorType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDevType(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        // ISO and IdevType are read from offsets 15 and 16, the same positions they were bound to
        // at 16 and 17.
        entity.setISO(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setIdevType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setBraceType(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCollectModel(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setCollectTime(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCollectTimes(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setCollectSpace(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setStartTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setEndTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setStartCollectTime(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setUploadTime(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setSensorID(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        // No isNull check on these three, in line with their NOT NULL columns; a NULL here could
        // only come from a table not made by createTable, and it would be read as 0.
        entity.setStatus(cursor.getInt(offset + 27));
        entity.setCollectType(cursor.getInt(offset + 28));
        entity.setCollectID(cursor.getInt(offset + 29));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(LocalTaskDB entity, long rowId) {
        // Stores the row id SQLite assigned into the entity, so a later update or delete of the
        // same object can find its row by _id. The same value is returned as the entity's key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(LocalTaskDB entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(LocalTaskDB entity) {
        // Unlike getKey, this reads entity.getId() without a null check, so passing null throws
        // NullPointerException. An entity that has not been inserted yet and has a null id reports
        // false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets update() and the other update paths of AbstractDao accept
        // LocalTaskDB entities.
        return true;
    }
    
    /**
     * Properties of entity LocalTaskDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Maps the id field onto _id, the only column here whose name differs from the upper-case
         * form of its field.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property TaskID = new Property(2, Long.class, "taskID", false, "TASK_ID");
        public final static Property UserID = new Property(3, Long.class, "userID", false, "USER_ID");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property SonAccount = new Property(5, Long.class, "sonAccount", false, "SON_ACCOUNT");
        public final static Property UserName = new Property(6, String.class, "userName", false, "USER_NAME");
        public final static Property AreaID = new Property(7, Integer.class, "areaID", false, "AREA_ID");
        public final static Property AreaName = new Property(8, String.class, "areaName", false, "AREA_NAME");
        public final static Property GroupID = new Property(9, Integer.class, "groupID", false, "GROUP_ID");
        public final static Property GroupName = new Property(10, String.class, "groupName", false, "GROUP_NAME");
        public final static Property TestID = new Property(11, Integer.class, "testID", false, "TEST_ID");
        public final static Property TestPointName = new Property(12, String.class, "testPointName", false, "TEST_POINT_NAME");
        public final static Property SensorType = new Property(13, String.class, "sensorType", false, "SENSOR_TYPE");
        public final static Property DevType = new Property(14, String.class, "devType", false, "DEV_TYPE");
        /**
         * Field and column are both named ISO, so both name arguments match.
         */
        public final static Property ISO = new Property(15, String.class, "ISO", false, "ISO");
        public final static Property IdevType = new Property(16, String.class, "IdevType", false, "IDEV_TYPE");
        public final static Property BraceType = new Property(17, String.class, "braceType", false, "BRACE_TYPE");
        public final static Property CollectModel = new Property(18, String.class, "collectModel", false, "COLLECT_MODEL");
        public final static Property CollectTime = new Property(19, String.class, "collectTime", false, "COLLECT_TIME");
        public final static Property CollectTimes = new Property(20, Integer.class, "collectTimes", false, "COLLECT_TIMES");
        public final static Property CollectSpace = new Property(21, Integer.class, "collectSpace", false, "COLLECT_SPACE");
        public final static Property StartTime = new Property(22, Long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(23, Long.class, "endTime", false, "END_TIME");
        public final static Property StartCollectTime = new Property(24, Long.class, "startCollectTime", false, "START_COLLECT_TIME");
        public final static Property UploadTime = new Property(25, Long.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property SensorID = new Property(26, String.class, "sensorID", false, "SENSOR_ID");
        /**
         * The only three properties typed int.class instead of a boxed class; they match the three
         * NOT NULL columns and the unconditional binds and reads above.
         */
        public final static Property Status = new Property(27, int.class, "status", false, "STATUS");
        public final static Property CollectType = new Property(28, int.class, "collectType", false, "COLLECT_TYPE");
        public final static Property CollectID = new Property(29, int.class, "collectID", false, "COLLECT_ID");

    }
}
