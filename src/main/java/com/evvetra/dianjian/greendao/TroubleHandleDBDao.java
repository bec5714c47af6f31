/*
 * Maps TroubleHandleDB entities to and from the 39-column TROUBLE_HANDLE_DB SQLite table for the
 * greenDAO AbstractDao base class, keyed by a nullable Long row id. The Properties ordinals, the
 * column order in createTable, the 1-based parameter indices in both bindValues overloads and the
 * 0-based cursor indices in the read methods all follow one numbering. A column can therefore only
 * be added, moved or retyped by changing all of these places together. Writes go from entity
 * getters through bindValues into a statement, and reads go from a cursor through readKey or
 * readEntity into the entity constructor or its setters. After an insert, updateKeyAfterInsert
 * copies the row id back into the entity, and getKey and hasKey then report that id.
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
 * DAO for table "TROUBLE_HANDLE_DB".
 */
public class TroubleHandleDBDao extends AbstractDao<TroubleHandleDB, Long> {

    /**
     * Table name without quotes. createTable and dropTable write the same name inline in double
     * quotes rather than reading this constant, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "TROUBLE_HANDLE_DB";

    /**
     * Properties of entity TroubleHandleDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is built from ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal is the column's position, so Id at 0 is read at cursor offset +
         * 0 and bound at statement index 1. Only this property has the primary-key flag set, and
         * its column is named _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Ordinals must stay contiguous from 0 to 38 with no gaps or repeats, because readEntity
         * reads offset + ordinal and bindValues binds ordinal + 1 without looking these objects
         * up.
         */
        public final static Property ImagePaths = new Property(1, String.class, "imagePaths", false, "IMAGE_PATHS");
        /**
         * CreateTime and UpdateTime are Long values in INTEGER columns, while CloudCreateTime and
         * UploadTime below are String values in TEXT columns. Conditions on the first pair compare
         * numbers, and conditions on the second pair compare text.
         */
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property CloudId = new Property(5, Long.class, "cloudId", false, "CLOUD_ID");
        /**
         * Stored as text exactly as set on the entity, with no conversion in this class.
         */
        public final static Property CloudCreateTime = new Property(6, String.class, "cloudCreateTime", false, "CLOUD_CREATE_TIME");
        public final static Property AreaId = new Property(7, Long.class, "areaId", false, "AREA_ID");
        public final static Property AreaName = new Property(8, String.class, "areaName", false, "AREA_NAME");
        public final static Property CompanyId = new Property(9, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(10, String.class, "companyName", false, "COMPANY_NAME");
        public final static Property CreatedUser = new Property(11, Long.class, "createdUser", false, "CREATED_USER");
        public final static Property CreatedUserName = new Property(12, String.class, "createdUserName", false, "CREATED_USER_NAME");
        public final static Property DangerDesc = new Property(13, String.class, "dangerDesc", false, "DANGER_DESC");
        public final static Property DangerHandleId = new Property(14, Long.class, "dangerHandleId", false, "DANGER_HANDLE_ID");
        /**
         * DangerLevel is the only Integer property. It is read with getInt and bound with bindLong
         * after unboxing, so reads narrow the stored value to int.
         */
        public final static Property DangerLevel = new Property(15, Integer.class, "dangerLevel", false, "DANGER_LEVEL");
        public final static Property DangerLibName = new Property(16, String.class, "dangerLibName", false, "DANGER_LIB_NAME");
        public final static Property DangerLibSn = new Property(17, String.class, "dangerLibSn", false, "DANGER_LIB_SN");
        public final static Property DangerLibId = new Property(18, Long.class, "dangerLibId", false, "DANGER_LIB_ID");
        public final static Property DangerName = new Property(19, String.class, "dangerName", false, "DANGER_NAME");
        public final static Property DangerReason = new Property(20, String.class, "dangerReason", false, "DANGER_REASON");
        public final static Property DangerSn = new Property(21, String.class, "dangerSn", false, "DANGER_SN");
        public final static Property DangerSolution = new Property(22, String.class, "dangerSolution", false, "DANGER_SOLUTION");
        /**
         * Each image slot pairs a Long file id with a String URL at adjacent ordinals (23/24,
         * 25/26, 27/28). The handle image slots at ordinals 33 to 38 follow the same id-then-URL
         * pattern.
         */
        public final static Property Img1FileId = new Property(23, Long.class, "img1FileId", false, "IMG1_FILE_ID");
        public final static Property Img1FileIdUrl = new Property(24, String.class, "img1FileIdUrl", false, "IMG1_FILE_ID_URL");
        public final static Property Img2FileId = new Property(25, Long.class, "img2FileId", false, "IMG2_FILE_ID");
        public final static Property Img2FileIdUrl = new Property(26, String.class, "img2FileIdUrl", false, "IMG2_FILE_ID_URL");
        public final static Property Img3FileId = new Property(27, Long.class, "img3FileId", false, "IMG3_FILE_ID");
        public final static Property Img3FileIdUrl = new Property(28, String.class, "img3FileIdUrl", false, "IMG3_FILE_ID_URL");
        public final static Property HandleUserName = new Property(29, String.class, "handleUserName", false, "HANDLE_USER_NAME");
        public final static Property EquipmentName = new Property(30, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        public final static Property UploadTime = new Property(31, String.class, "uploadTime", false, "UPLOAD_TIME");
        public final static Property HandleDesc = new Property(32, String.class, "handleDesc", false, "HANDLE_DESC");
        public final static Property HandleImg1 = new Property(33, Long.class, "handleImg1", false, "HANDLE_IMG1");
        public final static Property HandleImg1Url = new Property(34, String.class, "handleImg1Url", false, "HANDLE_IMG1_URL");
        public final static Property HandleImg2 = new Property(35, Long.class, "handleImg2", false, "HANDLE_IMG2");
        public final static Property HandleImg2Url = new Property(36, String.class, "handleImg2Url", false, "HANDLE_IMG2_URL");
        public final static Property HandleImg3 = new Property(37, Long.class, "handleImg3", false, "HANDLE_IMG3");
        public final static Property HandleImg3Url = new Property(38, String.class, "handleImg3Url", false, "HANDLE_IMG3_URL");
    }


    /**
     * Builds the DAO from the table configuration alone, so no session is passed to the base
     * class.
     */
    public TroubleHandleDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to AbstractDao along with the configuration.
     */
    public TroubleHandleDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement reads CREATE TABLE IF NOT EXISTS
        // "TROUBLE_HANDLE_DB", and running it against a database that already has the table does
        // nothing. With false, the statement fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, because reads and binds use
        // positions and not names. The _id column uses AUTOINCREMENT, so SQLite assigns a new id
        // whenever the bound id is NULL and does not hand out ids of deleted rows again.
        db.execSQL("CREATE TABLE " + constraint + "\"TROUBLE_HANDLE_DB\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"IMAGE_PATHS\" TEXT," + // 1: imagePaths
                "\"CREATE_TIME\" INTEGER," + // 2: createTime
                "\"UPDATE_TIME\" INTEGER," + // 3: updateTime
                "\"USER_ID\" INTEGER," + // 4: userId
                "\"CLOUD_ID\" INTEGER," + // 5: cloudId
                "\"CLOUD_CREATE_TIME\" TEXT," + // 6: cloudCreateTime
                "\"AREA_ID\" INTEGER," + // 7: areaId
                "\"AREA_NAME\" TEXT," + // 8: areaName
                "\"COMPANY_ID\" INTEGER," + // 9: companyId
                "\"COMPANY_NAME\" TEXT," + // 10: companyName
                "\"CREATED_USER\" INTEGER," + // 11: createdUser
                "\"CREATED_USER_NAME\" TEXT," + // 12: createdUserName
                "\"DANGER_DESC\" TEXT," + // 13: dangerDesc
                "\"DANGER_HANDLE_ID\" INTEGER," + // 14: dangerHandleId
                "\"DANGER_LEVEL\" INTEGER," + // 15: dangerLevel
                "\"DANGER_LIB_NAME\" TEXT," + // 16: dangerLibName
                "\"DANGER_LIB_SN\" TEXT," + // 17: dangerLibSn
                "\"DANGER_LIB_ID\" INTEGER," + // 18: dangerLibId
                "\"DANGER_NAME\" TEXT," + // 19: dangerName
                "\"DANGER_REASON\" TEXT," + // 20: dangerReason
                "\"DANGER_SN\" TEXT," + // 21: dangerSn
                "\"DANGER_SOLUTION\" TEXT," + // 22: dangerSolution
                "\"IMG1_FILE_ID\" INTEGER," + // 23: img1FileId
                "\"IMG1_FILE_ID_URL\" TEXT," + // 24: img1FileIdUrl
                "\"IMG2_FILE_ID\" INTEGER," + // 25: img2FileId
                "\"IMG2_FILE_ID_URL\" TEXT," + // 26: img2FileIdUrl
                "\"IMG3_FILE_ID\" INTEGER," + // 27: img3FileId
                "\"IMG3_FILE_ID_URL\" TEXT," + // 28: img3FileIdUrl
                "\"HANDLE_USER_NAME\" TEXT," + // 29: handleUserName
                "\"EQUIPMENT_NAME\" TEXT," + // 30: equipmentName
                "\"UPLOAD_TIME\" TEXT," + // 31: uploadTime
                "\"HANDLE_DESC\" TEXT," + // 32: handleDesc
                "\"HANDLE_IMG1\" INTEGER," + // 33: handleImg1
                "\"HANDLE_IMG1_URL\" TEXT," + // 34: handleImg1Url
                "\"HANDLE_IMG2\" INTEGER," + // 35: handleImg2
                "\"HANDLE_IMG2_URL\" TEXT," + // 36: handleImg2Url
                "\"HANDLE_IMG3\" INTEGER," + // 37: handleImg3
                "\"HANDLE_IMG3_URL\" TEXT);"); // 38: handleImg3Url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a second drop of the same table fails because the table is already
        // gone. With true, that second drop is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TROUBLE_HANDLE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Fills a statement from the entity through the DatabaseStatement wrapper, using parameters 1
     * to 39. The SQLiteStatement overload below must keep identical indices and types, or the two
     * write paths would store different columns.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TroubleHandleDB entity) {
        // Clearing first matters when the statement object is reused. A null field is skipped
        // below, so without the clear it would keep the previous entity's value instead of
        // becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves parameter 1 unbound, which SQLite treats as NULL, so the AUTOINCREMENT
        // key is assigned on insert. A non-null id is written as given.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(2, imagePaths);
        }
 
