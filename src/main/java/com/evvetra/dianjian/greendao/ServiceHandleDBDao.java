/*
 * Maps ServiceHandleDB objects to rows of the SERVICE_HANDLE_DB SQLite table, keyed by a Long id,
 * by overriding hooks of greenDAO's AbstractDao. The mapping is positional. The Properties list
 * fixes each field's ordinal, Java type and column name, and createTable lays the columns out in
 * that order. Both bindValues methods write field ordinal n to statement parameter n+1, and both
 * readEntity methods read it back from cursor column offset+n. After an insert,
 * updateKeyAfterInsert stores the new row id on the entity. Adding, removing or reordering a field
 * means changing every one of these places together, or values land in the wrong columns.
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
* DAO for table "SERVICE_HANDLE_DB".
*/
public class ServiceHandleDBDao extends AbstractDao<ServiceHandleDB, Long> {

    /**
     * Table name as it is quoted in createTable and dropTable; those SQL strings spell the name
     * out again instead of using this constant, so a rename has to touch all three.
     */
    public static final String TABLENAME = "SERVICE_HANDLE_DB";

    /**
     * Properties of entity ServiceHandleDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property takes an ordinal, Java type, field name, primary-key flag and column name.
         * The ordinal equals the column's position in createTable and its cursor offset in
         * readEntity, and ordinal+1 is its bind index. Id is the only property flagged as key and
         * maps to the column "_id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagePaths = new Property(1, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property CloudId = new Property(5, Long.class, "cloudId", false, "CLOUD_ID");
        /**
         * Time-like fields differ in type: CreateTime and UpdateTime are Long values in INTEGER
         * columns, while CloudCreateTime, CreatedTime and HandleTime are Strings in TEXT columns,
         * so queries on the latter compare text.
         */
        public final static Property CloudCreateTime = new Property(6, String.class, "cloudCreateTime", false, "CLOUD_CREATE_TIME");
        public final static Property AreaId = new Property(7, Long.class, "areaId", false, "AREA_ID");
        public final static Property AreaName = new Property(8, String.class, "areaName", false, "AREA_NAME");
        public final static Property CompanyId = new Property(9, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(10, String.class, "companyName", false, "COMPANY_NAME");
        /**
         * Stored as one TEXT value; nothing in this DAO parses or checks its content.
         */
        public final static Property ContentJson = new Property(11, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property CreateName = new Property(12, String.class, "createName", false, "CREATE_NAME");
        public final static Property CreatedTime = new Property(13, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property EquipmentId = new Property(14, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(15, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        /**
         * File1 to File3 are TEXT columns at ordinals 16–18, and Img1FileId to Img3FileId are
         * separate Long columns at ordinals 19–21.
         */
        public final static Property File1 = new Property(16, String.class, "file1", false, "FILE1");
        public final static Property File2 = new Property(17, String.class, "file2", false, "FILE2");
        public final static Property File3 = new Property(18, String.class, "file3", false, "FILE3");
        public final static Property Img1FileId = new Property(19, Long.class, "img1FileId", false, "IMG1_FILE_ID");
        public final static Property Img2FileId = new Property(20, Long.class, "img2FileId", false, "IMG2_FILE_ID");
        public final static Property Img3FileId = new Property(21, Long.class, "img3FileId", false, "IMG3_FILE_ID");
        public final static Property Remark = new Property(22, String.class, "remark", false, "REMARK");
        /**
         * Status and UpkeepLevel are the only Integer properties; bindValues writes them with
         * bindLong and readEntity reads them back with getInt.
         */
        public final static Property Status = new Property(23, Integer.class, "status", false, "STATUS");
        public final static Property UpkeepHandleId = new Property(24, Long.class, "upkeepHandleId", false, "UPKEEP_HANDLE_ID");
        public final static Property UpkeepLevel = new Property(25, Integer.class, "upkeepLevel", false, "UPKEEP_LEVEL");
        public final static Property UpkeepName = new Property(26, String.class, "upkeepName", false, "UPKEEP_NAME");
        public final static Property UpkeepSn = new Property(27, String.class, "upkeepSn", false, "UPKEEP_SN");
        public final static Property UpkeepUserName = new Property(28, String.class, "upkeepUserName", false, "UPKEEP_USER_NAME");
        public final static Property HandleDesc = new Property(29, String.class, "handleDesc", false, "HANDLE_DESC");
        /**
         * Each handle image has a Long column followed by a String URL column, alternating through
         * ordinals 30 to 35.
         */
        public final static Property HandleImg1 = new Property(30, Long.class, "handleImg1", false, "HANDLE_IMG1");
        public final static Property HandleImg1Url = new Property(31, String.class, "handleImg1Url", false, "HANDLE_IMG1_URL");
        public final static Property HandleImg2 = new Property(32, Long.class, "handleImg2", false, "HANDLE_IMG2");
        public final static Property HandleImg2Url = new Property(33, String.class, "handleImg2Url", false, "HANDLE_IMG2_URL");
        public final static Property HandleImg3 = new Property(34, Long.class, "handleImg3", false, "HANDLE_IMG3");
        public final static Property HandleImg3Url = new Property(35, String.class, "handleImg3Url", false, "HANDLE_IMG3_URL");

        /**
         * HandleTime is the last ordinal, 36, giving 37 columns in all; a new field would take
         * ordinal 37, bind index 38 and cursor offset offset+37.
         */
        public final static Property HandleTime = new Property(36, String.class, "handleTime", false, "HANDLE_TIME");


    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session; AbstractDao takes the table and
     * column metadata from that config.
     */
    public ServiceHandleDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor but also hands the DaoSession to AbstractDao.
     */
    public ServiceHandleDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Properties ordinal order. AUTOINCREMENT on _id makes SQLite pick a
        // fresh key when NULL is inserted and never reuse the id of a deleted row. No other column
        // has NOT NULL or a default, so every field can be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SERVICE_HANDLE_DB\" (" + //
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
                "\"CONTENT_JSON\" TEXT," + // 11: contentJson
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
                "\"UPKEEP_USER_NAME\" TEXT," + // 28: upkeepUserName
                "\"HANDLE_DESC\" TEXT," + // 29: handleDesc
                "\"HANDLE_IMG1\" INTEGER," + // 30: handleImg1
                "\"HANDLE_IMG1_URL\" TEXT," + // 31: handleImg1Url
                "\"HANDLE_IMG2\" INTEGER," + // 32: handleImg2
                "\"HANDLE_IMG2_URL\" TEXT," + // 33: handleImg2Url
                "\"HANDLE_IMG3\" INTEGER," + // 34: handleImg3
                "\"HANDLE_IMG3_URL\" TEXT,"+ // 35: handleImg3Url

                "\"HANDLE_TIME\" TEXT);"); // 36: handleTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping a table that is absent does not throw; dropping the
        // table deletes all of its rows with it.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SERVICE_HANDLE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Copies an entity into a prepared insert or update statement through greenDAO's Database
     * abstraction. Parameters are 1-based, so field ordinal n goes to index n+1; for example
     * Status, ordinal 23, binds at 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, ServiceHandleDB entity) {
        // The statement may be reused for several entities, so bindings are cleared first. A null
        // field is then left unbound and reads as NULL; without the clear it would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null id stays unbound, so an insert passes NULL for _id and SQLite assigns the next
        // key. A set id is written as given, and on a plain insert a duplicate id violates the
        // primary key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Each String is checked before bindString, because Android's bindString rejects a null
        // argument; skipping the bind yields NULL instead.
        String imagePaths = entity.getImagePaths();
        if (imagePaths != null) {
            stmt.bindString(2, imagePaths);
        }
 
        // The null check also guards the Long fields: passing a null Long to bindLong would unbox
        // it and throw NullPointerException.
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
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(12, contentJson);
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
 
        // The Integer status widens to long for bindLong; readEntity narrows it back with getInt.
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
 
        String handleDesc = entity.getHandleDesc();
        if (handleDesc != null) {
            stmt.bindString(30, handleDesc);
        }
 
        Long handleImg1 = entity.getHandleImg1();
        if (handleImg1 != null) {
            stmt.bindLong(31, handleImg1);
        }
 
        String handleImg1Url = entity.getHandleImg1Url();
        if (handleImg1Url != null) {
            stmt.bindString(32, handleImg1Url);
        }
 
        Long handleImg2 = entity.getHandleImg2();
        if (handleImg2 != null) {
            stmt.bindLong(33, handleImg2);
        }
 
        String handleImg2Url = entity.getHandleImg2Url();
        if (handleImg2Url != null) {
            stmt.bindString(34, handleImg2Url);
        }
 
        Long handleImg3 = entity.getHandleImg3();
        if (handleImg3 != null) {
            stmt.bindLong(35, handleImg3);
        }
 
        String handleImg3Url = entity.getHandleImg3Url();
        if (handleImg3Url != null) {
            stmt.bindString(36, handleImg3Url);
        }
 
        // handleTime goes to index 37, the last parameter, matching the 37th column of
        // createTable.
        String handleTime = entity.getHandleTime();
        if (handleTime != null) {
            stmt.bindString(37, handleTime);
        }
    }

    /**
     * Same binding as the Database version, for a raw Android SQLiteStatement. The two must stay
     * identical index for index, or an entity would be stored differently depending on which
     * statement type binds it.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ServiceHandleDB entity) {
        // Cleared first for the same reason as in the other overload: unbound parameters read as
        // NULL, while stale ones would keep earlier values.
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
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(12, contentJson);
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
 
        String handleDesc = entity.getHandleDesc();
        if (handleDesc != null) {
            stmt.bindString(30, handleDesc);
        }
 
        Long handleImg1 = entity.getHandleImg1();
        if (handleImg1 != null) {
            stmt.bindLong(31, handleImg1);
        }
 
        String handleImg1Url = entity.getHandleImg1Url();
        if (handleImg1Url != null) {
            stmt.bindString(32, handleImg1Url);
        }
 
        Long handleImg2 = entity.getHandleImg2();
        if (handleImg2 != null) {
            stmt.bindLong(33, handleImg2);
        }
 
        String handleImg2Url = entity.getHandleImg2Url();
        if (handleImg2Url != null) {
            stmt.bindString(34, handleImg2Url);
        }
 
        Long handleImg3 = entity.getHandleImg3();
        if (handleImg3 != null) {
            stmt.bindLong(35, handleImg3);
        }
 
        String handleImg3Url = entity.getHandleImg3Url();
        if (handleImg3Url != null) {
            stmt.bindString(36, handleImg3Url);
        }
 
        String handleTime = entity.getHandleTime();
        if (handleTime != null) {
            stmt.bindString(37, handleTime);
        }
    }

    /**
     * Returns the key from the first column of this entity's slice of the row, or null when that
     * column is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. With offset 0 the key is
        // column 0; with offset 5, where five other columns come first, it is column 5.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ServiceHandleDB readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the 37 columns starting at offset and passes them to the
        // constructor in ordinal order. The arguments are positional, so the constructor's
        // parameter order must match exactly. Each isNull check keeps a SQL NULL as a Java null
        // instead of leaving the result to getLong, getInt or getString.
        ServiceHandleDB entity = new ServiceHandleDB( //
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
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // contentJson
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
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // upkeepUserName
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // handleDesc
            cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30), // handleImg1
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // handleImg1Url
            cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32), // handleImg2
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // handleImg2Url
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // handleImg3
            cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35), // handleImg3Url
            cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36) // handleTime
        );
        // Returned exactly as read; no field is derived or defaulted on the way.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ServiceHandleDB entity, int offset) {
        // Refreshes an existing entity in place from the same column layout. Every field is
        // overwritten, so a NULL column sets the field to null rather than keeping its old value.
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
        entity.setContentJson(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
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
        // Read with getInt to match the Integer setter; values written through bindValues came
        // from an Integer, so they fit in an int.
        entity.setStatus(cursor.isNull(offset + 23) ? null : cursor.getInt(offset + 23));
        entity.setUpkeepHandleId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setUpkeepLevel(cursor.isNull(offset + 25) ? null : cursor.getInt(offset + 25));
        entity.setUpkeepName(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setUpkeepSn(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUpkeepUserName(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setHandleDesc(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setHandleImg1(cursor.isNull(offset + 30) ? null : cursor.getLong(offset + 30));
        entity.setHandleImg1Url(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHandleImg2(cursor.isNull(offset + 32) ? null : cursor.getLong(offset + 32));
        entity.setHandleImg2Url(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setHandleImg3(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setHandleImg3Url(cursor.isNull(offset + 35) ? null : cursor.getString(offset + 35));
        // Last column, offset+36; any cursor columns after this entity's 37 are left for the
        // caller.
        entity.setHandleTime(cursor.isNull(offset + 36) ? null : cursor.getString(offset + 36));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ServiceHandleDB entity, long rowId) {
        // rowId is SQLite's rowid for the new row, and because _id is an INTEGER PRIMARY KEY it is
        // the same value as _id. Storing it gives the entity its key; for example an entity
        // inserted with a null id gets 42 if SQLite assigned 42.
        entity.setId(rowId);
        // Returned boxed as the entity's key.
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ServiceHandleDB entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            // Still null for an entity that has not been inserted or loaded and had no id set by
            // hand.
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ServiceHandleDB entity) {
        // Unlike getKey, this dereferences entity without a check, so the entity must be non-null.
        // The result is true once an id is present, which updateKeyAfterInsert and readEntity both
        // ensure.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows AbstractDao to run update statements for this entity type.
        return true;
    }
    
}
