/*
 * Maps SensorDataDB objects to rows of the SQLite table SENSOR_DATA_DB through greenDAO's
 * AbstractDao, keyed by a Long id. createTable and dropTable manage the schema, the two bindValues
 * variants copy an entity into statement slots 1 to 24, and the readEntity and readKey methods
 * rebuild entities from a cursor. After an insert, updateKeyAfterInsert writes the generated row
 * id back into the entity. Every method relies on one shared column order: each Property ordinal
 * equals the column's position in CREATE TABLE, its bind slot is ordinal + 1, and its cursor index
 * is offset + ordinal. Adding, removing or reordering a column therefore means changing all of
 * these places together.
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
 * DAO for table "SENSOR_DATA_DB".
*/
public class SensorDataDBDao extends AbstractDao<SensorDataDB, Long> {

    /**
     * The SQL strings in createTable and dropTable spell the table name out literally instead of
     * using this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "SENSOR_DATA_DB";

    /**
     * Properties of entity SensorDataDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is read at cursor offset + 0 and bound to slot 1; the true flag marks it as
         * the primary key, stored in the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The schema declares DEVICE_ID as NOT NULL, and both bindValues methods bind it with no
         * null check, unlike the nullable numeric fields.
         */
        public final static Property DeviceID = new Property(1, String.class, "deviceID", false, "DEVICE_ID");
        public final static Property FX = new Property(2, Float.class, "fX", false, "F_X");
        public final static Property FY = new Property(3, Float.class, "fY", false, "F_Y");
        public final static Property FZ = new Property(4, Float.class, "fZ", false, "F_Z");
        public final static Property AX = new Property(5, Float.class, "aX", false, "A_X");
        public final static Property AY = new Property(6, Float.class, "aY", false, "A_Y");
        public final static Property AZ = new Property(7, Float.class, "aZ", false, "A_Z");
        public final static Property VX = new Property(8, Float.class, "vX", false, "V_X");
        public final static Property VY = new Property(9, Float.class, "vY", false, "V_Y");
        public final static Property VZ = new Property(10, Float.class, "vZ", false, "V_Z");
        /**
         * SX, SY and SZ are Integer values stored in INTEGER columns, so they are bound with
         * bindLong and read back with getInt.
         */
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
         * CREATE_TIME is NOT NULL in the schema, and it is the only numeric column that is bound
         * and read without a null check.
         */
        public final static Property CreateTime = new Property(21, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * CollectID is a Long, while ServerCollectID below is an Integer, so the two are read with
         * getLong and getInt respectively.
         */
        public final static Property CollectID = new Property(22, Long.class, "collectID", false, "COLLECT_ID");
        public final static Property ServerCollectID = new Property(23, Integer.class, "serverCollectID", false, "SERVER_COLLECT_ID");
    }


    /**
     * Builds the DAO from configuration alone, without a DaoSession.
     */
    public SensorDataDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao together with the configuration.
     */
    public SensorDataDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement begins "CREATE TABLE IF NOT EXISTS
        // \"SENSOR_DATA_DB\" ("; with false, creating the table again fails because it already
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT on _id lets SQLite generate the key when slot 1 is left NULL. The column
        // order here must follow the Property ordinals, because the readers fetch columns by
        // position.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSOR_DATA_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DEVICE_ID\" TEXT NOT NULL ," + // 1: deviceID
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
                "\"CREATE_TIME\" INTEGER NOT NULL ," + // 21: createTime
                "\"COLLECT_ID\" INTEGER," + // 22: collectID
                "\"SERVER_COLLECT_ID\" INTEGER);"); // 23: serverCollectID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this yields DROP TABLE "SENSOR_DATA_DB", which fails when the table
        // is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSOR_DATA_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SensorDataDB entity) {
        // Clearing first is needed because a null field leaves its slot unbound; without it, that
        // slot would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 NULL, so on insert SQLite assigns the next autoincrement value,
        // which updateKeyAfterInsert then stores in the entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDeviceID());
 
        // Float fields are widened to double for bindDouble and narrowed back with getFloat when
        // read, so the stored REAL holds the float's exact value.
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
 
        // Integer fields go through bindLong, and widening int to long loses nothing.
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
        // Slot 22 is bound unconditionally, matching the NOT NULL constraint on CREATE_TIME.
        stmt.bindLong(22, entity.getCreateTime());
 
        Long collectID = entity.getCollectID();
        if (collectID != null) {
            stmt.bindLong(23, collectID);
        }
 
        Integer serverCollectID = entity.getServerCollectID();
        if (serverCollectID != null) {
            // Slot 24 is the last of the 24 placeholders and corresponds to cursor column offset +
            // 23.
            stmt.bindLong(24, serverCollectID);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SensorDataDB entity) {
        // Does the same as the DatabaseStatement variant, but on Android's own SQLiteStatement;
        // both methods must keep identical slot numbering, since either may run for the same
        // table.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getDeviceID());
 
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
        stmt.bindLong(22, entity.getCreateTime());
 
        Long collectID = entity.getCollectID();
        if (collectID != null) {
            stmt.bindLong(23, collectID);
        }
 
        Integer serverCollectID = entity.getServerCollectID();
        if (serverCollectID != null) {
            stmt.bindLong(24, serverCollectID);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The id sits at the first of this entity's columns, so offset alone locates it; the
        // offset lets the entity's columns start anywhere in a wider result row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SensorDataDB readEntity(Cursor cursor, int offset) {
        // The arguments are passed in column order and must match the parameter order of the
        // SensorDataDB constructor. For example, with offset 0 createTime is read from column 21,
        // and with offset 24 from column 45.
        SensorDataDB entity = new SensorDataDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // deviceID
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
            cursor.getLong(offset + 21), // createTime
            cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22), // collectID
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23) // serverCollectID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SensorDataDB entity, int offset) {
        // Refreshes an existing object in place, using the same offset-to-field mapping as the
        // constructing readEntity, so the two methods must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // DEVICE_ID is read with no isNull check, which the NOT NULL constraint on that column
        // allows.
        entity.setDeviceID(cursor.getString(offset + 1));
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
        // CREATE_TIME is likewise read with no isNull check, as the schema forbids NULL there.
        entity.setCreateTime(cursor.getLong(offset + 21));
        entity.setCollectID(cursor.isNull(offset + 22) ? null : cursor.getLong(offset + 22));
        entity.setServerCollectID(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SensorDataDB entity, long rowId) {
        // Storing the generated row id makes later hasKey, update and delete calls on the same
        // object address the inserted row; the same value is also returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SensorDataDB entity) {
        // A null entity yields a null key here instead of a dereference.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SensorDataDB entity) {
        // Unlike getKey, this dereferences the entity, so callers must pass a non-null one; a new,
        // unsaved entity with a null id reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true reports to AbstractDao that entities of this table can be updated.
        return true;
    }
    
}
