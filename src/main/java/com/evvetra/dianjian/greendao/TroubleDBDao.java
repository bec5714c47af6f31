/*
 * Maps TroubleDB objects to rows of the SQLite table TROUBLE_DB through greenDAO's AbstractDao,
 * with the Long id as key. Each of the 31 fields has one fixed ordinal, 0 to 30. That ordinal
 * links the Properties constants, the column order in createTable, the statement parameter index
 * (ordinal plus one) in both bindValues methods and the cursor column (offset plus ordinal) in
 * both readEntity methods. On insert the base class fills a statement through bindValues and
 * passes the new rowid to updateKeyAfterInsert. On query it turns rows back into entities through
 * readKey and readEntity.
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
 * DAO for table "TROUBLE_DB".
*/
public class TroubleDBDao extends AbstractDao<TroubleDB, Long> {

    /**
     * Name of the table. createTable and dropTable write the same name as a literal instead of
     * reading this constant, so a rename must change all three places.
     */
    public static final String TABLENAME = "TROUBLE_DB";

    /**
     * Properties of entity TroubleDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes the ordinal, the Java type, the entity field name, whether it is the
         * primary key, and the column name. Id is the only key property and maps to the column
         * "_id". The ordinals must stay equal to the column positions in createTable and to the
         * offsets read in readEntity, or queries built from these constants would address the
         * wrong column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagePaths = new Property(1, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property EquipmentId = new Property(5, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(6, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        public final static Property InspectTaskId = new Property(7, Long.class, "inspectTaskId", false, "INSPECT_TASK_ID");
        public final static Property CloudId = new Property(8, Long.class, "cloudId", false, "CLOUD_ID");
        public final static Property AreaId = new Property(9, Long.class, "areaId", false, "AREA_ID");
        public final static Property AreaName = new Property(10, String.class, "areaName", false, "AREA_NAME");
        public final static Property CompanyId = new Property(11, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(12, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CreatedUser = new Property(13, Long.class, "createdUser", false, "CREATED_USER");
        public final static Property CreatedUserName = new Property(14, String.class, "createdUserName", false, "CREATED_USER_NAME");
        public final static Property DangerDesc = new Property(15, String.class, "dangerDesc", false, "DANGER_DESC");
        public final static Property DangerHandleId = new Property(16, Long.class, "dangerHandleId", false, "DANGER_HANDLE_ID");
        /**
         * DangerLevel is the only Integer property. It is stored in an INTEGER column like the
         * Long ones, written with bindLong and read back with getInt.
         */
        public final static Property DangerLevel = new Property(17, Integer.class, "dangerLevel", false, "DANGER_LEVEL");
        public final static Property DangerLibName = new Property(18, String.class, "dangerLibName", false, "DANGER_LIB_NAME");
        public final static Property DangerLibSn = new Property(19, String.class, "dangerLibSn", false, "DANGER_LIB_SN");
        public final static Property DangerLibId = new Property(20, Long.class, "dangerLibId", false, "DANGER_LIB_ID");
        public final static Property DangerName = new Property(21, String.class, "dangerName", false, "DANGER_NAME");
        public final static Property DangerReason = new Property(22, String.class, "dangerReason", false, "DANGER_REASON");
        public final static Property DangerSn = new Property(23, String.class, "dangerSn", false, "DANGER_SN");
        public final static Property DangerSolution = new Property(24, String.class, "dangerSolution", false, "DANGER_SOLUTION");
        /**
         * The three image slots each pair a Long file id with a String URL, at ordinals 25 to 30.
         * They are stored in columns separate from IMAGE_PATHS at ordinal 1.
         */
        public final static Property Img1FileId = new Property(25, Long.class, "img1FileId", false, "IMG1_FILE_ID");
        public final static Property Img1FileIdUrl = new Property(26, String.class, "img1FileIdUrl", false, "IMG1_FILE_ID_URL");
        public final static Property Img2FileId = new Property(27, Long.class, "img2FileId", false, "IMG2_FILE_ID");
        public final static Property Img2FileIdUrl = new Property(28, String.class, "img2FileIdUrl", false, "IMG2_FILE_ID_URL");
        public final static Property Img3FileId = new Property(29, Long.class, "img3FileId", false, "IMG3_FILE_ID");
        public final static Property Img3FileIdUrl = new Property(30, String.class, "img3FileIdUrl", false, "IMG3_FILE_ID_URL");
    }


    /**
     * Builds the DAO without a session; the base class takes the table and property metadata from
     * config.
     */
    public TroubleDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Like the other constructor, but also hands the DaoSession to the base class.
     */
    public TroubleDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "TROUBLE_DB" (...),
        // so running it on a database that already has the table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Long and Integer fields become INTEGER columns and String fields become TEXT. No column
        // has NOT NULL, so every field may be stored as NULL. AUTOINCREMENT on _id makes SQLite
        // assign a new rowid, never reused after deletes, whenever _id is inserted as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"TROUBLE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_PATHS\" TEXT," + // 1: imagePaths
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER," + // 3: updateTime
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"EQUIPMENT_ID\" INTEGER," + // 5: equipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 6: equipmentName
                "\"INSPECT_TASK_ID\" INTEGER," + // 7: inspectTaskId
                "\"CLOUD_ID\" INTEGER," + // 8: cloudId
                "\"AREA_ID\" INTEGER," + // 9: areaId
                "\"AREA_NAME\" TEXT," + // 10: areaName
                "\"COMPANY_ID\" INTEGER," + // 11: companyId
                "\"COMPANY_NAME\" TEXT," + // 12: companyName
                "\"CREATED_USER\" INTEGER," + // 13: createdUser
                "\"CREATED_USER_NAME\" TEXT," + // 14: createdUserName
                "\"DANGER_DESC\" TEXT," + // 15: dangerDesc
                "\"DANGER_HANDLE_ID\" INTEGER," + // 16: dangerHandleId
                "\"DANGER_LEVEL\" INTEGER," + // 17: dangerLevel
                "\"DANGER_LIB_NAME\" TEXT," + // 18: dangerLibName
                "\"DANGER_LIB_SN\" TEXT," + // 19: dangerLibSn
                "\"DANGER_LIB_ID\" INTEGER," + // 20: dangerLibId
                "\"DANGER_NAME\" TEXT," + // 21: dangerName
                "\"DANGER_REASON\" TEXT," + // 22: dangerReason
                "\"DANGER_SN\" TEXT," + // 23: dangerSn
                "\"DANGER_SOLUTION\" TEXT," + // 24: dangerSolution
                "\"IMG1_FILE_ID\" INTEGER," + // 25: img1FileId
                "\"IMG1_FILE_ID_URL\" TEXT," + // 26: img1FileIdUrl
                "\"IMG2_FILE_ID\" INTEGER," + // 27: img2FileId
                "\"IMG2_FILE_ID_URL\" TEXT," + // 28: img2FileIdUrl
                "\"IMG3_FILE_ID\" INTEGER," + // 29: img3FileId
                "\"IMG3_FILE_ID_URL\" TEXT);"); // 30: img3FileIdUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error; with true
        // the statement is skipped. Either way all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TROUBLE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills one insert or update statement from an entity. Parameter n receives the field with
     * ordinal n-1; for example areaId, ordinal 9, goes to parameter 10. Null fields are not bound
     * at all.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TroubleDB entity) {
        // Clearing first is what makes skipping null fields correct. The statement may be reused
        // for several entities, and after clearBindings every unbound parameter is NULL, so a null
        // field cannot carry over the value bound for the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then picks a new rowid for _id. A non-null
        // id is written as given, so an id already in the table conflicts with the primary key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(2, imagePaths);
        }
 
        // Times are stored as plain integers; this class neither converts nor checks their unit.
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
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(6, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(7, equipmentName);
        }
 
        Long inspectTaskId = entity.getInspectTaskId();
        if (inspectTaskId != null) {
            stmt.bindLong(8, inspectTaskId);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(9, cloudId);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(10, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(11, areaName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(12, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(13, companyName);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(14, createdUser);
        }
 
        String createdUserName = entity.getCreatedUserName();
        if (createdUserName != null) {
            stmt.bindString(15, createdUserName);
        }
 
        // Strings are bound unchanged. An empty string is stored as an empty TEXT value, which
        // stays distinct from NULL.
        String dangerDesc = entity.getDangerDesc();
        if (dangerDesc != null) {
            stmt.bindString(16, dangerDesc);
        }
 
        Long dangerHandleId = entity.getDangerHandleId();
        if (dangerHandleId != null) {
            stmt.bindLong(17, dangerHandleId);
        }
 
        Integer dangerLevel = entity.getDangerLevel();
        // The Integer is widened to long for bindLong; for example level 3 is bound as 3L.
        if (dangerLevel != null) {
            stmt.bindLong(18, dangerLevel);
        }
 
        String dangerLibName = entity.getDangerLibName();
        if (dangerLibName != null) {
            stmt.bindString(19, dangerLibName);
        }
 
        String dangerLibSn = entity.getDangerLibSn();
        if (dangerLibSn != null) {
            stmt.bindString(20, dangerLibSn);
        }
 
        Long dangerLibId = entity.getDangerLibId();
        if (dangerLibId != null) {
            stmt.bindLong(21, dangerLibId);
        }
 
        String dangerName = entity.getDangerName();
        if (dangerName != null) {
            stmt.bindString(22, dangerName);
        }
 
        String dangerReason = entity.getDangerReason();
        if (dangerReason != null) {
            stmt.bindString(23, dangerReason);
        }
 
        String dangerSn = entity.getDangerSn();
        if (dangerSn != null) {
            stmt.bindString(24, dangerSn);
        }
 
        String dangerSolution = entity.getDangerSolution();
        if (dangerSolution != null) {
            stmt.bindString(25, dangerSolution);
        }
 
        Long img1FileId = entity.getImg1FileId();
        // Each image slot is bound on its own, so slot 2 can hold values while slot 1 stays NULL.
        if (img1FileId != null) {
            stmt.bindLong(26, img1FileId);
        }
 
        String img1FileIdUrl = entity.getImg1FileIdUrl();
        if (img1FileIdUrl != null) {
            stmt.bindString(27, img1FileIdUrl);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(28, img2FileId);
        }
 
        String img2FileIdUrl = entity.getImg2FileIdUrl();
        if (img2FileIdUrl != null) {
            stmt.bindString(29, img2FileIdUrl);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(30, img3FileId);
        }
 
        // The last parameter is 31, matching the 31 columns of createTable. A new field needs a
        // new index here, in the other bindValues and in both readEntity methods.
        String img3FileIdUrl = entity.getImg3FileIdUrl();
        if (img3FileIdUrl != null) {
            stmt.bindString(31, img3FileIdUrl);
        }
    }

    /**
     * Same bindings as the DatabaseStatement version, for callers that pass a raw Android
     * SQLiteStatement. The two methods must keep the same fields in the same order with the same
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TroubleDB entity) {
        // Cleared for the same reason as in the other bindValues: unbound parameters must read as
        // NULL, not as the previous entity's values.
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
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(6, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(7, equipmentName);
        }
 
        Long inspectTaskId = entity.getInspectTaskId();
        if (inspectTaskId != null) {
            stmt.bindLong(8, inspectTaskId);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(9, cloudId);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(10, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(11, areaName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(12, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(13, companyName);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(14, createdUser);
        }
 
        String createdUserName = entity.getCreatedUserName();
        if (createdUserName != null) {
            stmt.bindString(15, createdUserName);
        }
 
        String dangerDesc = entity.getDangerDesc();
        if (dangerDesc != null) {
            stmt.bindString(16, dangerDesc);
        }
 
        Long dangerHandleId = entity.getDangerHandleId();
        if (dangerHandleId != null) {
            stmt.bindLong(17, dangerHandleId);
        }
 
        Integer dangerLevel = entity.getDangerLevel();
        if (dangerLevel != null) {
            stmt.bindLong(18, dangerLevel);
        }
 
        String dangerLibName = entity.getDangerLibName();
        if (dangerLibName != null) {
            stmt.bindString(19, dangerLibName);
        }
 
        String dangerLibSn = entity.getDangerLibSn();
        if (dangerLibSn != null) {
            stmt.bindString(20, dangerLibSn);
        }
 
        Long dangerLibId = entity.getDangerLibId();
        if (dangerLibId != null) {
            stmt.bindLong(21, dangerLibId);
        }
 
        String dangerName = entity.getDangerName();
        if (dangerName != null) {
            stmt.bindString(22, dangerName);
        }
 
        String dangerReason = entity.getDangerReason();
        if (dangerReason != null) {
            stmt.bindString(23, dangerReason);
        }
 
        String dangerSn = entity.getDangerSn();
        if (dangerSn != null) {
            stmt.bindString(24, dangerSn);
        }
 
        String dangerSolution = entity.getDangerSolution();
        if (dangerSolution != null) {
            stmt.bindString(25, dangerSolution);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(26, img1FileId);
        }
 
        String img1FileIdUrl = entity.getImg1FileIdUrl();
        if (img1FileIdUrl != null) {
            stmt.bindString(27, img1FileIdUrl);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(28, img2FileId);
        }
 
        String img2FileIdUrl = entity.getImg2FileIdUrl();
        if (img2FileIdUrl != null) {
            stmt.bindString(29, img2FileIdUrl);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(30, img3FileId);
        }
 
        String img3FileIdUrl = entity.getImg3FileIdUrl();
        if (img3FileIdUrl != null) {
            stmt.bindString(31, img3FileIdUrl);
        }
    }

    /**
     * Reads only the key column, at the same offset readEntity uses for id. The isNull check turns
     * a NULL _id into null instead of a value produced by getLong.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TroubleDB readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so table column k is read at
        // offset + k. With offset 0 dangerLevel comes from column 17; with offset 5, when five
        // other columns come first in the row, it comes from column 22. Each column is tested with
        // isNull so SQL NULL becomes a Java null. The values are passed to the TroubleDB
        // constructor in ordinal order.
        TroubleDB entity = new TroubleDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagePaths
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // equipmentId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // equipmentName
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // inspectTaskId
            cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8), // cloudId
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // areaId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // areaName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // companyId
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // companyName
            cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13), // createdUser
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // createdUserName
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // dangerDesc
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // dangerHandleId
            cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17), // dangerLevel
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // dangerLibName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dangerLibSn
            cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20), // dangerLibId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // dangerName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dangerReason
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // dangerSn
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // dangerSolution
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // img1FileId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // img1FileIdUrl
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // img2FileId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // img2FileIdUrl
            cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29), // img3FileId
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // img3FileIdUrl
        );
        // A new object is built on every call; nothing here reuses an existing instance.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TroubleDB entity, int offset) {
        // Overwrites every field of an existing entity in place, id included, using the same
        // offset rule as the constructing version. A field whose column is NULL is set to null,
        // not left at its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePaths(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setEquipmentId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setEquipmentName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setInspectTaskId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setCloudId(cursor.isNull(offset + 8) ? null : cursor.getLong(offset + 8));
        entity.setAreaId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setAreaName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCompanyId(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCompanyName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCreatedUser(cursor.isNull(offset + 13) ? null : cursor.getLong(offset + 13));
        entity.setCreatedUserName(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDangerDesc(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDangerHandleId(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setDangerLevel(cursor.isNull(offset + 17) ? null : cursor.getInt(offset + 17));
        entity.setDangerLibName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDangerLibSn(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDangerLibId(cursor.isNull(offset + 20) ? null : cursor.getLong(offset + 20));
        entity.setDangerName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDangerReason(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setDangerSn(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDangerSolution(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setImg1FileId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setImg1FileIdUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImg2FileId(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setImg2FileIdUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setImg3FileId(cursor.isNull(offset + 29) ? null : cursor.getLong(offset + 29));
        entity.setImg3FileIdUrl(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TroubleDB entity, long rowId) {
        // Receives the rowid SQLite reported for the insert, which for an INTEGER PRIMARY KEY
        // column is the new row's _id. For example, an entity inserted with a null id into a table
        // whose highest id ever used is 41 gets id 42 here, and 42 is returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the entity's id, or null when the entity itself is null.
     */
    @Override
    public Long getKey(TroubleDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * True once the entity has an id, whether the caller set it or updateKeyAfterInsert filled it
     * in. An entity built with a null id reports false until it is inserted.
     */
    @Override
    public boolean hasKey(TroubleDB entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets the base class's update methods accept these entities.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
