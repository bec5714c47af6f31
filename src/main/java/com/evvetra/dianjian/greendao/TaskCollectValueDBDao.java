/*
 * Maps TaskCollectValueDB objects to rows of the TASK_COLLECT_VALUE_DB table through greenDAO's
 * AbstractDao, keyed by the Long id held in the _id column. The Properties ordinals, the column
 * order in createTable, the parameter positions in both bindValues methods and the cursor
 * positions in both readEntity methods all follow one fixed order of 24 columns: ordinal n is read
 * at cursor column offset + n and bound as statement parameter n + 1. On insert, bindValues writes
 * each non-null field into a statement; when the entity has no id, SQLite assigns one and
 * updateKeyAfterInsert copies it back into the entity. On load, readKey and readEntity turn a
 * cursor row back into field values, mapping SQL NULL to null.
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
 * DAO for table "TASK_COLLECT_VALUE_DB".
*/
public class TaskCollectValueDBDao extends AbstractDao<TaskCollectValueDB, Long> {

    /**
     * The same table name is also written out literally in createTable and dropTable, so renaming
     * the table means changing all three places.
     */
    public static final String TABLENAME = "TASK_COLLECT_VALUE_DB";

    /**
     * Properties of entity TaskCollectValueDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, property name, primary-key flag and column
         * name; Id is the only one flagged as primary key, and it maps to the "_id" column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property TaskCollectId = new Property(1, Long.class, "taskCollectId", false, "TASK_COLLECT_ID");
        /**
         * Float properties are stored in REAL columns and Integer properties in INTEGER columns;
         * the ordinal here must equal the column's position in createTable for the cursor reads to
         * line up.
         */
        public final static Property FX = new Property(2, Float.class, "fX", false, "F_X");
        public final static Property FY = new Property(3, Float.class, "fY", false, "F_Y");
        public final static Property FZ = new Property(4, Float.class, "fZ", false, "F_Z");
        public final static Property AX = new Property(5, Float.class, "aX", false, "A_X");
        public final static Property AY = new Property(6, Float.class, "aY", false, "A_Y");
        public final static Property AZ = new Property(7, Float.class, "aZ", false, "A_Z");
        public final static Property VX = new Property(8, Float.class, "vX", false, "V_X");
        public final static Property VY = new Property(9, Float.class, "vY", false, "V_Y");
        public final static Property VZ = new Property(10, Float.class, "vZ", false, "V_Z");
        public final static Property SX = new Property(11, Integer.class, "sX", false, "S_X");
        public final static Property SY = new Property(12, Integer.class, "sY", false, "S_Y");
        public final static Property SZ = new Property(13, Integer.class, "sZ", false, "S_Z");
        public final static Property Tem = new Property(14, Float.class, "tem", false, "TEM");
        public final static Property Battery = new Property(15, Float.class, "battery", false, "BATTERY");
        public final static Property RX = new Property(16, Float.class, "rX", false, "R_X");
        public final static Property RY = new Property(17, Float.class, "rY", false, "R_Y");
        public final static Property RZ = new Property(18, Float.class, "rZ", false, "R_Z");
        public final static Property SleepT = new Property(19, Integer.class, "sleepT", false, "SLEEP_T");
        public final static Property F = new Property(20, Integer.class, "f", false, "F");
        /**
         * The only TEXT column; TaskCollectValueHelper fills it with a random UUID string on
         * insert.
         */
        public final static Property Uuid = new Property(21, String.class, "uuid", false, "UUID");
        /**
         * TaskCollectValueHelper sorts by this column and deletes by it, storing
         * System.currentTimeMillis() values in it.
         */
        public final static Property CreateTime = new Property(22, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(23, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession attached.
     */
    public TaskCollectValueDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with its owning DaoSession, passed on to the AbstractDao superclass.
     */
    public TaskCollectValueDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are declared in ordinal order 0 to 23; AUTOINCREMENT on _id makes SQLite choose
        // the id when a row is inserted with that column left NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TASK_COLLECT_VALUE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"TASK_COLLECT_ID\" INTEGER," + // 1: taskCollectId
                "\"F_X\" REAL," + // 2: fX
                "\"F_Y\" REAL," + // 3: fY
                "\"F_Z\" REAL," + // 4: fZ
                "\"A_X\" REAL," + // 5: aX
                "\"A_Y\" REAL," + // 6: aY
                "\"A_Z\" REAL," + // 7: aZ
                "\"V_X\" REAL," + // 8: vX
                "\"V_Y\" REAL," + // 9: vY
                "\"V_Z\" REAL," + // 10: vZ
                "\"S_X\" INTEGER," + // 11: sX
                "\"S_Y\" INTEGER," + // 12: sY
                "\"S_Z\" INTEGER," + // 13: sZ
                "\"TEM\" REAL," + // 14: tem
                "\"BATTERY\" REAL," + // 15: battery
                "\"R_X\" REAL," + // 16: rX
                "\"R_Y\" REAL," + // 17: rY
                "\"R_Z\" REAL," + // 18: rZ
                "\"SLEEP_T\" INTEGER," + // 19: sleepT
                "\"F\" INTEGER," + // 20: f
                "\"UUID\" TEXT," + // 21: uuid
                "\"CREATE_TIME\" INTEGER," + // 22: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 23: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not present succeeds instead of raising an
        // SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TASK_COLLECT_VALUE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Copies every field of the entity into an insert or update statement, using parameter
     * position = Property ordinal + 1 because statement parameters count from 1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TaskCollectValueDB entity) {
        // Resets all parameters to NULL first, so a field skipped below because it is null is
        // written as NULL instead of keeping a value bound earlier on the same statement.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 as NULL, which lets the AUTOINCREMENT key choose a new id
        // on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskCollectId = entity.getTaskCollectId();
        if (taskCollectId != null) {
            stmt.bindLong(2, taskCollectId);
        }
 
        // The Float is widened to double for binding; readEntity narrows it back with getFloat, so
        // a stored value round-trips as the same float.
        Float fX = entity.getFX();
        if (fX != null) {
            stmt.bindDouble(3, fX);
        }
 
        Float fY = entity.getFY();
        if (fY != null) {
            stmt.bindDouble(4, fY);
        }
 
        Float fZ = entity.getFZ();
        if (fZ != null) {
            stmt.bindDouble(5, fZ);
        }
 
        Float aX = entity.getAX();
        if (aX != null) {
            stmt.bindDouble(6, aX);
        }
 
        Float aY = entity.getAY();
        if (aY != null) {
            stmt.bindDouble(7, aY);
        }
 
        Float aZ = entity.getAZ();
        if (aZ != null) {
            stmt.bindDouble(8, aZ);
        }
 
        Float vX = entity.getVX();
        if (vX != null) {
            stmt.bindDouble(9, vX);
        }
 
        Float vY = entity.getVY();
        if (vY != null) {
            stmt.bindDouble(10, vY);
        }
 
        Float vZ = entity.getVZ();
        if (vZ != null) {
            stmt.bindDouble(11, vZ);
        }
 
        // Integer fields are widened to long for bindLong; readEntity reads them back with getInt.
        Integer sX = entity.getSX();
        if (sX != null) {
            stmt.bindLong(12, sX);
        }
 
        Integer sY = entity.getSY();
        if (sY != null) {
            stmt.bindLong(13, sY);
        }
 
        Integer sZ = entity.getSZ();
        if (sZ != null) {
            stmt.bindLong(14, sZ);
        }
 
        Float tem = entity.getTem();
        if (tem != null) {
            stmt.bindDouble(15, tem);
        }
 
        Float battery = entity.getBattery();
        if (battery != null) {
            stmt.bindDouble(16, battery);
        }
 
        Float rX = entity.getRX();
        if (rX != null) {
            stmt.bindDouble(17, rX);
        }
 
        Float rY = entity.getRY();
        if (rY != null) {
            stmt.bindDouble(18, rY);
        }
 
        Float rZ = entity.getRZ();
        if (rZ != null) {
            stmt.bindDouble(19, rZ);
        }
 
        Integer sleepT = entity.getSleepT();
        if (sleepT != null) {
            stmt.bindLong(20, sleepT);
        }
 
        Integer f = entity.getF();
        if (f != null) {
            stmt.bindLong(21, f);
        }
 
        // uuid has ordinal 21, so it binds at parameter 22 and is read from cursor column offset +
        // 21.
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(22, uuid);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(23, createTime);
        }
 
        // updateTime is the last column, ordinal 23, bound at parameter 24, the highest position
        // the statement uses.
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(24, updateTime);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, for a plain Android SQLiteStatement; any
     * change to the columns has to be made in both methods.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TaskCollectValueDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long taskCollectId = entity.getTaskCollectId();
        if (taskCollectId != null) {
            stmt.bindLong(2, taskCollectId);
        }
 
        Float fX = entity.getFX();
        if (fX != null) {
            stmt.bindDouble(3, fX);
        }
 
        Float fY = entity.getFY();
        if (fY != null) {
            stmt.bindDouble(4, fY);
        }
 
        Float fZ = entity.getFZ();
        if (fZ != null) {
            stmt.bindDouble(5, fZ);
        }
 
        Float aX = entity.getAX();
        if (aX != null) {
            stmt.bindDouble(6, aX);
        }
 
        Float aY = entity.getAY();
        if (aY != null) {
            stmt.bindDouble(7, aY);
        }
 
        Float aZ = entity.getAZ();
        if (aZ != null) {
            stmt.bindDouble(8, aZ);
        }
 
        Float vX = entity.getVX();
        if (vX != null) {
            stmt.bindDouble(9, vX);
        }
 
        Float vY = entity.getVY();
        if (vY != null) {
            stmt.bindDouble(10, vY);
        }
 
        Float vZ = entity.getVZ();
        if (vZ != null) {
            stmt.bindDouble(11, vZ);
        }
 
        Integer sX = entity.getSX();
        if (sX != null) {
            stmt.bindLong(12, sX);
        }
 
        Integer sY = entity.getSY();
        if (sY != null) {
            stmt.bindLong(13, sY);
        }
 
        Integer sZ = entity.getSZ();
        if (sZ != null) {
            stmt.bindLong(14, sZ);
        }
 
        Float tem = entity.getTem();
        if (tem != null) {
            stmt.bindDouble(15, tem);
        }
 
        Float battery = entity.getBattery();
        if (battery != null) {
            stmt.bindDouble(16, battery);
        }
 
        Float rX = entity.getRX();
        if (rX != null) {
            stmt.bindDouble(17, rX);
        }
 
        Float rY = entity.getRY();
        if (rY != null) {
            stmt.bindDouble(18, rY);
        }
 
        Float rZ = entity.getRZ();
        if (rZ != null) {
            stmt.bindDouble(19, rZ);
        }
 
        Integer sleepT = entity.getSleepT();
        if (sleepT != null) {
            stmt.bindLong(20, sleepT);
        }
 
        Integer f = entity.getF();
        if (f != null) {
            stmt.bindLong(21, f);
        }
 
        String uuid = entity.getUuid();
        if (uuid != null) {
            stmt.bindString(22, uuid);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(23, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(24, updateTime);
        }
    }

    /**
     * Reads only the primary key from the _id column at cursor position offset + 0, returning null
     * when that column is SQL NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the row whose columns start at cursor position offset, reading
     * column i at offset + i and turning each SQL NULL into null.
     */
    @Override
    public TaskCollectValueDB readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so their order must match the parameter order of the
        // TaskCollectValueDB constructor as well as the column order.
        TaskCollectValueDB entity = new TaskCollectValueDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // taskCollectId
            cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2), // fX
            cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3), // fY
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // fZ
            cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5), // aX
            cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6), // aY
            cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7), // aZ
            cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8), // vX
            cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9), // vY
            cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10), // vZ
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sX
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sY
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sZ
            cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14), // tem
            cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15), // battery
            cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16), // rX
            cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17), // rY
            cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18), // rZ
            cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19), // sleepT
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // f
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // uuid
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // createTime
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // updateTime
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the cursor row, so fields whose columns
     * are NULL become null rather than keeping their old values.
     */
    @Override
    public void readEntity(Cursor cursor, TaskCollectValueDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTaskCollectId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setFX(cursor.isNull(offset + 2) ? null : cursor.getFloat(offset + 2));
        entity.setFY(cursor.isNull(offset + 3) ? null : cursor.getFloat(offset + 3));
        entity.setFZ(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setAX(cursor.isNull(offset + 5) ? null : cursor.getFloat(offset + 5));
        entity.setAY(cursor.isNull(offset + 6) ? null : cursor.getFloat(offset + 6));
        entity.setAZ(cursor.isNull(offset + 7) ? null : cursor.getFloat(offset + 7));
        entity.setVX(cursor.isNull(offset + 8) ? null : cursor.getFloat(offset + 8));
        entity.setVY(cursor.isNull(offset + 9) ? null : cursor.getFloat(offset + 9));
        entity.setVZ(cursor.isNull(offset + 10) ? null : cursor.getFloat(offset + 10));
        entity.setSX(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSY(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSZ(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setTem(cursor.isNull(offset + 14) ? null : cursor.getFloat(offset + 14));
        entity.setBattery(cursor.isNull(offset + 15) ? null : cursor.getFloat(offset + 15));
        entity.setRX(cursor.isNull(offset + 16) ? null : cursor.getFloat(offset + 16));
        entity.setRY(cursor.isNull(offset + 17) ? null : cursor.getFloat(offset + 17));
        entity.setRZ(cursor.isNull(offset + 18) ? null : cursor.getFloat(offset + 18));
        entity.setSleepT(cursor.isNull(offset + 19) ? null : cursor.getInt(offset + 19));
        entity.setF(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setUuid(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setCreateTime(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setUpdateTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    /**
     * Called after an insert with the row id SQLite returned; storing it in the entity means the
     * object passed to insert carries its new id afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(TaskCollectValueDB entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of dereferencing it.
     */
    @Override
    public Long getKey(TaskCollectValueDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Dereferences the entity directly, so unlike getKey it needs a non-null argument; an entity
     * whose id is still null counts as having no key.
     */
    @Override
    public boolean hasKey(TaskCollectValueDB entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the AbstractDao update methods be used for this entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
