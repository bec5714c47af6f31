/*
 * Maps ImageFileDB entities to the eight columns of IMAGE_FILE_DB for greenDAO's AbstractDao,
 * which ImageFileHelper reaches through MineApplication's DaoSession. Writes go from entity
 * getters through bindValues into a statement, and reads go from a cursor row through readEntity
 * into an entity. The Properties ordinals, the column order in createTable, the 1-based bind
 * indices and the cursor offsets all follow one field order, so a new column has to take the same
 * position in every one of them. The id is the key; when it is null on insert SQLite assigns it
 * and updateKeyAfterInsert stores it on the entity.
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
 * DAO for table "IMAGE_FILE_DB".
*/
public class ImageFileDBDao extends AbstractDao<ImageFileDB, Long> {

    public static final String TABLENAME = "IMAGE_FILE_DB";

    /**
     * Properties of entity ImageFileDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * linkType tells which table linkId points at: 1 task collect record, 2 trouble,
         * 3 trouble handle, 4 repair or upkeep, 5 repair or upkeep handle.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * Each ordinal is the column's index in a row; ImageFileHelper.getByLinkId filters on
         * LinkId and LinkType and sorts on Id through these Property objects.
         */
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property LinkId = new Property(2, Long.class, "linkId", false, "LINK_ID");
        public final static Property LinkType = new Property(3, Integer.class, "linkType", false, "LINK_TYPE");
        public final static Property CloudId = new Property(4, Long.class, "cloudId", false, "CLOUD_ID");
        public final static Property FileUrl = new Property(5, String.class, "fileUrl", false, "FILE_URL");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(7, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public ImageFileDBDao(DaoConfig config) {
        super(config);
    }
    
    public ImageFileDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Long and Integer fields both become INTEGER columns and String fields TEXT; no column
        // but _id has a constraint, so every other field may be stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"IMAGE_FILE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"LINK_ID\" INTEGER," + // 2: linkId
                "\"LINK_TYPE\" INTEGER," + // 3: linkType
                "\"CLOUD_ID\" INTEGER," + // 4: cloudId
                "\"FILE_URL\" TEXT," + // 5: fileUrl
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 7: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"IMAGE_FILE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ImageFileDB entity) {
        // Clearing first makes every parameter NULL, so each null field skipped below is written
        // as NULL instead of a value bound earlier on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // The bind index is the property ordinal plus one: Id, ordinal 0, binds at 1 and
            // UpdateTime, ordinal 7, binds at 8.
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            // A null field is not bound, so an image saved before upload, with cloudId and fileUrl
            // still null, gets NULL in CLOUD_ID and FILE_URL.
            stmt.bindString(2, filePath);
        }
 
        Long linkId = entity.getLinkId();
        if (linkId != null) {
            stmt.bindLong(3, linkId);
        }
 
        Integer linkType = entity.getLinkType();
        if (linkType != null) {
            // The Integer widens to long for bindLong and is read back with getInt at offset + 3.
            stmt.bindLong(4, linkType);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(5, cloudId);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime);
        }
    }

    /**
     * Same binding for the platform SQLiteStatement type; both overloads must bind the same fields
     * at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, ImageFileDB entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String filePath = entity.getFilePath();
        if (filePath != null) {
            stmt.bindString(2, filePath);
        }
 
        Long linkId = entity.getLinkId();
        if (linkId != null) {
            stmt.bindLong(3, linkId);
        }
 
        Integer linkType = entity.getLinkType();
        if (linkType != null) {
            stmt.bindLong(4, linkType);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(5, cloudId);
        }
 
        String fileUrl = entity.getFileUrl();
        if (fileUrl != null) {
            stmt.bindString(6, fileUrl);
        }
 
        Long createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindLong(7, createTime);
        }
 
        Long updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindLong(8, updateTime);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row; the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ImageFileDB readEntity(Cursor cursor, int offset) {
        // Every column is tested with isNull before it is read, so a NULL column comes back as
        // null in the boxed field; a row with NULL LINK_TYPE gives an entity whose getLinkType()
        // returns null.
        ImageFileDB entity = new ImageFileDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // linkId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // linkType
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4), // cloudId
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // fileUrl
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ImageFileDB entity, int offset) {
        // Overwrites all eight fields of an existing entity in place, in the same order and with
        // the same null handling as the constructor call above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLinkType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setCloudId(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setFileUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ImageFileDB entity, long rowId) {
        // rowId is the key SQLite gave the new row; writing it back lets later load, update or
        // deleteByKey calls find the same row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ImageFileDB entity) {
        // Returns null both for a null entity and for one not yet inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ImageFileDB entity) {
        // Needs a non-null entity, unlike getKey above.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update() write rows back, which ImageFileHelper.updateCloudId and updateLinkId
        // depend on.
        return true;
    }
    
}