        // Every field follows the same rule: bind index = Property ordinal + 1, because statement
        // parameters count from 1 while ordinals count from 0. For example, CreateTime has ordinal
        // 2 and binds at 3.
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
 
        String cloudCreateTime = entity.getCloudCreateTime();
        if (cloudCreateTime != null) {
            stmt.bindString(7, cloudCreateTime);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(8, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(9, areaName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(10, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(11, companyName);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(12, createdUser);
        }
 
        String createdUserName = entity.getCreatedUserName();
        if (createdUserName != null) {
            stmt.bindString(13, createdUserName);
        }
 
        String dangerDesc = entity.getDangerDesc();
        if (dangerDesc != null) {
            stmt.bindString(14, dangerDesc);
        }
 
        Long dangerHandleId = entity.getDangerHandleId();
        if (dangerHandleId != null) {
            stmt.bindLong(15, dangerHandleId);
        }
 
        // The Integer is unboxed and widened to long for bindLong. The column is INTEGER, so the
        // value goes in unchanged.
        Integer dangerLevel = entity.getDangerLevel();
        if (dangerLevel != null) {
            stmt.bindLong(16, dangerLevel);
        }
 
        String dangerLibName = entity.getDangerLibName();
        if (dangerLibName != null) {
            stmt.bindString(17, dangerLibName);
        }
 
        String dangerLibSn = entity.getDangerLibSn();
        if (dangerLibSn != null) {
            stmt.bindString(18, dangerLibSn);
        }
 
        Long dangerLibId = entity.getDangerLibId();
        if (dangerLibId != null) {
            stmt.bindLong(19, dangerLibId);
        }
 
        String dangerName = entity.getDangerName();
        if (dangerName != null) {
            stmt.bindString(20, dangerName);
        }
 
        String dangerReason = entity.getDangerReason();
        if (dangerReason != null) {
            stmt.bindString(21, dangerReason);
        }
 
        String dangerSn = entity.getDangerSn();
        if (dangerSn != null) {
            stmt.bindString(22, dangerSn);
        }
 
        String dangerSolution = entity.getDangerSolution();
        if (dangerSolution != null) {
            stmt.bindString(23, dangerSolution);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(24, img1FileId);
        }
 
        String img1FileIdUrl = entity.getImg1FileIdUrl();
        if (img1FileIdUrl != null) {
            stmt.bindString(25, img1FileIdUrl);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(26, img2FileId);
        }
 
        String img2FileIdUrl = entity.getImg2FileIdUrl();
        if (img2FileIdUrl != null) {
            stmt.bindString(27, img2FileIdUrl);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(28, img3FileId);
        }
 
        String img3FileIdUrl = entity.getImg3FileIdUrl();
        if (img3FileIdUrl != null) {
            stmt.bindString(29, img3FileIdUrl);
        }
 
        String handleUserName = entity.getHandleUserName();
        if (handleUserName != null) {
            stmt.bindString(30, handleUserName);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(31, equipmentName);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(32, uploadTime);
        }
 
        String handleDesc = entity.getHandleDesc();
        if (handleDesc != null) {
            stmt.bindString(33, handleDesc);
        }
 
        Long handleImg1 = entity.getHandleImg1();
        if (handleImg1 != null) {
            stmt.bindLong(34, handleImg1);
        }
 
        String handleImg1Url = entity.getHandleImg1Url();
        if (handleImg1Url != null) {
            stmt.bindString(35, handleImg1Url);
        }
 
        Long handleImg2 = entity.getHandleImg2();
        if (handleImg2 != null) {
            stmt.bindLong(36, handleImg2);
        }
 
        String handleImg2Url = entity.getHandleImg2Url();
        if (handleImg2Url != null) {
            stmt.bindString(37, handleImg2Url);
        }
 
        Long handleImg3 = entity.getHandleImg3();
        if (handleImg3 != null) {
            stmt.bindLong(38, handleImg3);
        }
 
        // This is the last field: ordinal 38 binds at 39, the highest parameter this method sets.
        String handleImg3Url = entity.getHandleImg3Url();
        if (handleImg3Url != null) {
            stmt.bindString(39, handleImg3Url);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, but applied to the Android SQLiteStatement
     * directly. A change to one overload must be mirrored in the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TroubleHandleDB entity) {
        // As in the other overload, fields skipped because they are null must not inherit bindings
        // left from an earlier entity.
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
 
        String cloudCreateTime = entity.getCloudCreateTime();
        if (cloudCreateTime != null) {
            stmt.bindString(7, cloudCreateTime);
        }
 
        Long areaId = entity.getAreaId();
        if (areaId != null) {
            stmt.bindLong(8, areaId);
        }
 
        String areaName = entity.getAreaName();
        if (areaName != null) {
            stmt.bindString(9, areaName);
        }
 
        Long companyId = entity.getCompanyId();
        if (companyId != null) {
            stmt.bindLong(10, companyId);
        }
 
        String companyName = entity.getCompanyName();
        if (companyName != null) {
            stmt.bindString(11, companyName);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(12, createdUser);
        }
 
        String createdUserName = entity.getCreatedUserName();
        if (createdUserName != null) {
            stmt.bindString(13, createdUserName);
        }
 
        String dangerDesc = entity.getDangerDesc();
        if (dangerDesc != null) {
            stmt.bindString(14, dangerDesc);
        }
 
        Long dangerHandleId = entity.getDangerHandleId();
        if (dangerHandleId != null) {
            stmt.bindLong(15, dangerHandleId);
        }
 
        Integer dangerLevel = entity.getDangerLevel();
        if (dangerLevel != null) {
            stmt.bindLong(16, dangerLevel);
        }
 
        String dangerLibName = entity.getDangerLibName();
        if (dangerLibName != null) {
            stmt.bindString(17, dangerLibName);
        }
 
        String dangerLibSn = entity.getDangerLibSn();
        if (dangerLibSn != null) {
            stmt.bindString(18, dangerLibSn);
        }
 
        Long dangerLibId = entity.getDangerLibId();
        if (dangerLibId != null) {
            stmt.bindLong(19, dangerLibId);
        }
 
        String dangerName = entity.getDangerName();
        if (dangerName != null) {
            stmt.bindString(20, dangerName);
        }
 
        String dangerReason = entity.getDangerReason();
        if (dangerReason != null) {
            stmt.bindString(21, dangerReason);
        }
 
        String dangerSn = entity.getDangerSn();
        if (dangerSn != null) {
            stmt.bindString(22, dangerSn);
        }
 
        String dangerSolution = entity.getDangerSolution();
        if (dangerSolution != null) {
            stmt.bindString(23, dangerSolution);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(24, img1FileId);
        }
 
        String img1FileIdUrl = entity.getImg1FileIdUrl();
        if (img1FileIdUrl != null) {
            stmt.bindString(25, img1FileIdUrl);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(26, img2FileId);
        }
 
        String img2FileIdUrl = entity.getImg2FileIdUrl();
        if (img2FileIdUrl != null) {
            stmt.bindString(27, img2FileIdUrl);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(28, img3FileId);
        }
 
        String img3FileIdUrl = entity.getImg3FileIdUrl();
        if (img3FileIdUrl != null) {
            stmt.bindString(29, img3FileIdUrl);
        }
 
        String handleUserName = entity.getHandleUserName();
        if (handleUserName != null) {
            stmt.bindString(30, handleUserName);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(31, equipmentName);
        }
 
        String uploadTime = entity.getUploadTime();
        if (uploadTime != null) {
            stmt.bindString(32, uploadTime);
        }
 
        String handleDesc = entity.getHandleDesc();
        if (handleDesc != null) {
            stmt.bindString(33, handleDesc);
        }
 
        Long handleImg1 = entity.getHandleImg1();
        if (handleImg1 != null) {
            stmt.bindLong(34, handleImg1);
        }
 
        String handleImg1Url = entity.getHandleImg1Url();
        if (handleImg1Url != null) {
            stmt.bindString(35, handleImg1Url);
        }
 
        Long handleImg2 = entity.getHandleImg2();
        if (handleImg2 != null) {
            stmt.bindLong(36, handleImg2);
        }
 
        String handleImg2Url = entity.getHandleImg2Url();
        if (handleImg2Url != null) {
            stmt.bindString(37, handleImg2Url);
        }
 
        Long handleImg3 = entity.getHandleImg3();
        if (handleImg3 != null) {
            stmt.bindLong(38, handleImg3);
        }
 
        // Index 39 matches HANDLE_IMG3_URL, the last column created in createTable.
        String handleImg3Url = entity.getHandleImg3Url();
        if (handleImg3Url != null) {
            stmt.bindString(39, handleImg3Url);
        }
    }

    /**
     * Reads only the primary key, which is the first column of this entity's block in the cursor.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // isNull is checked first, so a NULL key comes back as null instead of depending on what
        // getLong returns for a NULL column.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row, where offset is the column index of _id. For
     * example, with offset 0 the fields come from columns 0 to 38, and with offset 10 they come
     * from columns 10 to 48.
     */
    @Override
    public TroubleHandleDB readEntity(Cursor cursor, int offset) {
        // Constructor arguments must appear in Properties ordinal order. Each column is tested
        // with isNull before its typed getter, so SQL NULL becomes a Java null for every field.
        TroubleHandleDB entity = new TroubleHandleDB(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagePaths
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // createTime
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // updateTime
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // userId
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // cloudId
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // cloudCreateTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7), // areaId
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // areaName
            cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // companyId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // companyName
            cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11), // createdUser
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // createdUserName
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // dangerDesc
            cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14), // dangerHandleId
            cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15), // dangerLevel
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // dangerLibName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // dangerLibSn
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // dangerLibId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // dangerName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // dangerReason
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // dangerSn
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // dangerSolution
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // img1FileId
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // img1FileIdUrl
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // img2FileId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // img2FileIdUrl
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // img3FileId
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // img3FileIdUrl
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // handleUserName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // equipmentName
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // uploadTime
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // handleDesc
            cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33), // handleImg1
            cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34), // handleImg1Url
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // handleImg2
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36), // handleImg2Url
            cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37), // handleImg3
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38) // handleImg3Url
        );
        // Each call returns a new object. The three-argument readEntity is the path for filling an
        // instance that already exists.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row at offset, using the same column
     * positions as the constructor path. All 39 setters run, so a field whose column is NULL is
     * reset to null rather than left as it was.
     */
    @Override
    public void readEntity(Cursor cursor, TroubleHandleDB entity, int offset) {
        // The id is also reassigned from the row, so the entity takes the key of whatever row the
        // cursor points at.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePaths(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setUpdateTime(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setUserId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setCloudId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCloudCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAreaId(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
        entity.setAreaName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompanyId(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setCompanyName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setCreatedUser(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setCreatedUserName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDangerDesc(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDangerHandleId(cursor.isNull(offset + 14) ? null : cursor.getLong(offset + 14));
        // getInt narrows the stored value to int to fit the Integer field, the same as in the
        // constructor path.
        entity.setDangerLevel(cursor.isNull(offset + 15) ? null : cursor.getInt(offset + 15));
        entity.setDangerLibName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDangerLibSn(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDangerLibId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setDangerName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDangerReason(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setDangerSn(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setDangerSolution(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setImg1FileId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setImg1FileIdUrl(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setImg2FileId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setImg2FileIdUrl(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setImg3FileId(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setImg3FileIdUrl(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHandleUserName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setEquipmentName(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setUploadTime(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHandleDesc(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setHandleImg1(cursor.isNull(offset + 33) ? null : cursor.getLong(offset + 33));
        entity.setHandleImg1Url(cursor.isNull(offset + 34) ? null : cursor.getString(offset + 34));
        entity.setHandleImg2(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setHandleImg2Url(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
        entity.setHandleImg3(cursor.isNull(offset + 37) ? null : cursor.getLong(offset + 37));
        // Column offset + 38 is the last of this entity's 39 columns. Any columns after it in the
        // cursor are not read here.
        entity.setHandleImg3Url(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
     }
    
    /**
     * Called after an insert with the row id SQLite returned. Storing that id in the entity lets
     * later writes find the row, and the same value is returned as the key. For example, inserting
     * an entity with a null id into a table that has never held rows gives rowId 1, so getId()
     * becomes 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(TroubleHandleDB entity, long rowId) {
        // The id is overwritten even if the entity already had one. When an id was bound on insert
        // the two values are equal, because an INTEGER PRIMARY KEY column holds the row id.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns the primary key. It returns null both for a null entity and for an entity that has
     * no id yet.
     */
    @Override
    public Long getKey(TroubleHandleDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity directly, so callers must pass a non-null
     * entity. A null id means the entity has no key yet.
     */
    @Override
    public boolean hasKey(TroubleHandleDB entity) {
        return entity.getId() != null;
    }

    /**
     * Returns true for every entity of this type, regardless of the entity's state.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
