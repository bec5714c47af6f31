/*
 * Maps ServiceDB objects to and from rows of the SQLite table SERVICE_DB through greenDAO's
 * AbstractDao, keyed by a Long row id. createTable and dropTable manage the schema, and the
 * Properties descriptors name its 29 columns. The two bindValues methods copy an entity's fields
 * into an insert or update statement, while readKey and the two readEntity methods rebuild keys
 * and objects from a cursor row. Column order is the shared contract: a Property's ordinal equals
 * the cursor offset used when reading and is one less than the 1-based parameter index used when
 * binding. Adding, removing or reordering a column therefore means changing createTable,
 * Properties, both bindValues methods and both readEntity methods together.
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
 * DAO for table "SERVICE_DB".
*/
public class ServiceDBDao extends AbstractDao<ServiceDB, Long> {

    /**
     * Table name used by AbstractDao; createTable and dropTable repeat the same quoted literal in
     * their SQL, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "SERVICE_DB";

    /**
     * Properties of entity ServiceDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only descriptor with the primary-key flag (fourth argument) set to
         * true, and it maps to the column _id rather than an upper-case name, matching the INTEGER
         * PRIMARY KEY column that createTable declares.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each descriptor gives the ordinal, the Java type, the entity field name, the primary-key
         * flag and the column name. QueryBuilder conditions built from them refer to the column
         * name, so Properties.UserId.eq(5L) filters on USER_ID.
         */
        public final static Property ImagePaths = new Property(1, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property CloudId = new Property(5, Long.class, "cloudId", false, "CLOUD_ID");
        public final static Property AreaId = new Property(6, Long.class, "areaId", false, "AREA_ID");
        public final static Property AreaName = new Property(7, String.class, "areaName", false, "AREA_NAME");
        public final static Property CompanyId = new Property(8, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(9, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property ContentJson = new Property(10, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property CreatedUser = new Property(11, Long.class, "createdUser", false, "CREATED_USER");
        public final static Property CreateName = new Property(12, String.class, "createName", false, "CREATE_NAME");
        /**
         * CreatedTime is a String stored as TEXT, unlike the Long CreateTime at ordinal 2. They
         * are two separate columns and nothing in this DAO converts one into the other.
         */
        public final static Property CreatedTime = new Property(13, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property EquipmentId = new Property(14, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(15, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        /**
         * File1 to File3 (TEXT) and Img1FileId to Img3FileId (INTEGER) are six independent
         * columns; nothing here links a file string to an image id.
         */
        public final static Property File1 = new Property(16, String.class, "file1", false, "FILE1");
        public final static Property File2 = new Property(17, String.class, "file2", false, "FILE2");
        public final static Property File3 = new Property(18, String.class, "file3", false, "FILE3");
        public final static Property Img1FileId = new Property(19, Long.class, "img1FileId", false, "IMG1_FILE_ID");
        public final static Property Img2FileId = new Property(20, Long.class, "img2FileId", false, "IMG2_FILE_ID");
        public final static Property Img3FileId = new Property(21, Long.class, "img3FileId", false, "IMG3_FILE_ID");
        public final static Property Remark = new Property(22, String.class, "remark", false, "REMARK");
        /**
         * Status and UpkeepLevel are the only Integer properties. Both live in INTEGER columns,
         * are bound with bindLong and are read back with getInt.
         */
        public final static Property Status = new Property(23, Integer.class, "status", false, "STATUS");
        public final static Property UpkeepHandleId = new Property(24, Long.class, "upkeepHandleId", false, "UPKEEP_HANDLE_ID");
        public final static Property UpkeepLevel = new Property(25, Integer.class, "upkeepLevel", false, "UPKEEP_LEVEL");
        public final static Property UpkeepName = new Property(26, String.class, "upkeepName", false, "UPKEEP_NAME");
        public final static Property UpkeepSn = new Property(27, String.class, "upkeepSn", false, "UPKEEP_SN");
        public final static Property UpkeepUserName = new Property(28, String.class, "upkeepUserName", false, "UPKEEP_USER_NAME");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no DaoSession passed to AbstractDao.
     */
    public ServiceDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Session-aware variant: the DaoSession is handed to AbstractDao together with the config.
     */
    public ServiceDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement reads CREATE TABLE IF NOT EXISTS "SERVICE_DB"
        // (...), which does nothing when the table already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Each column's SQL type matches the Java type of the same-numbered Property: String
        // becomes TEXT, and Long or Integer becomes INTEGER. No column is NOT NULL, so any field
        // may be stored as NULL. AUTOINCREMENT on _id makes SQLite hand out row ids that are not
        // reused after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_PATHS\" TEXT," + // 1: imagePaths
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER," + // 3: updateTime
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"CLOUD_ID\" INTEGER," + // 5: cloudId
                "\"AREA_ID\" INTEGER," + // 6: areaId
                "\"AREA_NAME\" TEXT," + // 7: areaName
                "\"COMPANY_ID\" INTEGER," + // 8: companyId
                "\"COMPANY_NAME\" TEXT," + // 9: companyName
                "\"CONTENT_JSON\" TEXT," + // 10: contentJson
                "\"CREATED_USER\" INTEGER," + // 11: createdUser
                "\"CREATE_NAME\" TEXT," + // 12: createName
                "\"CREATED_TIME\" TEXT," + // 13: createdTime
                "\"EQUIPMENT_ID\" INTEGER," + // 14: equipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 15: equipmentName
                "\"FILE1\" TEXT," + // 16: file1
                "\"FILE2\" TEXT," + // 17: file2
                "\"FILE3\" TEXT," + // 18: file3
                "\"IMG1_FILE_ID\" INTEGER," + // 19: img1FileId
                "\"IMG2_FILE_ID\" INTEGER," + // 20: img2FileId
                "\"IMG3_FILE_ID\" INTEGER," + // 21: img3FileId
                "\"REMARK\" TEXT," + // 22: remark
                "\"STATUS\" INTEGER," + // 23: status
                "\"UPKEEP_HANDLE_ID\" INTEGER," + // 24: upkeepHandleId
                "\"UPKEEP_LEVEL\" INTEGER," + // 25: upkeepLevel
                "\"UPKEEP_NAME\" TEXT," + // 26: upkeepName
                "\"UPKEEP_SN\" TEXT," + // 27: upkeepSn
                "\"UPKEEP_USER_NAME\" TEXT);"); // 28: upkeepUserName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false, dropping a table that is absent makes execSQL fail rather than
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceDB entity) {
        // Statements can be reused across entities, and a null field is skipped below rather than
        // bound. Without this clear, a skipped parameter would keep the value bound for the
        // previous entity instead of becoming NULL.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so each field binds at its Property ordinal plus one. A
        // null id leaves parameter 1 NULL, which lets SQLite assign the row id on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(2, imagePaths);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(6, cloudId);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(7, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(8, areaName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(9, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(10, companyName);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(11, contentJson);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(12, createdUser);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(13, createName);
        }
 
        // createdTime goes through bindString because its column is TEXT, while createTime above
        // uses bindLong for its INTEGER column.
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(14, createdTime);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(15, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(16, equipmentName);
        }
 
        String file1 = entity.getFile1();
        if (file1 != null) {
            stmt.bindString(17, file1);
        }
 
        String file2 = entity.getFile2();
        if (file2 != null) {
            stmt.bindString(18, file2);
        }
 
        String file3 = entity.getFile3();
        if (file3 != null) {
            stmt.bindString(19, file3);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(20, img1FileId);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(21, img2FileId);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(22, img3FileId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(23, remark);
        }
 
        // The Integer is widened to long for bindLong. For example, status 3 is bound as 3L at
        // parameter 24, which is ordinal 23 plus one.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(24, status);
        }
 
        Long upkeepHandleId = entity.getUpkeepHandleId();
        if (upkeepHandleId != null) {
            stmt.bindLong(25, upkeepHandleId);
        }
 
        Integer upkeepLevel = entity.getUpkeepLevel();
        if (upkeepLevel != null) {
            stmt.bindLong(26, upkeepLevel);
        }
 
        String upkeepName = entity.getUpkeepName();
        if (upkeepName != null) {
            stmt.bindString(27, upkeepName);
        }
 
        String upkeepSn = entity.getUpkeepSn();
        if (upkeepSn != null) {
            stmt.bindString(28, upkeepSn);
        }
 
        String upkeepUserName = entity.getUpkeepUserName();
        if (upkeepUserName != null) {
            // Parameter 29 is the last one, matching ordinal 28 and the 29 columns in createTable;
            // an extra column would need a parameter 30 here and in the other overload.
            stmt.bindString(29, upkeepUserName);
        }
    }

    /**
     * Performs the same binding as the DatabaseStatement overload, but against Android's
     * SQLiteStatement. Both overloads must use identical indexes and null checks, or rows written
     * through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceDB entity) {
        // Cleared for the same reason as in the DatabaseStatement overload: skipped null fields
        // must end up NULL rather than keep earlier bindings.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(2, imagePaths);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(3, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(4, updateTime);
        }
 
        Long userId = entity.getUserId();
        if (userId != null) {
            stmt.bindLong(5, userId);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(6, cloudId);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(7, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(8, areaName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(9, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(10, companyName);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(11, contentJson);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(12, createdUser);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(13, createName);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(14, createdTime);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(15, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(16, equipmentName);
        }
 
        String file1 = entity.getFile1();
        if (file1 != null) {
            stmt.bindString(17, file1);
        }
 
        String file2 = entity.getFile2();
        if (file2 != null) {
            stmt.bindString(18, file2);
        }
 
        String file3 = entity.getFile3();
        if (file3 != null) {
            stmt.bindString(19, file3);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(20, img1FileId);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(21, img2FileId);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(22, img3FileId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(23, remark);
        }
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(24, status);
        }
 
        Long upkeepHandleId = entity.getUpkeepHandleId();
        if (upkeepHandleId != null) {
            stmt.bindLong(25, upkeepHandleId);
        }
 
        Integer upkeepLevel = entity.getUpkeepLevel();
        if (upkeepLevel != null) {
            stmt.bindLong(26, upkeepLevel);
        }
 
        String upkeepName = entity.getUpkeepName();
        if (upkeepName != null) {
            stmt.bindString(27, upkeepName);
        }
 
        String upkeepSn = entity.getUpkeepSn();
        if (upkeepSn != null) {
            stmt.bindString(28, upkeepSn);
        }
 
        String upkeepUserName = entity.getUpkeepUserName();
        if (upkeepUserName != null) {
            stmt.bindString(29, upkeepUserName);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key at offset + 0. The offset lets the same code work when this entity's
        // columns start partway into a wider cursor row. The isNull check turns SQL NULL into a
        // Java null instead of a primitive number from getLong.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * @inheritdoc
     */
    @Override
    public ServiceDB readEntity(Cursor cursor, int offset) {
        // Cursor column offset + n becomes constructor argument n + 1, so this order must match
        // ServiceDB's constructor parameter order exactly. Neighbouring Long and String parameters
        // repeat, so a swap would still compile but put values in the wrong fields. For example,
        // with offset 0 column 7 becomes areaName; if 29 columns of another entity come first,
        // areaName is read from column 36.
        ServiceDB entity = new ServiceDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagePaths
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // cloudId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // areaId
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // areaName
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // companyId
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // companyName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // contentJson
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // createdUser
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // createdTime
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // equipmentId
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // equipmentName
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // file1
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // file2
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // file3
            cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19), // img1FileId
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // img2FileId
            cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21), // img3FileId
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // remark
            cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23), // status
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // upkeepHandleId
            cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25), // upkeepLevel
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // upkeepName
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // upkeepSn
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // upkeepUserName
        );
        return entity;
    }
     
    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, ServiceDB entity, int offset) {
        // Overwrites every field of an existing instance, using the same offsets as the
        // constructor path. A NULL column resets its field to null rather than leaving the old
        // value in place.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePaths(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCloudId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setAreaId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setAreaName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCompanyId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setCompanyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setContentJson(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatedUser(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreateName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatedTime(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setEquipmentId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        entity.setEquipmentName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFile1(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setFile2(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setFile3(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setImg1FileId(cursor.isNull(offset + 19) ? null : cursor.getLong(offset + 19));
        entity.setImg2FileId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setImg3FileId(cursor.isNull(offset + 21) ? null : cursor.getLong(offset + 21));
        entity.setRemark(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        // getInt matches the Integer setter for status, just as the Long columns use getLong for
        // their Long setters.
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setUpkeepHandleId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setUpkeepLevel(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setUpkeepName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUpkeepSn(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUpkeepUserName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
     }
    
    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(ServiceDB entity, long rowId) {
        // Stores the SQLite row id as the entity's id after an insert, so later updates or deletes
        // of the same object find its row. For example, the first insert into a freshly created
        // table gets rowId 1, and getId then returns 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(ServiceDB entity) {
        // Tolerates null: a null entity yields a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override    
    public boolean hasKey(ServiceDB entity) {
        // Unlike getKey, this dereferences entity, so callers must pass a non-null object. An
        // entity that has not been inserted and has no id set reports false.
        return entity.getId() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks ServiceDB entities as ones the DAO may modify in place, which
        // AbstractDao checks before writing the generated id back through updateKeyAfterInsert.
        return true;
    }
    
}
