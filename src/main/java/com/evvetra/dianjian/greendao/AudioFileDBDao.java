/*
 * Maps AudioFileDB objects to and from rows of the AUDIO_FILE_DB table for greenDAO. createTable
 * and dropTable manage the schema, bindValues writes an entity's fields into a prepared statement
 * in column order, and readEntity rebuilds or refills an entity from a cursor row. The primary key
 * is the id column: SQLite assigns it on insert, and updateKeyAfterInsert copies it back into the
 * entity. Properties, the CREATE statement, the binders and the readers all rely on the same
 * column positions, so a new column must get the same index in each of them.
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
 * DAO for table "AUDIO_FILE_DB".
*/
public class AudioFileDBDao extends AbstractDao<AudioFileDB, Long> {

    /**
     * Must match the name written out in createTable and dropTable, which spell it out instead of
     * using this constant.
     */
    public static final String TABLENAME = "AUDIO_FILE_DB";

    /**
     * Properties of entity AudioFileDB.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * linkType 1: linkId is the id of a task collect record.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * The first argument is the column's index relative to the cursor offset. The statement
         * parameter is one higher, so FilePath at 1 binds at parameter 2.
         */
        public final static Property FilePath = new Property(1, String.class, "filePath", false, "FILE_PATH");
        public final static Property LinkId = new Property(2, Long.class, "linkId", false, "LINK_ID");
        public final static Property LinkType = new Property(3, Integer.class, "linkType", false, "LINK_TYPE");
        public final static Property Duration = new Property(4, Integer.class, "duration", false, "DURATION");
        public final static Property CloudId = new Property(5, Long.class, "cloudId", false, "CLOUD_ID");
        public final static Property CreateTime = new Property(6, Long.class, "createTime", false, "CREATE_TIME");
        public final static Property UpdateTime = new Property(7, Long.class, "updateTime", false, "UPDATE_TIME");
    }


    public AudioFileDBDao(DaoConfig config) {
        super(config);
    }
    
    public AudioFileDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ids that are never reused after a row is deleted.
        // Every other column is nullable with no default, so any field can come back null.
        db.execSQL("CREATE TABLE " + constraint + "\"AUDIO_FILE_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FILE_PATH\" TEXT," + // 1: filePath
                "\"LINK_ID\" INTEGER," + // 2: linkId
                "\"LINK_TYPE\" INTEGER," + // 3: linkType
                "\"DURATION\" INTEGER," + // 4: duration
                "\"CLOUD_ID\" INTEGER," + // 5: cloudId
                "\"CREATE_TIME\" INTEGER," + // 6: createTime
                "\"UPDATE_TIME\" INTEGER);"); // 7: updateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this also runs on a database that lacks the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AUDIO_FILE_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AudioFileDB entity) {
        // The statement is reused between entities. Clearing it first means a parameter skipped
        // for a null field is NULL, not the value left over from the previous entity.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A null id is left unbound, so an insert gets NULL and SQLite picks the next key
            // itself.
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
            // Integer fields are bound as long, because SQLite keeps both in the same INTEGER
            // column.
            stmt.bindLong(4, linkType);
        }
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(5, duration);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(6, cloudId);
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
    protected final void bindValues(SQLiteStatement stmt, AudioFileDB entity) {
        // Same bindings for the platform SQLiteStatement; the two overloads must stay identical,
        // or rows would differ depending on the statement type used.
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
 
        Integer duration = entity.getDuration();
        if (duration != null) {
            stmt.bindLong(5, duration);
        }
 
        Long cloudId = entity.getCloudId();
        if (cloudId != null) {
            stmt.bindLong(6, cloudId);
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
        // offset is where this entity's columns begin in the cursor row; it is nonzero when other
        // columns come first in that row.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public AudioFileDB readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, because getLong and getInt cannot return null
        // and would read a missing cloudId or duration as a number.
        AudioFileDB entity = new AudioFileDB( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // filePath
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2), // linkId
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // linkType
            cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4), // duration
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // cloudId
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6), // createTime
            cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7) // updateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, AudioFileDB entity, int offset) {
        // Refills an existing entity in place, reading the same column order as the constructor
        // above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFilePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLinkId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setLinkType(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setDuration(cursor.isNull(offset + 4) ? null : cursor.getInt(offset + 4));
        entity.setCloudId(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getLong(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(AudioFileDB entity, long rowId) {
        // rowId is the key SQLite assigned. Writing it into the entity lets later update or delete
        // calls find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(AudioFileDB entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(AudioFileDB entity) {
        // An entity that has not been inserted yet has a null id and so reports no key.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write changes to rows that already exist.
        return true;
    }
    
}
