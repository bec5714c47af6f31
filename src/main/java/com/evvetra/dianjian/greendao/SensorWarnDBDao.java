/*
 * Maps SensorWarnDB objects to and from rows of the SENSOR_WARN_DB SQLite table through greenDAO's
 * AbstractDao, keyed by a Long id held in the "_id" column. The Properties metadata, the CREATE
 * TABLE column list, the statement parameter indexes in both bindValues methods and the cursor
 * offsets in readKey and readEntity all follow one column order of 36 columns. Each position
 * equals a property ordinal; a parameter index is that ordinal plus one. On insert, bindValues
 * fills the statement and updateKeyAfterInsert writes the new row id back into the entity. Reads
 * go the other way, turning SQL NULL into Java null and 0/1 integers into booleans, so reordering
 * or adding a column means changing every one of these places together.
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
 * DAO for table "SENSOR_WARN_DB".
*/
public class SensorWarnDBDao extends AbstractDao<SensorWarnDB, Long> {

    /**
     * Table name used by greenDAO; the SQL in createTable and dropTable repeats the same literal,
     * so both must change together.
     */
    public static final String TABLENAME = "SENSOR_WARN_DB";

    /**
     * Properties of entity SensorWarnDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives, in order: ordinal, Java type, entity field name, primary-key flag
         * and column name. The ordinal is the cursor offset used in readEntity and one less than
         * the parameter index used in bindValues. Only Id is marked as the key, mapped to "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Declared TEXT NOT NULL in createTable, and both bindValues and readEntity handle it
         * without a null check, so every stored entity needs a sensor id.
         */
        public final static Property SensorID = new Property(1, String.class, "sensorID", false, "SENSOR_ID");
        public final static Property SensorName = new Property(2, String.class, "sensorName", false, "SENSOR_NAME");
        public final static Property WarnString = new Property(3, String.class, "warnString", false, "WARN_STRING");
        /**
         * The acceleration, velocity and temperature limit and reading columns are boxed Double
         * stored as REAL, so each may be null and is then stored as SQL NULL.
         */
        public final static Property AX_max = new Property(4, Double.class, "aX_max", false, "A_X_MAX");
        public final static Property AY_max = new Property(5, Double.class, "aY_max", false, "A_Y_MAX");
        public final static Property AZ_max = new Property(6, Double.class, "aZ_max", false, "A_Z_MAX");
        public final static Property VX_max = new Property(7, Double.class, "vX_max", false, "V_X_MAX");
        public final static Property VY_max = new Property(8, Double.class, "vY_max", false, "V_Y_MAX");
        public final static Property VZ_max = new Property(9, Double.class, "vZ_max", false, "V_Z_MAX");
        /**
         * The S columns are boxed Integer stored as INTEGER; they are bound through bindLong and
         * read back with getInt.
         */
        public final static Property SX_max = new Property(10, Integer.class, "sX_max", false, "S_X_MAX");
        public final static Property SY_max = new Property(11, Integer.class, "sY_max", false, "S_Y_MAX");
        public final static Property SZ_max = new Property(12, Integer.class, "sZ_max", false, "S_Z_MAX");
        public final static Property Tem_max = new Property(13, Double.class, "tem_max", false, "TEM_MAX");
        public final static Property AX = new Property(14, Double.class, "aX", false, "A_X");
        public final static Property AY = new Property(15, Double.class, "aY", false, "A_Y");
        public final static Property AZ = new Property(16, Double.class, "aZ", false, "A_Z");
        public final static Property VX = new Property(17, Double.class, "vX", false, "V_X");
        public final static Property VY = new Property(18, Double.class, "vY", false, "V_Y");
        public final static Property VZ = new Property(19, Double.class, "vZ", false, "V_Z");
        public final static Property SX = new Property(20, Integer.class, "sX", false, "S_X");
        public final static Property SY = new Property(21, Integer.class, "sY", false, "S_Y");
        public final static Property SZ = new Property(22, Integer.class, "sZ", false, "S_Z");
        public final static Property Tem = new Property(23, Double.class, "tem", false, "TEM");
        /**
         * The ten Bool properties use primitive boolean, so they can never be null; they are
         * stored as NOT NULL integers holding 1 or 0.
         */
        public final static Property AXBool = new Property(24, boolean.class, "aXBool", false, "A_XBOOL");
        public final static Property AYBool = new Property(25, boolean.class, "aYBool", false, "A_YBOOL");
        public final static Property AZBool = new Property(26, boolean.class, "aZBool", false, "A_ZBOOL");
        public final static Property VXBool = new Property(27, boolean.class, "vXBool", false, "V_XBOOL");
        public final static Property VYBool = new Property(28, boolean.class, "vYBool", false, "V_YBOOL");
        public final static Property VZBool = new Property(29, boolean.class, "vZBool", false, "V_ZBOOL");
        public final static Property SXBool = new Property(30, boolean.class, "sXBool", false, "S_XBOOL");
        public final static Property SYBool = new Property(31, boolean.class, "sYBool", false, "S_YBOOL");
        public final static Property SZBool = new Property(32, boolean.class, "sZBool", false, "S_ZBOOL");
        public final static Property TBool = new Property(33, boolean.class, "tBool", false, "T_BOOL");
        /**
         * Boxed Long, nullable; it is stored and read as a plain integer with no conversion.
         */
        public final static Property CreateTime = new Property(34, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * Boxed Boolean rather than primitive, so the column keeps three states: NULL, 0 (false)
         * or 1 (true).
         */
        public final static Property IsRead = new Property(35, Boolean.class, "isRead", false, "IS_READ");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public SensorWarnDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO from a DaoConfig together with the DaoSession that owns it.
     */
    public SensorWarnDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement starts "CREATE TABLE IF NOT EXISTS
        // "SENSOR_WARN_DB" (", so creating a table that already exists is not an error; with false
        // the prefix is empty.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals. "_id" is INTEGER PRIMARY KEY
        // AUTOINCREMENT, so when no id is bound, SQLite assigns a new row id on insert. Only
        // SENSOR_ID and the ten boolean columns are NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSOR_WARN_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"SENSOR_ID\" TEXT NOT NULL ," + // 1: sensorID
                "\"SENSOR_NAME\" TEXT," + // 2: sensorName
                "\"WARN_STRING\" TEXT," + // 3: warnString
                "\"A_X_MAX\" REAL," + // 4: aX_max
                "\"A_Y_MAX\" REAL," + // 5: aY_max
                "\"A_Z_MAX\" REAL," + // 6: aZ_max
                "\"V_X_MAX\" REAL," + // 7: vX_max
                "\"V_Y_MAX\" REAL," + // 8: vY_max
                "\"V_Z_MAX\" REAL," + // 9: vZ_max
                "\"S_X_MAX\" INTEGER," + // 10: sX_max
                "\"S_Y_MAX\" INTEGER," + // 11: sY_max
                "\"S_Z_MAX\" INTEGER," + // 12: sZ_max
                "\"TEM_MAX\" REAL," + // 13: tem_max
                "\"A_X\" REAL," + // 14: aX
                "\"A_Y\" REAL," + // 15: aY
                "\"A_Z\" REAL," + // 16: aZ
                "\"V_X\" REAL," + // 17: vX
                "\"V_Y\" REAL," + // 18: vY
                "\"V_Z\" REAL," + // 19: vZ
                "\"S_X\" INTEGER," + // 20: sX
                "\"S_Y\" INTEGER," + // 21: sY
                "\"S_Z\" INTEGER," + // 22: sZ
                "\"TEM\" REAL," + // 23: tem
                "\"A_XBOOL\" INTEGER NOT NULL ," + // 24: aXBool
                "\"A_YBOOL\" INTEGER NOT NULL ," + // 25: aYBool
                "\"A_ZBOOL\" INTEGER NOT NULL ," + // 26: aZBool
                "\"V_XBOOL\" INTEGER NOT NULL ," + // 27: vXBool
                "\"V_YBOOL\" INTEGER NOT NULL ," + // 28: vYBool
                "\"V_ZBOOL\" INTEGER NOT NULL ," + // 29: vZBool
                "\"S_XBOOL\" INTEGER NOT NULL ," + // 30: sXBool
                "\"S_YBOOL\" INTEGER NOT NULL ," + // 31: sYBool
                "\"S_ZBOOL\" INTEGER NOT NULL ," + // 32: sZBool
                "\"T_BOOL\" INTEGER NOT NULL ," + // 33: tBool
                "\"CREATE_TIME\" INTEGER," + // 34: createTime
                "\"IS_READ\" INTEGER);"); // 35: isRead
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists set to true this builds DROP TABLE IF EXISTS "SENSOR_WARN_DB", so dropping
        // a missing table does not fail; with false the plain form is used.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSOR_WARN_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills a greenDAO DatabaseStatement for insert or update. Parameter n holds the column whose
     * ordinal is n-1.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SensorWarnDB entity) {
        // The statement can be reused between entities, and nullable fields below are skipped
        // rather than bound. Clearing first turns every skipped parameter into NULL instead of
        // leaving the previous entity's value in place.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound (NULL), which lets the AUTOINCREMENT key pick the
        // row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // Bound with no null check, which matches the NOT NULL SENSOR_ID column.
        stmt.bindString(2, entity.getSensorID());
 
        String sensorName = entity.getSensorName();
        if (sensorName != null) {
            stmt.bindString(3, sensorName);
        }
 
        String warnString = entity.getWarnString();
        if (warnString != null) {
            stmt.bindString(4, warnString);
        }
 
        // Example: aX_max has ordinal 4, so it binds to parameter 5; when it is null nothing is
        // bound and the column stays NULL.
        Double aX_max = entity.getAX_max();
        if (aX_max != null) {
            stmt.bindDouble(5, aX_max);
        }
 
        Double aY_max = entity.getAY_max();
        if (aY_max != null) {
            stmt.bindDouble(6, aY_max);
        }
 
        Double aZ_max = entity.getAZ_max();
        if (aZ_max != null) {
            stmt.bindDouble(7, aZ_max);
        }
 
        Double vX_max = entity.getVX_max();
        if (vX_max != null) {
            stmt.bindDouble(8, vX_max);
        }
 
        Double vY_max = entity.getVY_max();
        if (vY_max != null) {
            stmt.bindDouble(9, vY_max);
        }
 
        Double vZ_max = entity.getVZ_max();
        if (vZ_max != null) {
            stmt.bindDouble(10, vZ_max);
        }
 
        Integer sX_max = entity.getSX_max();
        if (sX_max != null) {
            // The Integer is widened to long for bindLong, and an INTEGER column holds any int
            // value.
            stmt.bindLong(11, sX_max);
        }
 
        Integer sY_max = entity.getSY_max();
        if (sY_max != null) {
            stmt.bindLong(12, sY_max);
        }
 
        Integer sZ_max = entity.getSZ_max();
        if (sZ_max != null) {
            stmt.bindLong(13, sZ_max);
        }
 
        Double tem_max = entity.getTem_max();
        if (tem_max != null) {
            stmt.bindDouble(14, tem_max);
        }
 
        Double aX = entity.getAX();
        if (aX != null) {
            stmt.bindDouble(15, aX);
        }
 
        Double aY = entity.getAY();
        if (aY != null) {
            stmt.bindDouble(16, aY);
        }
 
        Double aZ = entity.getAZ();
        if (aZ != null) {
            stmt.bindDouble(17, aZ);
        }
 
        Double vX = entity.getVX();
        if (vX != null) {
            stmt.bindDouble(18, vX);
        }
 
        Double vY = entity.getVY();
        if (vY != null) {
            stmt.bindDouble(19, vY);
        }
 
        Double vZ = entity.getVZ();
        if (vZ != null) {
            stmt.bindDouble(20, vZ);
        }
 
        Integer sX = entity.getSX();
        if (sX != null) {
            stmt.bindLong(21, sX);
        }
 
        Integer sY = entity.getSY();
        if (sY != null) {
            stmt.bindLong(22, sY);
        }
 
        Integer sZ = entity.getSZ();
        if (sZ != null) {
            stmt.bindLong(23, sZ);
        }
 
        Double tem = entity.getTem();
        if (tem != null) {
            stmt.bindDouble(24, tem);
        }
        // Primitive booleans are always bound, true as 1 and false as 0, so the ten NOT NULL
        // columns never get NULL.
        stmt.bindLong(25, entity.getAXBool() ? 1L: 0L);
        stmt.bindLong(26, entity.getAYBool() ? 1L: 0L);
        stmt.bindLong(27, entity.getAZBool() ? 1L: 0L);
        stmt.bindLong(28, entity.getVXBool() ? 1L: 0L);
        stmt.bindLong(29, entity.getVYBool() ? 1L: 0L);
        stmt.bindLong(30, entity.getVZBool() ? 1L: 0L);
        stmt.bindLong(31, entity.getSXBool() ? 1L: 0L);
        stmt.bindLong(32, entity.getSYBool() ? 1L: 0L);
        stmt.bindLong(33, entity.getSZBool() ? 1L: 0L);
        stmt.bindLong(34, entity.getTBool() ? 1L: 0L);
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            // createTime goes to parameter 35 (ordinal 34) and is left NULL when unset.
            stmt.bindLong(35, createTime);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // Example: isRead true binds 1, false binds 0, and null is skipped so the column stays
            // NULL. This keeps the three states that readEntity restores.
            stmt.bindLong(36, isRead ? 1L: 0L);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but for the Android SQLiteStatement. The two
     * bodies must stay identical in indexes and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SensorWarnDB entity) {
        // Cleared for the same reason as above: skipped nullable fields must end up NULL, not hold
        // values left from an earlier bind.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // No null check, as in the other overload, because SENSOR_ID is NOT NULL.
        stmt.bindString(2, entity.getSensorID());
 
        String sensorName = entity.getSensorName();
        if (sensorName != null) {
            stmt.bindString(3, sensorName);
        }
 
        String warnString = entity.getWarnString();
        if (warnString != null) {
            stmt.bindString(4, warnString);
        }
 
        Double aX_max = entity.getAX_max();
        if (aX_max != null) {
            stmt.bindDouble(5, aX_max);
        }
 
        Double aY_max = entity.getAY_max();
        if (aY_max != null) {
            stmt.bindDouble(6, aY_max);
        }
 
        Double aZ_max = entity.getAZ_max();
        if (aZ_max != null) {
            stmt.bindDouble(7, aZ_max);
        }
 
        Double vX_max = entity.getVX_max();
        if (vX_max != null) {
            stmt.bindDouble(8, vX_max);
        }
 
        Double vY_max = entity.getVY_max();
        if (vY_max != null) {
            stmt.bindDouble(9, vY_max);
        }
 
        Double vZ_max = entity.getVZ_max();
        if (vZ_max != null) {
            stmt.bindDouble(10, vZ_max);
        }
 
        Integer sX_max = entity.getSX_max();
        if (sX_max != null) {
            stmt.bindLong(11, sX_max);
        }
 
        Integer sY_max = entity.getSY_max();
        if (sY_max != null) {
            stmt.bindLong(12, sY_max);
        }
 
        Integer sZ_max = entity.getSZ_max();
        if (sZ_max != null) {
            stmt.bindLong(13, sZ_max);
        }
 
        Double tem_max = entity.getTem_max();
        if (tem_max != null) {
            stmt.bindDouble(14, tem_max);
        }
 
        Double aX = entity.getAX();
        if (aX != null) {
            stmt.bindDouble(15, aX);
        }
 
        Double aY = entity.getAY();
        if (aY != null) {
            stmt.bindDouble(16, aY);
        }
 
        Double aZ = entity.getAZ();
        if (aZ != null) {
            stmt.bindDouble(17, aZ);
        }
 
        Double vX = entity.getVX();
        if (vX != null) {
            stmt.bindDouble(18, vX);
        }
 
        Double vY = entity.getVY();
        if (vY != null) {
            stmt.bindDouble(19, vY);
        }
 
        Double vZ = entity.getVZ();
        if (vZ != null) {
            stmt.bindDouble(20, vZ);
        }
 
        Integer sX = entity.getSX();
        if (sX != null) {
            stmt.bindLong(21, sX);
        }
 
        Integer sY = entity.getSY();
        if (sY != null) {
            stmt.bindLong(22, sY);
        }
 
        Integer sZ = entity.getSZ();
        if (sZ != null) {
            stmt.bindLong(23, sZ);
        }
 
        Double tem = entity.getTem();
        if (tem != null) {
            stmt.bindDouble(24, tem);
        }
        // The boolean flags again bind as 1 or 0 at parameters 25 to 34, matching ordinals 24 to
        // 33.
        stmt.bindLong(25, entity.getAXBool() ? 1L: 0L);
        stmt.bindLong(26, entity.getAYBool() ? 1L: 0L);
        stmt.bindLong(27, entity.getAZBool() ? 1L: 0L);
        stmt.bindLong(28, entity.getVXBool() ? 1L: 0L);
        stmt.bindLong(29, entity.getVYBool() ? 1L: 0L);
        stmt.bindLong(30, entity.getVZBool() ? 1L: 0L);
        stmt.bindLong(31, entity.getSXBool() ? 1L: 0L);
        stmt.bindLong(32, entity.getSYBool() ? 1L: 0L);
        stmt.bindLong(33, entity.getSZBool() ? 1L: 0L);
        stmt.bindLong(34, entity.getTBool() ? 1L: 0L);
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(35, createTime);
        }
 
        Boolean isRead = entity.getIsRead();
        if (isRead != null) {
            // A null isRead stays unbound, giving SQL NULL.
            stmt.bindLong(36, isRead ? 1L: 0L);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this table's first column in the cursor, which lets these columns
        // follow others in a wider result. Example: with offset 3 the key is read from cursor
        // column 3. An SQL NULL id returns null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public SensorWarnDB readEntity(Cursor cursor, int offset) {
        // Arguments are passed in column order, column offset+k for ordinal k. Nullable columns
        // become null via isNull checks. sensorID is read directly. Booleans come from
        // getShort(...) != 0, so any non-zero value reads as true. isRead keeps null when the
        // column is NULL.
        SensorWarnDB entity = new SensorWarnDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // sensorID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // sensorName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // warnString
            cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4), // aX_max
            cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5), // aY_max
            cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6), // aZ_max
            cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7), // vX_max
            cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8), // vY_max
            cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9), // vZ_max
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // sX_max
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // sY_max
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sZ_max
            cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13), // tem_max
            cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14), // aX
            cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15), // aY
            cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16), // aZ
            cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17), // vX
            cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18), // vY
            cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19), // vZ
            cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20), // sX
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // sY
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // sZ
            cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23), // tem
            cursor.getShort(offset + 24) != 0, // aXBool
            cursor.getShort(offset + 25) != 0, // aYBool
            cursor.getShort(offset + 26) != 0, // aZBool
            cursor.getShort(offset + 27) != 0, // vXBool
            cursor.getShort(offset + 28) != 0, // vYBool
            cursor.getShort(offset + 29) != 0, // vZBool
            cursor.getShort(offset + 30) != 0, // sXBool
            cursor.getShort(offset + 31) != 0, // sYBool
            cursor.getShort(offset + 32) != 0, // sZBool
            cursor.getShort(offset + 33) != 0, // tBool
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // createTime
            cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0 // isRead
        );
        // Returns a new entity; no field is read from anywhere else than the cursor row at the
        // given offset.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SensorWarnDB entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        // Read without an isNull check because SENSOR_ID is NOT NULL.
        entity.setSensorID(cursor.getString(offset + 1));
        entity.setSensorName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setWarnString(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAX_max(cursor.isNull(offset + 4) ? null : cursor.getDouble(offset + 4));
        entity.setAY_max(cursor.isNull(offset + 5) ? null : cursor.getDouble(offset + 5));
        entity.setAZ_max(cursor.isNull(offset + 6) ? null : cursor.getDouble(offset + 6));
        entity.setVX_max(cursor.isNull(offset + 7) ? null : cursor.getDouble(offset + 7));
        entity.setVY_max(cursor.isNull(offset + 8) ? null : cursor.getDouble(offset + 8));
        entity.setVZ_max(cursor.isNull(offset + 9) ? null : cursor.getDouble(offset + 9));
        entity.setSX_max(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setSY_max(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setSZ_max(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setTem_max(cursor.isNull(offset + 13) ? null : cursor.getDouble(offset + 13));
        entity.setAX(cursor.isNull(offset + 14) ? null : cursor.getDouble(offset + 14));
        entity.setAY(cursor.isNull(offset + 15) ? null : cursor.getDouble(offset + 15));
        entity.setAZ(cursor.isNull(offset + 16) ? null : cursor.getDouble(offset + 16));
        entity.setVX(cursor.isNull(offset + 17) ? null : cursor.getDouble(offset + 17));
        entity.setVY(cursor.isNull(offset + 18) ? null : cursor.getDouble(offset + 18));
        entity.setVZ(cursor.isNull(offset + 19) ? null : cursor.getDouble(offset + 19));
        entity.setSX(cursor.isNull(offset + 20) ? null : cursor.getInt(offset + 20));
        entity.setSY(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setSZ(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setTem(cursor.isNull(offset + 23) ? null : cursor.getDouble(offset + 23));
        // Stored 1/0 values are read back with getShort and compared to zero, the reverse of the
        // 1L/0L binding.
        entity.setAXBool(cursor.getShort(offset + 24) != 0);
        entity.setAYBool(cursor.getShort(offset + 25) != 0);
        entity.setAZBool(cursor.getShort(offset + 26) != 0);
        entity.setVXBool(cursor.getShort(offset + 27) != 0);
        entity.setVYBool(cursor.getShort(offset + 28) != 0);
        entity.setVZBool(cursor.getShort(offset + 29) != 0);
        entity.setSXBool(cursor.getShort(offset + 30) != 0);
        entity.setSYBool(cursor.getShort(offset + 31) != 0);
        entity.setSZBool(cursor.getShort(offset + 32) != 0);
        entity.setTBool(cursor.getShort(offset + 33) != 0);
        entity.setCreateTime(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        // The isNull check comes first so a NULL isRead becomes null instead of being read as
        // false.
        entity.setIsRead(cursor.isNull(offset + 35) ? null : cursor.getShort(offset + 35) != 0);
     }
    
    @Override
    protected final Long updateKeyAfterInsert(SensorWarnDB entity, long rowId) {
        // Copies the row id SQLite assigned on insert into the entity's id, so later updates and
        // deletes can find this row. The same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(SensorWarnDB entity) {
        // Returns null for a null entity, and otherwise the entity's id, which is null until the
        // entity has been inserted or given an id.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SensorWarnDB entity) {
        // Dereferences entity directly, so a null argument is not accepted. It returns true
        // exactly when an id has been set.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that entities of this type may be updated, using the
        // bindValues mapping above.
        return true;
    }
    
}
