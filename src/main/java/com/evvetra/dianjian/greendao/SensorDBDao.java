/*
 * Maps SensorDB objects to and from rows of the SQLite table SENSOR_DB for greenDAO's AbstractDao,
 * which calls the bind methods here when writing rows and the read methods when turning query
 * results into objects. Properties fixes each field's column name and ordinal. That ordinal is the
 * cursor column offset used by readEntity, and ordinal plus one is the parameter index used by
 * bindValues. createTable lists the columns in the same order, so Properties, createTable, both
 * bindValues overloads and both readEntity overloads must be changed together. Rows are keyed by a
 * caller-supplied text ID, not by SQLite's rowid.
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
 * DAO for table "SENSOR_DB".
*/
public class SensorDBDao extends AbstractDao<SensorDB, String> {

    /**
     * createTable and dropTable write the table name as their own literal instead of using this
     * constant, so renaming the table means editing those strings too.
     */
    public static final String TABLENAME = "SENSOR_DB";

    /**
     * Properties of entity SensorDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Only Id is marked as the primary key (the true argument), and its String type matches
         * the String key type given to AbstractDao.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        /**
         * Primitive types such as int and float map to NOT NULL columns. Boxed types such as Long
         * and Integer map to nullable ones; for example LastTime (Long) becomes "LAST_TIME"
         * INTEGER with no NOT NULL.
         */
        public final static Property Address = new Property(1, int.class, "address", false, "ADDRESS");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property IconUrl = new Property(3, String.class, "iconUrl", false, "ICON_URL");
        public final static Property GroupName = new Property(4, String.class, "groupName", false, "GROUP_NAME");
        public final static Property LastTime = new Property(5, Long.class, "lastTime", false, "LAST_TIME");
        public final static Property AX_max = new Property(6, float.class, "aX_max", false, "A_X_MAX");
        public final static Property AY_max = new Property(7, float.class, "aY_max", false, "A_Y_MAX");
        public final static Property AZ_max = new Property(8, float.class, "aZ_max", false, "A_Z_MAX");
        public final static Property VX_max = new Property(9, float.class, "vX_max", false, "V_X_MAX");
        public final static Property VY_max = new Property(10, float.class, "vY_max", false, "V_Y_MAX");
        public final static Property VZ_max = new Property(11, float.class, "vZ_max", false, "V_Z_MAX");
        /**
         * Boxed Integer, so unlike the float maxima above it may be null and is bound only when
         * present.
         */
        public final static Property SX_max = new Property(12, Integer.class, "sX_max", false, "S_X_MAX");
        public final static Property SY_max = new Property(13, Integer.class, "sY_max", false, "S_Y_MAX");
        public final static Property SZ_max = new Property(14, Integer.class, "sZ_max", false, "S_Z_MAX");
        public final static Property Tem_max = new Property(15, float.class, "tem_max", false, "TEM_MAX");
        public final static Property Battery_max = new Property(16, float.class, "battery_max", false, "BATTERY_MAX");
        /**
         * Boolean kept in an INTEGER column as 1 or 0; see bindValues and readEntity for the
         * conversion.
         */
        public final static Property IsLowBWarn = new Property(17, Boolean.class, "isLowBWarn", false, "IS_LOW_BWARN");
        public final static Property Type = new Property(18, String.class, "type", false, "TYPE");
        public final static Property Version = new Property(19, String.class, "version", false, "VERSION");
        public final static Property ExpandType = new Property(20, String.class, "expandType", false, "EXPAND_TYPE");
        public final static Property AliveV = new Property(21, Integer.class, "aliveV", false, "ALIVE_V");
        public final static Property FType = new Property(22, Integer.class, "fType", false, "F_TYPE");
        /**
         * Ordinal 23 is the last of 24 columns, so a new property would take ordinal 24, cursor
         * offset 24 and bind index 25.
         */
        public final static Property AliveLastTime = new Property(23, Long.class, "aliveLastTime", false, "ALIVE_LAST_TIME");
    }


    public SensorDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the DaoSession to the base class.
     */
    public SensorDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement begins CREATE TABLE IF NOT EXISTS "SENSOR_DB", so an
        // existing table is left untouched; with false, creating a table that already exists
        // raises an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is on ID, ADDRESS, NAME and the eight REAL maxima (A_X, A_Y, A_Z, V_X, V_Y,
        // V_Z, TEM, BATTERY). These match the properties whose binds below have no null check.
        db.execSQL("CREATE TABLE " + constraint + "\"SENSOR_DB\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"ADDRESS\" INTEGER NOT NULL ," + // 1: address
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"ICON_URL\" TEXT," + // 3: iconUrl
                "\"GROUP_NAME\" TEXT," + // 4: groupName
                "\"LAST_TIME\" INTEGER," + // 5: lastTime
                "\"A_X_MAX\" REAL NOT NULL ," + // 6: aX_max
                "\"A_Y_MAX\" REAL NOT NULL ," + // 7: aY_max
                "\"A_Z_MAX\" REAL NOT NULL ," + // 8: aZ_max
                "\"V_X_MAX\" REAL NOT NULL ," + // 9: vX_max
                "\"V_Y_MAX\" REAL NOT NULL ," + // 10: vY_max
                "\"V_Z_MAX\" REAL NOT NULL ," + // 11: vZ_max
                "\"S_X_MAX\" INTEGER," + // 12: sX_max
                "\"S_Y_MAX\" INTEGER," + // 13: sY_max
                "\"S_Z_MAX\" INTEGER," + // 14: sZ_max
                "\"TEM_MAX\" REAL NOT NULL ," + // 15: tem_max
                "\"BATTERY_MAX\" REAL NOT NULL ," + // 16: battery_max
                "\"IS_LOW_BWARN\" INTEGER," + // 17: isLowBWarn
                "\"TYPE\" TEXT," + // 18: type
                "\"VERSION\" TEXT," + // 19: version
                "\"EXPAND_TYPE\" TEXT," + // 20: expandType
                "\"ALIVE_V\" INTEGER," + // 21: aliveV
                "\"F_TYPE\" INTEGER," + // 22: fType
                "\"ALIVE_LAST_TIME\" INTEGER);"); // 23: aliveLastTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false this is DROP TABLE "SENSOR_DB", which fails if the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SENSOR_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SensorDB entity) {
        // A compiled statement keeps its bindings between executions. Clearing them first makes
        // every nullable field skipped below go in as NULL instead of carrying over the previous
        // entity's value.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL. ID is PRIMARY KEY NOT NULL, so that insert fails,
            // which means callers must assign the id first.
            stmt.bindString(1, id);
        }
        // The int address is widened to long for the INTEGER column.
        stmt.bindLong(2, entity.getAddress());
        // No null check here: NAME is NOT NULL, so every entity needs a name before it is written.
        stmt.bindString(3, entity.getName());
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
 
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(6, lastTime);
        }
        // Floats are widened to double for the REAL columns and read back with getFloat; for
        // example 1.5f returns as 1.5f.
        stmt.bindDouble(7, entity.getAX_max());
        stmt.bindDouble(8, entity.getAY_max());
        stmt.bindDouble(9, entity.getAZ_max());
        stmt.bindDouble(10, entity.getVX_max());
        stmt.bindDouble(11, entity.getVY_max());
        stmt.bindDouble(12, entity.getVZ_max());
 
        Integer sX_max = entity.getSX_max();
        if (sX_max != null) {
            stmt.bindLong(13, sX_max);
        }
 
        Integer sY_max = entity.getSY_max();
        if (sY_max != null) {
            stmt.bindLong(14, sY_max);
        }
 
        Integer sZ_max = entity.getSZ_max();
        if (sZ_max != null) {
            stmt.bindLong(15, sZ_max);
        }
        stmt.bindDouble(16, entity.getTem_max());
        stmt.bindDouble(17, entity.getBattery_max());
 
        Boolean isLowBWarn = entity.getIsLowBWarn();
        if (isLowBWarn != null) {
            // true is stored as 1 and false as 0; readEntity treats any nonzero value as true.
            stmt.bindLong(18, isLowBWarn ? 1L: 0L);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(19, type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(20, version);
        }
 
        String expandType = entity.getExpandType();
        if (expandType != null) {
            stmt.bindString(21, expandType);
        }
 
        Integer aliveV = entity.getAliveV();
        if (aliveV != null) {
            stmt.bindLong(22, aliveV);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(23, fType);
        }
 
        Long aliveLastTime = entity.getAliveLastTime();
        if (aliveLastTime != null) {
            // Index 24 is ordinal 23 plus one, because statement parameters are 1-based while
            // cursor columns are 0-based.
            stmt.bindLong(24, aliveLastTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SensorDB entity) {
        // Line-for-line copy of the DatabaseStatement overload above for Android's raw
        // SQLiteStatement; any change to one must be mirrored in the other or the two write paths
        // will store different rows.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getAddress());
        stmt.bindString(3, entity.getName());
 
        String iconUrl = entity.getIconUrl();
        if (iconUrl != null) {
            stmt.bindString(4, iconUrl);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(5, groupName);
        }
 
        Long lastTime = entity.getLastTime();
        if (lastTime != null) {
            stmt.bindLong(6, lastTime);
        }
        stmt.bindDouble(7, entity.getAX_max());
        stmt.bindDouble(8, entity.getAY_max());
        stmt.bindDouble(9, entity.getAZ_max());
        stmt.bindDouble(10, entity.getVX_max());
        stmt.bindDouble(11, entity.getVY_max());
        stmt.bindDouble(12, entity.getVZ_max());
 
        Integer sX_max = entity.getSX_max();
        if (sX_max != null) {
            stmt.bindLong(13, sX_max);
        }
 
        Integer sY_max = entity.getSY_max();
        if (sY_max != null) {
            stmt.bindLong(14, sY_max);
        }
 
        Integer sZ_max = entity.getSZ_max();
        if (sZ_max != null) {
            stmt.bindLong(15, sZ_max);
        }
        stmt.bindDouble(16, entity.getTem_max());
        stmt.bindDouble(17, entity.getBattery_max());
 
        Boolean isLowBWarn = entity.getIsLowBWarn();
        if (isLowBWarn != null) {
            stmt.bindLong(18, isLowBWarn ? 1L: 0L);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(19, type);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(20, version);
        }
 
        String expandType = entity.getExpandType();
        if (expandType != null) {
            stmt.bindString(21, expandType);
        }
 
        Integer aliveV = entity.getAliveV();
        if (aliveV != null) {
            stmt.bindLong(22, aliveV);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(23, fType);
        }
 
        Long aliveLastTime = entity.getAliveLastTime();
        if (aliveLastTime != null) {
            stmt.bindLong(24, aliveLastTime);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(SensorDB entity, long rowId) {
        // rowId is ignored because the key is the text ID the entity already carries; SQLite's
        // internal rowid plays no part in identifying rows.
        return entity.getId();
    }

    @Override
    public String getKey(SensorDB entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(SensorDB entity) {
        // An entity counts as keyed only once its id is set; a null entity is not handled here.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class to refill an existing SensorDB in place, which uses
        // the setter-based readEntity overload below.
        return true;
    }
    
    @Override
    public SensorDB readEntity(Cursor cursor, int offset) {
        // offset is where this table's columns start in the cursor (non-zero when other columns
        // come first). The arguments are positional and must follow the SensorDB constructor's
        // parameter order. Nullable columns are tested with isNull first, because getInt, getLong
        // and getFloat would otherwise report NULL as a number.
        SensorDB entity = new SensorDB( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.getInt(offset + 1), // address
            cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // iconUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // groupName
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // lastTime
            cursor.getFloat(offset + 6), // aX_max
            cursor.getFloat(offset + 7), // aY_max
            cursor.getFloat(offset + 8), // aZ_max
            cursor.getFloat(offset + 9), // vX_max
            cursor.getFloat(offset + 10), // vY_max
            cursor.getFloat(offset + 11), // vZ_max
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // sX_max
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // sY_max
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // sZ_max
            cursor.getFloat(offset + 15), // tem_max
            cursor.getFloat(offset + 16), // battery_max
            cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0, // isLowBWarn
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // version
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // expandType
            cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21), // aliveV
            cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22), // fType
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23) // aliveLastTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SensorDB entity, int offset) {
        // Fills an existing instance with the same column mapping as the constructor-based
        // overload, so both must stay in step.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setAddress(cursor.getInt(offset + 1));
        // Read without an isNull check because NAME is NOT NULL.
        entity.setName(cursor.getString(offset + 2));
        entity.setIconUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setGroupName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastTime(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setAX_max(cursor.getFloat(offset + 6));
        entity.setAY_max(cursor.getFloat(offset + 7));
        entity.setAZ_max(cursor.getFloat(offset + 8));
        entity.setVX_max(cursor.getFloat(offset + 9));
        entity.setVY_max(cursor.getFloat(offset + 10));
        entity.setVZ_max(cursor.getFloat(offset + 11));
        entity.setSX_max(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setSY_max(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setSZ_max(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setTem_max(cursor.getFloat(offset + 15));
        entity.setBattery_max(cursor.getFloat(offset + 16));
        // Read as a short and compared with zero, so stored 1 gives true, 0 gives false and NULL
        // gives null.
        entity.setIsLowBWarn(cursor.isNull(offset + 17) ? null : cursor.getShort(offset + 17) != 0);
        entity.setType(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setVersion(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setExpandType(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAliveV(cursor.isNull(offset + 21) ? null : cursor.getInt(offset + 21));
        entity.setFType(cursor.isNull(offset + 22) ? null : cursor.getInt(offset + 22));
        entity.setAliveLastTime(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this table's columns; with offset 3, for example, the ID is read
        // from cursor column 3.
        int i = offset + 0;
        return cursor.isNull(i) ? null : cursor.getString(i);
    }   
    

}
