/*
 * Maps TaskInfoDB objects to rows of the TASK_INFO_DB table through greenDAO's AbstractDao, keyed
 * by a nullable Long id. Properties gives each field an ordinal and column name, createTable lays
 * out the columns in that same order, both bindValues overloads write fields into 1-based
 * statement slots, and the readEntity methods read them back from a cursor starting at an offset.
 * After an insert, updateKeyAfterInsert copies the new row id into the entity. Ordinal n, bind
 * slot n + 1 and cursor column offset + n must name the same field, so a new column has to be
 * added in all of these places.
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
 * DAO for table "TASK_INFO_DB".
*/
public class TaskInfoDBDao extends AbstractDao<TaskInfoDB, Long> {

    /**
     * Same name as the literal quoted in createTable and dropTable, so renaming the table means
     * changing all three.
     */
    public static final String TABLENAME = "TASK_INFO_DB";

    /**
     * Properties of entity TaskInfoDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks the primary key; its column is _id, declared below as INTEGER
         * PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it null.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property TaskId = new Property(2, Long.class, "taskId", false, "TASK_ID");
        public final static Property InspectClock = new Property(3, String.class, "inspectClock", false, "INSPECT_CLOCK");
        public final static Property InspectType = new Property(4, Integer.class, "inspectType", false, "INSPECT_TYPE");
        public final static Property OperatorId = new Property(5, Long.class, "operatorId", false, "OPERATOR_ID");
        public final static Property OperatorName = new Property(6, String.class, "operatorName", false, "OPERATOR_NAME");
        /**
         * The begin and end times are String properties stored as TEXT, so any ordering on them,
         * such as the descending sort in TaskInfoHelper.getByUserID, compares characters, not
         * numeric time.
         */
        public final static Property TaskBeginTime = new Property(7, String.class, "taskBeginTime", false, "TASK_BEGIN_TIME");
        public final static Property TaskEndTime = new Property(8, String.class, "taskEndTime", false, "TASK_END_TIME");
        public final static Property TaskName = new Property(9, String.class, "taskName", false, "TASK_NAME");
        public final static Property TaskStatus = new Property(10, Integer.class, "taskStatus", false, "TASK_STATUS");
        /**
         * HasClock and CancelClock are Boolean fields kept in INTEGER columns; bindValues writes 1
         * or 0 and readEntity turns any nonzero value back into true.
         */
        public final static Property HasClock = new Property(11, Boolean.class, "hasClock", false, "HAS_CLOCK");
        public final static Property CancelClock = new Property(12, Boolean.class, "cancelClock", false, "CANCEL_CLOCK");
        public final static Property UserId = new Property(13, Long.class, "userId", false, "USER_ID");
        public final static Property CloudStatus = new Property(14, Integer.class, "cloudStatus", false, "CLOUD_STATUS");
    }


    public TaskInfoDBDao(DaoConfig config) {
        super(config);
    }
    
    public TaskInfoDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false SQLite reports an error on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must follow the Properties ordinals. No column is declared NOT NULL,
        // so every field other than the key may hold NULL, which the null checks in bindValues and
        // readEntity rely on.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_INFO_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"CREATE_TIME\" INTEGER," + // 1: createTime
                "\"TASK_ID\" INTEGER," + // 2: taskId
                "\"INSPECT_CLOCK\" TEXT," + // 3: inspectClock
                "\"INSPECT_TYPE\" INTEGER," + // 4: inspectType
                "\"OPERATOR_ID\" INTEGER," + // 5: operatorId
                "\"OPERATOR_NAME\" TEXT," + // 6: operatorName
                "\"TASK_BEGIN_TIME\" TEXT," + // 7: taskBeginTime
                "\"TASK_END_TIME\" TEXT," + // 8: taskEndTime
                "\"TASK_NAME\" TEXT," + // 9: taskName
                "\"TASK_STATUS\" INTEGER," + // 10: taskStatus
                "\"HAS_CLOCK\" INTEGER," + // 11: hasClock
                "\"CANCEL_CLOCK\" INTEGER," + // 12: cancelClock
                "\"USER_ID\" INTEGER," + // 13: userId
                "\"CLOUD_STATUS\" INTEGER);"); // 14: cloudStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS so dropping a missing table is not an error; without it SQLite
        // reports one.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_INFO_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskInfoDB entity) {
        // Clearing first matters because a statement can be reused: a field that is null for this
        // entity is simply not bound, and without the clear it would keep the previous entity's
        // value instead of becoming NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id is left unbound and so inserted as NULL, which makes SQLite pick the next row
        // id; a set id is written as given.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(3, taskId);
        }
 
        String inspectClock = entity.getInspectClock();
        if (inspectClock != null) {
            stmt.bindString(4, inspectClock);
        }
 
        Integer inspectType = entity.getInspectType();
        if (inspectType != null) {
            // Integer values are widened to long, since the statement binds integers only as long.
            stmt.bindLong(5, inspectType);
        }
 
        Long operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindLong(6, operatorId);
        }
 
        String operatorName = entity.getOperatorName();
        if (operatorName != null) {
            stmt.bindString(7, operatorName);
        }
 
        String taskBeginTime = entity.getTaskBeginTime();
        if (taskBeginTime != null) {
            stmt.bindString(8, taskBeginTime);
        }
 
        String taskEndTime = entity.getTaskEndTime();
        if (taskEndTime != null) {
            stmt.bindString(9, taskEndTime);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(10, taskName);
        }
 
        Integer taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindLong(11, taskStatus);
        }
 
        Boolean hasClock = entity.getHasClock();
        if (hasClock != null) {
            // true is stored as 1 and false as 0, e.g. hasClock = false binds 0.
            stmt.bindLong(12, hasClock ? 1L: 0L);
        }
 
        Boolean cancelClock = entity.getCancelClock();
        if (cancelClock != null) {
            stmt.bindLong(13, cancelClock ? 1L: 0L);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(14, userId);
        }
 
        Integer cloudStatus = entity.getCloudStatus();
        if (cloudStatus != null) {
            // Slot 15 is the last of the fifteen columns; every slot number is the Properties
            // ordinal plus one.
            stmt.bindLong(15, cloudStatus);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload, for the platform SQLiteStatement type; the
     * two bodies must stay identical field by field.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskInfoDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(2, createTime);
        }
 
        Long taskId = entity.getTaskId();
        if (taskId != null) {
            stmt.bindLong(3, taskId);
        }
 
        String inspectClock = entity.getInspectClock();
        if (inspectClock != null) {
            stmt.bindString(4, inspectClock);
        }
 
        Integer inspectType = entity.getInspectType();
        if (inspectType != null) {
            stmt.bindLong(5, inspectType);
        }
 
        Long operatorId = entity.getOperatorId();
        if (operatorId != null) {
            stmt.bindLong(6, operatorId);
        }
 
        String operatorName = entity.getOperatorName();
        if (operatorName != null) {
            stmt.bindString(7, operatorName);
        }
 
        String taskBeginTime = entity.getTaskBeginTime();
        if (taskBeginTime != null) {
            stmt.bindString(8, taskBeginTime);
        }
 
        String taskEndTime = entity.getTaskEndTime();
        if (taskEndTime != null) {
            stmt.bindString(9, taskEndTime);
        }
 
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(10, taskName);
        }
 
        Integer taskStatus = entity.getTaskStatus();
        if (taskStatus != null) {
            stmt.bindLong(11, taskStatus);
        }
 
        Boolean hasClock = entity.getHasClock();
        if (hasClock != null) {
            stmt.bindLong(12, hasClock ? 1L: 0L);
        }
 
        Boolean cancelClock = entity.getCancelClock();
        if (cancelClock != null) {
            stmt.bindLong(13, cancelClock ? 1L: 0L);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(14, userId);
        }
 
        Integer cloudStatus = entity.getCloudStatus();
        if (cloudStatus != null) {
            stmt.bindLong(15, cloudStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0; a NULL _id yields a null
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TaskInfoDB readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally to the all-fields constructor, so their order must
        // match its parameters. The offset lets this entity's columns start later in the cursor,
        // e.g. with offset 3 the taskId comes from column 5. Each column is checked with isNull
        // first so SQL NULL becomes a null field instead of 0 or an empty value.
        TaskInfoDB entity = new TaskInfoDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // createTime
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // taskId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // inspectClock
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // inspectType
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // operatorId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // operatorName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // taskBeginTime
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // taskEndTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // taskName
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // taskStatus
            cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0, // hasClock
            cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0, // cancelClock
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // userId
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14) // cloudStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TaskInfoDB entity, int offset) {
        // Overwrites every field of an existing entity from the cursor, including setting fields
        // to null where the column is NULL, so no earlier value survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setTaskId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setInspectClock(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInspectType(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setOperatorId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setOperatorName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setTaskBeginTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTaskEndTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setTaskName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setTaskStatus(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setHasClock(cursor.isNull(offset + 11) ? null : cursor.getShort(offset + 11) != 0);
        entity.setCancelClock(cursor.isNull(offset + 12) ? null : cursor.getShort(offset + 12) != 0);
        entity.setUserId(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCloudStatus(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TaskInfoDB entity, long rowId) {
        // The row id SQLite returns becomes the entity's id, e.g. an insert reporting row 7 leaves
        // getId() at 7; returning it gives the base class the key for the new row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(TaskInfoDB entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TaskInfoDB entity) {
        // Unlike getKey this dereferences the entity directly, so the caller must pass a non-null
        // entity; the result is true only once an id has been set, e.g. after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
