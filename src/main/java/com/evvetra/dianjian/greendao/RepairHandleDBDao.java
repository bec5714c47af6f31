/*
 * Maps RepairHandleDB objects to rows of a 41-column SQLite table for the greenDAO framework. The
 * Properties ordinals set one shared column order: createTable lays the columns out in that order,
 * both bindValues overloads bind each field at its ordinal plus one, and both readEntity methods
 * read each field at offset plus its ordinal. AbstractDao drives these hooks. It calls bindValues
 * before running insert or update statements, updateKeyAfterInsert with the row id SQLite returns,
 * and readEntity or readKey while walking query cursors. Adding, removing or reordering a column
 * means changing all of these places together, or values land in the wrong columns.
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
 * DAO for table "REPAIR_HANDLE_DB".
*/
public class RepairHandleDBDao extends AbstractDao<RepairHandleDB, Long> {

    /**
     * Table name used as a constant; the quoted literal in createTable and dropTable repeats it,
     * so a rename must change all three.
     */
    public static final String TABLENAME = "REPAIR_HANDLE_DB";

    /**
     * Properties of entity RepairHandleDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (the true flag) and maps to the column "_id". Ordinals run
         * from 0 to 40 with no gaps and equal each column's cursor position after offset, while
         * SQL bind indices are the ordinal plus one.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ImagePaths = new Property(1, String.class, "imagePaths", false, "IMAGE_PATHS");
        public final static Property CreateTime = new Property(2, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(3, Long.class, "updateTime", false, "UPDATE_TIME");
        public final static Property UserId = new Property(4, Long.class, "userId", false, "USER_ID");
        public final static Property CloudId = new Property(5, Long.class, "cloudId", false, "CLOUD_ID");
        /**
         * cloudCreateTime is stored as TEXT, unlike createTime and updateTime, which are INTEGER
         * columns holding Long values, so queries on it compare strings, not numbers.
         */
        public final static Property CloudCreateTime = new Property(6, String.class, "cloudCreateTime", false, "CLOUD_CREATE_TIME");
        public final static Property AreaId = new Property(7, Long.class, "areaId", false, "AREA_ID");
        public final static Property AreaName = new Property(8, String.class, "areaName", false, "AREA_NAME");
        public final static Property CompanyId = new Property(9, Long.class, "companyId", false, "COMPANY_ID");
        public final static Property CompanyName = new Property(10, String.class, "companyName", false, "COMPANY_NAME");
        /**
         * Integer properties such as this one are written with bindLong, which widens the int, and
         * are read back with getInt.
         */
        public final static Property FaultEffect = new Property(11, Integer.class, "faultEffect", false, "FAULT_EFFECT");
        public final static Property FaultPosition = new Property(12, String.class, "faultPosition", false, "FAULT_POSITION");
        /**
         * contentJson is plain TEXT; this DAO does no parsing or validation of it, so whatever
         * string the entity holds is written as is.
         */
        public final static Property ContentJson = new Property(13, String.class, "contentJson", false, "CONTENT_JSON");
        /**
         * demandArr and measureArr are also single TEXT columns, so any list structure must be
         * encoded into and decoded from the string outside this class.
         */
        public final static Property DemandArr = new Property(14, String.class, "demandArr", false, "DEMAND_ARR");
        public final static Property MeasureArr = new Property(15, String.class, "measureArr", false, "MEASURE_ARR");
        public final static Property CreateName = new Property(16, String.class, "createName", false, "CREATE_NAME");
        /**
         * createdTime (ordinal 17, TEXT) is a separate column from createTime (ordinal 2,
         * INTEGER), though the names differ by only one letter.
         */
        public final static Property CreatedTime = new Property(17, String.class, "createdTime", false, "CREATED_TIME");
        public final static Property EquipmentId = new Property(18, Long.class, "equipmentId", false, "EQUIPMENT_ID");
        public final static Property EquipmentName = new Property(19, String.class, "equipmentName", false, "EQUIPMENT_NAME");
        /**
         * file1 to file3 are TEXT columns, whereas img1FileId to img3FileId that follow hold Long
         * values in INTEGER columns.
         */
        public final static Property File1 = new Property(20, String.class, "file1", false, "FILE1");
        public final static Property File2 = new Property(21, String.class, "file2", false, "FILE2");
        public final static Property File3 = new Property(22, String.class, "file3", false, "FILE3");
        public final static Property Img1FileId = new Property(23, Long.class, "img1FileId", false, "IMG1_FILE_ID");
        public final static Property Img2FileId = new Property(24, Long.class, "img2FileId", false, "IMG2_FILE_ID");
        public final static Property Img3FileId = new Property(25, Long.class, "img3FileId", false, "IMG3_FILE_ID");
        public final static Property Remark = new Property(26, String.class, "remark", false, "REMARK");
        /**
         * repairHandleId is an ordinary INTEGER column, distinct from the primary key _id; the
         * table declares no uniqueness or foreign key on it.
         */
        public final static Property RepairHandleId = new Property(27, Long.class, "repairHandleId", false, "REPAIR_HANDLE_ID");
        public final static Property RepairLevel = new Property(28, Integer.class, "repairLevel", false, "REPAIR_LEVEL");
        public final static Property RepairName = new Property(29, String.class, "repairName", false, "REPAIR_NAME");
        public final static Property RepairSn = new Property(30, String.class, "repairSn", false, "REPAIR_SN");
        public final static Property RepairUserName = new Property(31, String.class, "repairUserName", false, "REPAIR_USER_NAME");
        public final static Property Status = new Property(32, Integer.class, "status", false, "STATUS");
        public final static Property HandleDesc = new Property(33, String.class, "handleDesc", false, "HANDLE_DESC");
        /**
         * handleImg1 to handleImg3 are Long values, while handleImg1Url to handleImg3Url at
         * ordinals 37 to 39 are separate String columns; nothing in this DAO keeps a pair
         * consistent.
         */
        public final static Property HandleImg1 = new Property(34, Long.class, "handleImg1", false, "HANDLE_IMG1");
        public final static Property HandleImg2 = new Property(35, Long.class, "handleImg2", false, "HANDLE_IMG2");
        public final static Property HandleImg3 = new Property(36, Long.class, "handleImg3", false, "HANDLE_IMG3");
        public final static Property HandleImg1Url = new Property(37, String.class, "handleImg1Url", false, "HANDLE_IMG1_URL");
        public final static Property HandleImg2Url = new Property(38, String.class, "handleImg2Url", false, "HANDLE_IMG2_URL");
        public final static Property HandleImg3Url = new Property(39, String.class, "handleImg3Url", false, "HANDLE_IMG3_URL");
        /**
         * This is the last ordinal, 40, so the table has 41 columns and the highest bind index
         * used in bindValues is 41.
         */
        public final static Property HandleTime = new Property(40, String.class, "handleTime", false, "HANDLE_TIME");
    }


    /**
     * Builds the DAO from table configuration alone, with no DaoSession attached.
     */
    public RepairHandleDBDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to AbstractDao together with the table configuration.
     */
    public RepairHandleDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so it does
        // nothing on a database that already has the table. With false, an existing table makes
        // execSQL throw.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // _id is INTEGER PRIMARY KEY, which in SQLite is an alias for the row id, and
        // AUTOINCREMENT stops SQLite from reusing an id even after its row is deleted. Every other
        // column is nullable and has no default, which matches the null checks in bindValues.
        db.execSQL("CREATE TABLE " + constraint + "\"REPAIR_HANDLE_DB\" (" +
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
                "\"FAULT_EFFECT\" INTEGER," + // 11: faultEffect
                "\"FAULT_POSITION\" TEXT," + // 12: faultPosition
                "\"CONTENT_JSON\" TEXT," + // 13: contentJson
                "\"DEMAND_ARR\" TEXT," + // 14: demandArr
                "\"MEASURE_ARR\" TEXT," + // 15: measureArr
                "\"CREATE_NAME\" TEXT," + // 16: createName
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
                "\"STATUS\" INTEGER," + // 32: status
                "\"HANDLE_DESC\" TEXT," + // 33: handleDesc
                "\"HANDLE_IMG1\" INTEGER," + // 34: handleImg1
                "\"HANDLE_IMG2\" INTEGER," + // 35: handleImg2
                "\"HANDLE_IMG3\" INTEGER," + // 36: handleImg3
                "\"HANDLE_IMG1_URL\" TEXT," + // 37: handleImg1Url
                "\"HANDLE_IMG2_URL\" TEXT," + // 38: handleImg2Url
                "\"HANDLE_IMG3_URL\" TEXT," + // 39: handleImg3Url
                "\"HANDLE_TIME\" TEXT);"); // 40: handleTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw; with true
        // it is a no-op. Either way all stored rows are lost.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"REPAIR_HANDLE_DB\"";
        db.execSQL(sql);
    }

    /**
     * Binds values for the greenDAO Database abstraction. The SQLiteStatement overload below does
     * the same work, and the two must stay identical in index and order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RepairHandleDB entity) {
        // Statements are cached and reused across entities, so old values are cleared first. A
        // field that is null on this entity is then left unbound, which SQLite treats as NULL;
        // without the clear, that slot would keep the previous entity's value.
        stmt.clearBindings();
 
        // When id is null, _id stays NULL on insert and SQLite assigns the next row id, which
        // updateKeyAfterInsert then copies back into the entity.
        Long id = entity.getId();
        if (id != null) {
            // Bind indices start at one, so property ordinal 0 goes to index 1.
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
 
        // faultEffect is an Integer, widened to long for bindLong.
        Integer faultEffect = entity.getFaultEffect();
        if (faultEffect != null) {
            stmt.bindLong(12, faultEffect);
        }
 
        String faultPosition = entity.getFaultPosition();
        if (faultPosition != null) {
            stmt.bindString(13, faultPosition);
        }
 
        // contentJson is bound unchanged. An empty string is stored as empty text rather than
        // NULL, because only null skips binding.
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(14, contentJson);
        }
 
        String demandArr = entity.getDemandArr();
        if (demandArr != null) {
            stmt.bindString(15, demandArr);
        }
 
        String measureArr = entity.getMeasureArr();
        if (measureArr != null) {
            stmt.bindString(16, measureArr);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(17, createName);
        }
 
        String createdTime = entity.getCreatedTime();
        if (createdTime != null) {
            stmt.bindString(18, createdTime);
        }
 
        // A Long such as equipmentId binds directly, so a value of 0 is stored as 0, distinct from
        // the NULL left by a null field.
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
 
        // The image file id fields bind at indices 24 to 26, right after file1 to file3 at 21 to
        // 23.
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
 
        // As an example of the ordinal-plus-one rule, status has ordinal 32 and binds at index 33.
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(33, status);
        }
 
        String handleDesc = entity.getHandleDesc();
        if (handleDesc != null) {
            stmt.bindString(34, handleDesc);
        }
 
        Long handleImg1 = entity.getHandleImg1();
        if (handleImg1 != null) {
            stmt.bindLong(35, handleImg1);
        }
 
        Long handleImg2 = entity.getHandleImg2();
        if (handleImg2 != null) {
            stmt.bindLong(36, handleImg2);
        }
 
        Long handleImg3 = entity.getHandleImg3();
        if (handleImg3 != null) {
            stmt.bindLong(37, handleImg3);
        }
 
        // The Url strings bind at indices 38 to 40, right after the three handleImg Long values at
        // 35 to 37.
        String handleImg1Url = entity.getHandleImg1Url();
        if (handleImg1Url != null) {
            stmt.bindString(38, handleImg1Url);
        }
 
        String handleImg2Url = entity.getHandleImg2Url();
        if (handleImg2Url != null) {
            stmt.bindString(39, handleImg2Url);
        }
 
        String handleImg3Url = entity.getHandleImg3Url();
        if (handleImg3Url != null) {
            stmt.bindString(40, handleImg3Url);
        }
 
        // This is the last binding, index 41 for ordinal 40, so the statement must have 41
        // placeholders in this column order.
        String handleTime = entity.getHandleTime();
        if (handleTime != null) {
            stmt.bindString(41, handleTime);
        }
    }

    /**
     * Does the same binding for a raw Android SQLiteStatement. AbstractDao picks the overload by
     * the kind of statement it holds, so every change here must be mirrored in the overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RepairHandleDB entity) {
        // Clearing matters here for the same reason: the reused statement would otherwise keep the
        // previous entity's values in slots whose fields are now null.
        stmt.clearBindings();
 
        // A null id leaves index 1 unbound, so SQLite chooses the row id on insert.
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
 
        // Integer fields are widened to long here as well; on reading, faultEffect and the other
        // Integer fields come back through getInt.
        Integer faultEffect = entity.getFaultEffect();
        if (faultEffect != null) {
            stmt.bindLong(12, faultEffect);
        }
 
        String faultPosition = entity.getFaultPosition();
        if (faultPosition != null) {
            stmt.bindString(13, faultPosition);
        }
 
        String contentJson = entity.getContentJson();
        if (contentJson != null) {
            stmt.bindString(14, contentJson);
        }
 
        String demandArr = entity.getDemandArr();
        if (demandArr != null) {
            stmt.bindString(15, demandArr);
        }
 
        String measureArr = entity.getMeasureArr();
        if (measureArr != null) {
            stmt.bindString(16, measureArr);
        }
 
        String createName = entity.getCreateName();
        if (createName != null) {
            stmt.bindString(17, createName);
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
 
        // repairLevel binds at index 29 and is read back with getInt at offset plus 28.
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
 
        Integer status = entity.getStatus();
        if (status != null) {
            stmt.bindLong(33, status);
        }
 
        String handleDesc = entity.getHandleDesc();
        if (handleDesc != null) {
            stmt.bindString(34, handleDesc);
        }
 
        Long handleImg1 = entity.getHandleImg1();
        if (handleImg1 != null) {
            stmt.bindLong(35, handleImg1);
        }
 
        Long handleImg2 = entity.getHandleImg2();
        if (handleImg2 != null) {
            stmt.bindLong(36, handleImg2);
        }
 
        Long handleImg3 = entity.getHandleImg3();
        if (handleImg3 != null) {
            stmt.bindLong(37, handleImg3);
        }
 
        String handleImg1Url = entity.getHandleImg1Url();
        if (handleImg1Url != null) {
            stmt.bindString(38, handleImg1Url);
        }
 
        String handleImg2Url = entity.getHandleImg2Url();
        if (handleImg2Url != null) {
            stmt.bindString(39, handleImg2Url);
        }
 
        String handleImg3Url = entity.getHandleImg3Url();
        if (handleImg3Url != null) {
            stmt.bindString(40, handleImg3Url);
        }
 
        // Index 41 is the final placeholder, so the number of bound indices equals the 41 columns.
        String handleTime = entity.getHandleTime();
        if (handleTime != null) {
            stmt.bindString(41, handleTime);
        }
    }

    /**
     * Called after an insert with the row id SQLite reports. Because _id is INTEGER PRIMARY KEY,
     * that row id is the key itself.
     */
    @Override
    protected final Long updateKeyAfterInsert(RepairHandleDB entity, long rowId) {
        // Writes the key back so the in-memory entity can later be updated or deleted by key. An
        // entity that was inserted with its own id gets the same value back.
        entity.setId(rowId);
        // The same row id is returned to AbstractDao as the entity's key.
        return rowId;
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public Long getKey(RepairHandleDB entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries a key, that is, whether getId is non-null.
     */
    @Override
    public boolean hasKey(RepairHandleDB entity) {
        // Unlike getKey, this uses entity with no null check, so a null argument throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /**
     * Returning true lets AbstractDao run UPDATE statements for this entity type; bindValues
     * supports this because it binds every column.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
     * The cursor must be positioned on a row. offset is the index of this table's first column in
     * that row, and it is not zero when columns of other tables come before it.
     */
    @SuppressWarnings("unchecked")
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // SQL NULL becomes a null Long rather than the 0 that getLong would give. For example, an
        // _id of 7 at offset 0 gives 7L.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    
 
    /**
     * Builds a new entity from the current cursor row. The constructor arguments must follow the
     * column order, because each one is read from offset plus its ordinal.
     */
    @SuppressWarnings("unchecked")
    @Override
    public RepairHandleDB readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so SQL NULL maps to a null field instead of 0.
        // With offset 3, for instance, status is read from column 35.
        RepairHandleDB entity = new RepairHandleDB(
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
            cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11), // faultEffect
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // faultPosition
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // contentJson
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // demandArr
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // measureArr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // createName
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
            cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32), // status
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // handleDesc
            cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34), // handleImg1
            cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35), // handleImg2
            cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36), // handleImg3
            cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37), // handleImg1Url
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // handleImg2Url
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // handleImg3Url
            cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40) // handleTime
        );
        // All values have been copied out of the cursor, so the entity stays valid after the
        // cursor moves or closes.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the current row to refresh it in place.
     * Fields whose columns are NULL are set to null rather than keeping their old values.
     */
    @Override
    public void readEntity(Cursor cursor, RepairHandleDB entity, int offset) {
        // The id is reassigned too, so the entity ends up carrying this row's key.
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
        // faultEffect, repairLevel and status are the only fields read with getInt; every other
        // numeric field uses getLong.
        entity.setFaultEffect(cursor.isNull(offset + 11) ? null : cursor.getInt(offset + 11));
        entity.setFaultPosition(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // contentJson comes back exactly as it was stored, and any parsing happens outside this
        // DAO.
        entity.setContentJson(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDemandArr(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setMeasureArr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCreateName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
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
        entity.setStatus(cursor.isNull(offset + 32) ? null : cursor.getInt(offset + 32));
        entity.setHandleDesc(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        entity.setHandleImg1(cursor.isNull(offset + 34) ? null : cursor.getLong(offset + 34));
        entity.setHandleImg2(cursor.isNull(offset + 35) ? null : cursor.getLong(offset + 35));
        entity.setHandleImg3(cursor.isNull(offset + 36) ? null : cursor.getLong(offset + 36));
        entity.setHandleImg1Url(cursor.isNull(offset + 37) ? null : cursor.getString(offset + 37));
        entity.setHandleImg2Url(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setHandleImg3Url(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        // The row must hold at least offset plus 41 columns, because this reads index offset plus
        // 40.
        entity.setHandleTime(cursor.isNull(offset + 40) ? null : cursor.getString(offset + 40));
     }
    
}
