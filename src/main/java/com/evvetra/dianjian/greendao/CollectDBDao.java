/*
 * Maps CollectDB entities to rows of the COLLECT_DB SQLite table for greenDAO. createTable and
 * dropTable manage the table schema, the two bindValues methods copy an entity's fields into an
 * insert or update statement, and readKey and readEntity rebuild entities from a cursor. All of
 * them rely on one fixed column order, from _id at position 0 to ISO_LEVEL at 18. That order is
 * shared by Properties, the CREATE TABLE text, the bind indices (position plus one) and the cursor
 * offsets, so a column added or moved must change in all four places. After an insert, the
 * generated row id is written back into the entity as its key.
 */
package com.evvetra.dianjian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CollectDBDao extends AbstractDao<CollectDB, Long> {

    /**
     * Same name as the quoted table name in the createTable and dropTable SQL.
     */
    public static final String TABLENAME = "COLLECT_DB";

    /**
     * Properties of entity CollectDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each property's ordinal equals its cursor offset and is one less than its bind index.
         * For example, Mac has ordinal 1, is read at offset+1 and is bound at index 2.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Mac = new Property(1, String.class, "mac", false, "MAC");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Mode = new Property(3, Integer.class, "mode", false, "MODE");
        public final static Property CollectTimeLen = new Property(4, Integer.class, "collectTimeLen", false, "COLLECT_TIME_LEN");
        public final static Property ImgPath = new Property(5, String.class, "imgPath", false, "IMG_PATH");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        /**
         * CollectTimes, CollectSpace and CollectState are declared with primitive int, matching
         * the NOT NULL columns in createTable. The other non-key properties use wrapper types or
         * String and may hold null.
         */
        public final static Property CollectTimes = new Property(7, int.class, "collectTimes", false, "COLLECT_TIMES");
        public final static Property Remarks = new Property(8, String.class, "remarks", false, "REMARKS");
        public final static Property CollectSpace = new Property(9, int.class, "collectSpace", false, "COLLECT_SPACE");
        public final static Property CollectState = new Property(10, int.class, "collectState", false, "COLLECT_STATE");
        public final static Property ServerColelctID = new Property(11, Integer.class, "serverColelctID", false, "SERVER_COLELCT_ID");
        public final static Property IsUpdate = new Property(12, Integer.class, "isUpdate", false, "IS_UPDATE");
        public final static Property DataUpload = new Property(13, Integer.class, "dataUpload", false, "DATA_UPLOAD");
        public final static Property FType = new Property(14, Integer.class, "fType", false, "F_TYPE");
        public final static Property IsoType = new Property(15, String.class, "isoType", false, "ISO_TYPE");
        public final static Property DeviceType = new Property(16, Integer.class, "deviceType", false, "DEVICE_TYPE");
        public final static Property DeviceConn = new Property(17, Integer.class, "deviceConn", false, "DEVICE_CONN");
        public final static Property IsoLevel = new Property(18, Integer.class, "isoLevel", false, "ISO_LEVEL");
    }


    public CollectDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Ties the DAO to the DaoSession that owns it.
     */
    public CollectDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when COLLECT_DB already exists. With false, an existing table makes execSQL fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY AUTOINCREMENT, so SQLite assigns it when an insert leaves it
        // NULL. NAME, COLLECT_TIMES, COLLECT_SPACE and COLLECT_STATE reject NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"COLLECT_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"MAC\" TEXT," + // 1: mac
                "\"NAME\" TEXT NOT NULL ," + // 2: name
                "\"MODE\" INTEGER," + // 3: mode
                "\"COLLECT_TIME_LEN\" INTEGER," + // 4: collectTimeLen
                "\"IMG_PATH\" TEXT," + // 5: imgPath
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"COLLECT_TIMES\" INTEGER NOT NULL ," + // 7: collectTimes
                "\"REMARKS\" TEXT," + // 8: remarks
                "\"COLLECT_SPACE\" INTEGER NOT NULL ," + // 9: collectSpace
                "\"COLLECT_STATE\" INTEGER NOT NULL ," + // 10: collectState
                "\"SERVER_COLELCT_ID\" INTEGER," + // 11: serverColelctID
                "\"IS_UPDATE\" INTEGER," + // 12: isUpdate
                "\"DATA_UPLOAD\" INTEGER," + // 13: dataUpload
                "\"F_TYPE\" INTEGER," + // 14: fType
                "\"ISO_TYPE\" TEXT," + // 15: isoType
                "\"DEVICE_TYPE\" INTEGER," + // 16: deviceType
                "\"DEVICE_CONN\" INTEGER," + // 17: deviceConn
                "\"ISO_LEVEL\" INTEGER);"); // 18: isoLevel
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that does not exist is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"COLLECT_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CollectDB entity) {
        // Clears earlier values so that a null field leaves its parameter NULL, instead of keeping
        // the value bound for a previous entity when the statement is reused.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so on insert SQLite generates a new key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        // Name is bound without a null check and its column is NOT NULL, so the entity must carry
        // a name before insert or update.
        stmt.bindString(3, entity.getName());
 
        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(4, mode);
        }
 
        Integer collectTimeLen = entity.getCollectTimeLen();
        if (collectTimeLen != null) {
            stmt.bindLong(5, collectTimeLen);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
        // collectTimes, collectSpace and collectState are int properties, so they are bound with
        // no null check.
        stmt.bindLong(8, entity.getCollectTimes());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }
        stmt.bindLong(10, entity.getCollectSpace());
        stmt.bindLong(11, entity.getCollectState());
 
        Integer serverColelctID = entity.getServerColelctID();
        if (serverColelctID != null) {
            stmt.bindLong(12, serverColelctID);
        }
 
        Integer isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindLong(13, isUpdate);
        }
 
        Integer dataUpload = entity.getDataUpload();
        if (dataUpload != null) {
            stmt.bindLong(14, dataUpload);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(15, fType);
        }
 
        String isoType = entity.getIsoType();
        if (isoType != null) {
            stmt.bindString(16, isoType);
        }
 
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(17, deviceType);
        }
 
        Integer deviceConn = entity.getDeviceConn();
        if (deviceConn != null) {
            stmt.bindLong(18, deviceConn);
        }
 
        Integer isoLevel = entity.getIsoLevel();
        if (isoLevel != null) {
            // isoLevel, ordinal 18, goes to index 19, the last placeholder of the 19 columns.
            stmt.bindLong(19, isoLevel);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CollectDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String mac = entity.getMac();
        if (mac != null) {
            stmt.bindString(2, mac);
        }
        stmt.bindString(3, entity.getName());
 
        Integer mode = entity.getMode();
        if (mode != null) {
            stmt.bindLong(4, mode);
        }
 
        Integer collectTimeLen = entity.getCollectTimeLen();
        if (collectTimeLen != null) {
            stmt.bindLong(5, collectTimeLen);
        }
 
        String imgPath = entity.getImgPath();
        if (imgPath != null) {
            stmt.bindString(6, imgPath);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
        stmt.bindLong(8, entity.getCollectTimes());
 
        String remarks = entity.getRemarks();
        if (remarks != null) {
            stmt.bindString(9, remarks);
        }
        stmt.bindLong(10, entity.getCollectSpace());
        stmt.bindLong(11, entity.getCollectState());
 
        Integer serverColelctID = entity.getServerColelctID();
        if (serverColelctID != null) {
            stmt.bindLong(12, serverColelctID);
        }
 
        Integer isUpdate = entity.getIsUpdate();
        if (isUpdate != null) {
            stmt.bindLong(13, isUpdate);
        }
 
        Integer dataUpload = entity.getDataUpload();
        if (dataUpload != null) {
            stmt.bindLong(14, dataUpload);
        }
 
        Integer fType = entity.getFType();
        if (fType != null) {
            stmt.bindLong(15, fType);
        }
 
        String isoType = entity.getIsoType();
        if (isoType != null) {
            stmt.bindString(16, isoType);
        }
 
        Integer deviceType = entity.getDeviceType();
        if (deviceType != null) {
            stmt.bindLong(17, deviceType);
        }
 
        Integer deviceConn = entity.getDeviceConn();
        if (deviceConn != null) {
            stmt.bindLong(18, deviceConn);
        }
 
        Integer isoLevel = entity.getIsoLevel();
        if (isoLevel != null) {
            stmt.bindLong(19, isoLevel);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the key sits at
        // offset+0. A NULL _id yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CollectDB readEntity(Cursor cursor, int offset) {
        // Builds a new CollectDB through its all-fields constructor, whose parameter order must
        // match the column order. Nullable columns are checked with isNull so NULL becomes null
        // rather than 0. Name and the three int columns are read directly because the schema
        // forbids NULL in them.
        CollectDB entity = new CollectDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mac
            cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // mode
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // collectTimeLen
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // imgPath
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.getInt(offset + 7), // collectTimes
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // remarks
            cursor.getInt(offset + 9), // collectSpace
            cursor.getInt(offset + 10), // collectState
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // serverColelctID
            cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12), // isUpdate
            cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13), // dataUpload
            cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14), // fType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // isoType
            cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16), // deviceType
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // deviceConn
            cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18) // isoLevel
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CollectDB entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null handling as the
        // constructing readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMac(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setMode(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCollectTimeLen(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setImgPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setCollectTimes(cursor.getInt(offset + 7));
        entity.setRemarks(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCollectSpace(cursor.getInt(offset + 9));
        entity.setCollectState(cursor.getInt(offset + 10));
        entity.setServerColelctID(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setIsUpdate(cursor.isNull(offset + 12) ? null : cursor.getInt(offset + 12));
        entity.setDataUpload(cursor.isNull(offset + 13) ? null : cursor.getInt(offset + 13));
        entity.setFType(cursor.isNull(offset + 14) ? null : cursor.getInt(offset + 14));
        entity.setIsoType(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeviceType(cursor.isNull(offset + 16) ? null : cursor.getInt(offset + 16));
        entity.setDeviceConn(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setIsoLevel(cursor.isNull(offset + 18) ? null : cursor.getInt(offset + 18));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CollectDB entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY it is SQLite's row id, so the rowId from the
        // insert is the entity's new key. Storing it lets later update and hasKey calls treat the
        // entity as persisted.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CollectDB entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CollectDB entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null. An entity whose id
        // is null counts as not yet stored.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows update() on these entities, which the edit methods in
        // CollectHelper call.
        return true;
    }
    
}
