/*
 * Maps RepairDB objects to rows of the REPAIR_DB SQLite table through greenDAO's AbstractDao,
 * which calls the bind, read and key methods here for its inserts, updates, loads and queries. One
 * 33-column order ties every part together: the Properties ordinals 0 to 32, the column list in
 * createTable, the 1-based bind indexes in both bindValues overloads (ordinal plus one) and the
 * cursor offsets in both readEntity overloads (ordinal plus the row offset). Writes flow entity
 * getters into statement bindings, and reads flow cursor columns into the RepairDB constructor or
 * setters. The primary key is the nullable Long id in the "_id" column, which updateKeyAfterInsert
 * fills from the row id of a new row.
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
 * DAO for table "REPAIR_DB".
*/
public class RepairDBDao extends AbstractDao<RepairDB, Long> {

    /**
     * Table name used by the DAO; it must stay equal to the quoted "REPAIR_DB" hard-coded in the
     * createTable and dropTable SQL, since those strings do not read this constant.
     */
    public static final String TABLENAME = "REPAIR_DB";

    /**
     * Properties of entity RepairDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name; Id is the only property flagged as key and maps to the "_id" column, and its
         * ordinal 0 is the cursor offset readKey uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal here is the property's column position: ImagePaths has ordinal 1, is bound
         * at index 2 in bindValues and is read from offset + 1 in readEntity, and every other
         * property follows the same plus-one rule.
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
        /**
         * Integer properties such as FaultEffect are stored in INTEGER columns, bound with
         * bindLong after unboxing and widening, and read back with getInt.
         */
        public final static Property FaultEffect = new Property(10, Integer.class, "faultEffect", false, "FAULT_EFFECT");
        public final static Property FaultPosition = new Property(11, String.class, "faultPosition", false, "FAULT_POSITION");
        public final static Property ContentJson = new Property(12, String.class, "contentJson", false, "CONTENT_JSON");
        public final static Property DemandArr = new Property(13, String.class, "demandArr", false, "DEMAND_ARR");
        public final static Property MeasureArr = new Property(14, String.class, "measureArr", false, "MEASURE_ARR");
        public final static Property CreateName = new Property(15, String.class, "createName", false, "CREATE_NAME");
        public final static Property CreatedUser = new Property(16, Long.class, "createdUser", false, "CREATED_USER");
        /**
         * CreatedTime is a String in a TEXT column, while CreateTime at ordinal 2 is a Long in an
         * INTEGER column; they are separate columns and are read with getString and getLong
         * respectively.
         */
        public final static Property CreatedTime = new Property(17, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property EquipmentId = new Property(18, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(19, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        /**
         * The three File properties are String columns and the three Img file-id properties at
         * ordinals 23 to 25 are Long columns; the shown code does not link them to each other.
         */
        public final static Property File1 = new Property(20, String.class, "file1", false, "FILE1");
        public final static Property File2 = new Property(21, String.class, "file2", false, "FILE2");
        public final static Property File3 = new Property(22, String.class, "file3", false, "FILE3");
        public final static Property Img1FileId = new Property(23, Long.class, "img1FileId", false, "IMG1_FILE_ID");
        public final static Property Img2FileId = new Property(24, Long.class, "img2FileId", false, "IMG2_FILE_ID");
        public final static Property Img3FileId = new Property(25, Long.class, "img3FileId", false, "IMG3_FILE_ID");
        public final static Property Remark = new Property(26, String.class, "remark", false, "REMARK");
        public final static Property RepairHandleId = new Property(27, Long.class, "repairHandleId", false, "REPAIR_HANDLE_ID");
        public final static Property RepairLevel = new Property(28, Integer.class, "repairLevel", false, "REPAIR_LEVEL");
        public final static Property RepairName = new Property(29, String.class, "repairName", false, "REPAIR_NAME");
        public final static Property RepairSn = new Property(30, String.class, "repairSn", false, "REPAIR_SN");
        public final static Property RepairUserName = new Property(31, String.class, "repairUserName", false, "REPAIR_USER_NAME");
        /**
         * Status has the last ordinal, 32, so the table has 33 columns; a new property would need
         * ordinal 33, a new column in createTable, bind index 34 in both bindValues overloads,
         * offset + 33 in both readEntity overloads and a matching RepairDB constructor parameter.
         */
        public final static Property Status = new Property(32, Integer.class, "status", false, "STATUS");
    }

    /**
     * Passes the configuration straight to AbstractDao without a session.
     */
    public RepairDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao, so this DAO is tied to that session.
     */
    public RepairDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps the concatenated SQL well formed; with
        // ifNotExists false the string is empty and the statement reads CREATE TABLE "REPAIR_DB"
        // (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // "_id" is INTEGER PRIMARY KEY, which SQLite treats as the row id, so the row id returned
        // by an insert is also this key; AUTOINCREMENT keeps SQLite from reusing ids of deleted
        // rows. No other column has a NOT NULL constraint, which agrees with bindValues leaving
        // null fields unbound.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_DB\" (" +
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
                "\"FAULT_EFFECT\" INTEGER," + // 10: faultEffect
                "\"FAULT_POSITION\" TEXT," + // 11: faultPosition
                "\"CONTENT_JSON\" TEXT," + // 12: contentJson
                "\"DEMAND_ARR\" TEXT," + // 13: demandArr
                "\"MEASURE_ARR\" TEXT," + // 14: measureArr
                "\"CREATE_NAME\" TEXT," + // 15: createName
                "\"CREATED_USER\" INTEGER," + // 16: createdUser
                "\"CREATED_TIME\" TEXT," + // 17: createdTime
                "\"EQUIPMENT_ID\" INTEGER," + // 18: equipmentId
                "\"EQUIPMENT_NAME\" TEXT," + // 19: equipmentName
                "\"FILE1\" TEXT," + // 20: file1
                "\"FILE2\" TEXT," + // 21: file2
                "\"FILE3\" TEXT," + // 22: file3
                "\"IMG1_FILE_ID\" INTEGER," + // 23: img1FileId
                "\"IMG2_FILE_ID\" INTEGER," + // 24: img2FileId
                "\"IMG3_FILE_ID\" INTEGER," + // 25: img3FileId
                "\"REMARK\" TEXT," + // 26: remark
                "\"REPAIR_HANDLE_ID\" INTEGER," + // 27: repairHandleId
                "\"REPAIR_LEVEL\" INTEGER," + // 28: repairLevel
                "\"REPAIR_NAME\" TEXT," + // 29: repairName
                "\"REPAIR_SN\" TEXT," + // 30: repairSn
                "\"REPAIR_USER_NAME\" TEXT," + // 31: repairUserName
                "\"STATUS\" INTEGER);"); // 32: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is not an error; with false, SQLite rejects DROP
        // TABLE on a table that does not exist and execSQL fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairDB entity) {
        // The statement can be reused for many entities, and a null field below is skipped rather
        // than bound; clearing first makes every skipped index NULL instead of keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // Index 1 is the key; when id is null nothing is bound, so the insert passes NULL for
        // "_id" and SQLite assigns a new row id, which updateKeyAfterInsert then copies into the
        // entity.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        // Strings use bindString, and Long or Integer fields use bindLong; each index is the
        // Properties ordinal plus one, so imagePaths with ordinal 1 goes to index 2.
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
 
        // The Integer is unboxed to int and widened to long for bindLong; a faultEffect of 3 is
        // stored as the integer 3.
        Integer faultEffect = entity.getFaultEffect();
        if (faultEffect != null) {
            stmt.bindLong(11, faultEffect);
        }
 
        String faultPosition = entity.getFaultPosition();
        if (faultPosition != null) {
            stmt.bindString(12, faultPosition);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(13, contentJson);
        }
 
        String demandArr = entity.getDemandArr();
        if (demandArr != null) {
            stmt.bindString(14, demandArr);
        }
 
        String measureArr = entity.getMeasureArr();
        if (measureArr != null) {
            stmt.bindString(15, measureArr);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(16, createName);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(17, createdUser);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(18, createdTime);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(19, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(20, equipmentName);
        }
 
        String file1 = entity.getFile1();
        if (file1 != null) {
            stmt.bindString(21, file1);
        }
 
        String file2 = entity.getFile2();
        if (file2 != null) {
            stmt.bindString(22, file2);
        }
 
        String file3 = entity.getFile3();
        if (file3 != null) {
            stmt.bindString(23, file3);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(24, img1FileId);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(25, img2FileId);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(26, img3FileId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
 
        Long repairHandleId = entity.getRepairHandleId();
        if (repairHandleId != null) {
            stmt.bindLong(28, repairHandleId);
        }
 
        Integer repairLevel = entity.getRepairLevel();
        if (repairLevel != null) {
            stmt.bindLong(29, repairLevel);
        }
 
        String repairName = entity.getRepairName();
        if (repairName != null) {
            stmt.bindString(30, repairName);
        }
 
        String repairSn = entity.getRepairSn();
        if (repairSn != null) {
            stmt.bindString(31, repairSn);
        }
 
        String repairUserName = entity.getRepairUserName();
        if (repairUserName != null) {
            stmt.bindString(32, repairUserName);
        }
 
        // Status is the last parameter, index 33, matching ordinal 32 and the 33rd column in
        // createTable.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(33, status);
        }
    }

    /**
     * Same bindings as the DatabaseStatement overload above, but for the platform SQLiteStatement;
     * the two must keep the same indexes and null handling, or rows written through one would
     * differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairDB entity) {
        // Cleared for the same reason as in the other overload, so skipped null fields end up
        // NULL.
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
 
        // As in the other overload, Integer fields go through bindLong after unboxing.
        Integer faultEffect = entity.getFaultEffect();
        if (faultEffect != null) {
            stmt.bindLong(11, faultEffect);
        }
 
        String faultPosition = entity.getFaultPosition();
        if (faultPosition != null) {
            stmt.bindString(12, faultPosition);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(13, contentJson);
        }
 
        String demandArr = entity.getDemandArr();
        if (demandArr != null) {
            stmt.bindString(14, demandArr);
        }
 
        String measureArr = entity.getMeasureArr();
        if (measureArr != null) {
            stmt.bindString(15, measureArr);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(16, createName);
        }
 
        Long createdUser = entity.getCreatedUser();
        if (createdUser != null) {
            stmt.bindLong(17, createdUser);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(18, createdTime);
        }
 
        Long equipmentId = entity.getEquipmentId();
        if (equipmentId != null) {
            stmt.bindLong(19, equipmentId);
        }
 
        String equipmentName = entity.getEquipmentName();
        if (equipmentName != null) {
            stmt.bindString(20, equipmentName);
        }
 
        String file1 = entity.getFile1();
        if (file1 != null) {
            stmt.bindString(21, file1);
        }
 
        String file2 = entity.getFile2();
        if (file2 != null) {
            stmt.bindString(22, file2);
        }
 
        String file3 = entity.getFile3();
        if (file3 != null) {
            stmt.bindString(23, file3);
        }
 
        Long img1FileId = entity.getImg1FileId();
        if (img1FileId != null) {
            stmt.bindLong(24, img1FileId);
        }
 
        Long img2FileId = entity.getImg2FileId();
        if (img2FileId != null) {
            stmt.bindLong(25, img2FileId);
        }
 
        Long img3FileId = entity.getImg3FileId();
        if (img3FileId != null) {
            stmt.bindLong(26, img3FileId);
        }
 
        String remark = entity.getRemark();
        if (remark != null) {
            stmt.bindString(27, remark);
        }
 
        Long repairHandleId = entity.getRepairHandleId();
        if (repairHandleId != null) {
            stmt.bindLong(28, repairHandleId);
        }
 
        Integer repairLevel = entity.getRepairLevel();
        if (repairLevel != null) {
            stmt.bindLong(29, repairLevel);
        }
 
        String repairName = entity.getRepairName();
        if (repairName != null) {
            stmt.bindString(30, repairName);
        }
 
        String repairSn = entity.getRepairSn();
        if (repairSn != null) {
            stmt.bindString(31, repairSn);
        }
 
        String repairUserName = entity.getRepairUserName();
        if (repairUserName != null) {
            stmt.bindString(32, repairUserName);
        }
 
        // Last binding, index 33; a new column must also be added here, not only in the
        // DatabaseStatement overload.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(33, status);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0; offset is where this entity's columns begin in
        // the cursor row, so with offset 5 the key comes from column 5. SQL NULL becomes a null
        // Long.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public RepairDB readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position, so their order must match the RepairDB constructor's
        // parameter order as well as the column order. Each isNull check turns SQL NULL into a
        // Java null, so a missing value is not read as a number by getLong or getInt.
        RepairDB entity = new RepairDB(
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
            cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10), // faultEffect
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // faultPosition
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // contentJson
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // demandArr
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // measureArr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // createName
            cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16), // createdUser
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createdTime
            cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18), // equipmentId
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // equipmentName
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // file1
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // file2
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // file3
            cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23), // img1FileId
            cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24), // img2FileId
            cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25), // img3FileId
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // remark
            cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27), // repairHandleId
            cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28), // repairLevel
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // repairName
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // repairSn
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // repairUserName
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32) // status
        );
        // Returns a new instance built from this one row; the cursor position is not moved here.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RepairDB entity, int offset) {
        // Refills an existing entity instead of creating one; every one of the 33 setters is
        // called, so a NULL column overwrites any older value with null rather than leaving it in
        // place.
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
        // Integer columns are read with getInt here just as in the constructor-based overload;
        // keep the getter type per offset the same in both overloads.
        entity.setFaultEffect(cursor.isNull(offset + 10) ? null : cursor.getInt(offset + 10));
        entity.setFaultPosition(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setContentJson(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDemandArr(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setMeasureArr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCreateName(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreatedUser(cursor.isNull(offset + 16) ? null : cursor.getLong(offset + 16));
        entity.setCreatedTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setEquipmentId(cursor.isNull(offset + 18) ? null : cursor.getLong(offset + 18));
        entity.setEquipmentName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setFile1(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setFile2(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setFile3(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setImg1FileId(cursor.isNull(offset + 23) ? null : cursor.getLong(offset + 23));
        entity.setImg2FileId(cursor.isNull(offset + 24) ? null : cursor.getLong(offset + 24));
        entity.setImg3FileId(cursor.isNull(offset + 25) ? null : cursor.getLong(offset + 25));
        entity.setRemark(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setRepairHandleId(cursor.isNull(offset + 27) ? null : cursor.getLong(offset + 27));
        entity.setRepairLevel(cursor.isNull(offset + 28) ? null : cursor.getInt(offset + 28));
        entity.setRepairName(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setRepairSn(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setRepairUserName(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        // Offset + 32 is the last column; a new property needs a setter call here as well as a
        // constructor argument above.
        entity.setStatus(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(RepairDB entity, long rowId) {
        // rowId is the SQLite row id of the inserted row, which for this table is the "_id" value;
        // if the insert yields row id 12, the entity's id becomes 12 and 12 is returned as the
        // key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(RepairDB entity) {
        // Null-safe: a null entity yields a null key instead of an exception, and an entity whose
        // id was never set also yields null.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(RepairDB entity) {
        // Unlike getKey, this dereferences entity directly, so a null argument throws
        // NullPointerException; it returns false for an entity whose id is still null, such as one
        // built in memory before insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class run updates for this entity type, which rely on the
        // id key to find the row.
        return true;
    }

}
