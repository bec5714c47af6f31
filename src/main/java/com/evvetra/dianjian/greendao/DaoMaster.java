/*
 * Entry point of the greenDAO schema. It registers the DAO classes of the 24 tables listed here,
 * can create or drop all of them in one call, and hands out DaoSession objects that share the
 * registered DAO configurations over one database. OpenHelper creates every table when a database
 * file is first created. DevOpenHelper drops and recreates every table on a version upgrade, so
 * stored rows are lost. The usual chain is helper, writable database, DaoMaster, then newSession.
 */
package com.evvetra.dianjian.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to the open helper. Raising it makes Android call onUpgrade for databases stored with
     * a lower version.
     */
    public static final int SCHEMA_VERSION = 40;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Each DAO runs its own CREATE TABLE. With ifNotExists false, the first table that already
        // exists makes execSQL fail and the rest are not created.
        AudioFileDBDao.createTable(db, ifNotExists);
        CollectDBDao.createTable(db, ifNotExists);
        EquipmentInfoDBDao.createTable(db, ifNotExists);
        GroupDBDao.createTable(db, ifNotExists);
        ImageFileDBDao.createTable(db, ifNotExists);
        LocalTaskDBDao.createTable(db, ifNotExists);
        MappingDBDao.createTable(db, ifNotExists);
        NoticeDBDao.createTable(db, ifNotExists);
        RepairDBDao.createTable(db, ifNotExists);
        RepairHandleDBDao.createTable(db, ifNotExists);
        SensorDBDao.createTable(db, ifNotExists);
        SensorDataDBDao.createTable(db, ifNotExists);
        SensorNewDBDao.createTable(db, ifNotExists);
        SensorWarnDBDao.createTable(db, ifNotExists);
        SensorWaveDBDao.createTable(db, ifNotExists);
        ServiceDBDao.createTable(db, ifNotExists);
        ServiceHandleDBDao.createTable(db, ifNotExists);
        TaskCollectDBDao.createTable(db, ifNotExists);
        TaskCollectValueDBDao.createTable(db, ifNotExists);
        TaskCollectWaveDBDao.createTable(db, ifNotExists);
        TaskInfoDBDao.createTable(db, ifNotExists);
        TroubleDBDao.createTable(db, ifNotExists);
        TroubleHandleDBDao.createTable(db, ifNotExists);
        WifiSensorDBDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists true, this also runs on a database where some tables are missing.
        AudioFileDBDao.dropTable(db, ifExists);
        CollectDBDao.dropTable(db, ifExists);
        EquipmentInfoDBDao.dropTable(db, ifExists);
        GroupDBDao.dropTable(db, ifExists);
        ImageFileDBDao.dropTable(db, ifExists);
        LocalTaskDBDao.dropTable(db, ifExists);
        MappingDBDao.dropTable(db, ifExists);
        NoticeDBDao.dropTable(db, ifExists);
        RepairDBDao.dropTable(db, ifExists);
        RepairHandleDBDao.dropTable(db, ifExists);
        SensorDBDao.dropTable(db, ifExists);
        SensorDataDBDao.dropTable(db, ifExists);
        SensorNewDBDao.dropTable(db, ifExists);
        SensorWarnDBDao.dropTable(db, ifExists);
        SensorWaveDBDao.dropTable(db, ifExists);
        ServiceDBDao.dropTable(db, ifExists);
        ServiceHandleDBDao.dropTable(db, ifExists);
        TaskCollectDBDao.dropTable(db, ifExists);
        TaskCollectValueDBDao.dropTable(db, ifExists);
        TaskCollectWaveDBDao.dropTable(db, ifExists);
        TaskInfoDBDao.dropTable(db, ifExists);
        TroubleDBDao.dropTable(db, ifExists);
        TroubleHandleDBDao.dropTable(db, ifExists);
        WifiSensorDBDao.dropTable(db, ifExists);
    }
    
    /**
     * WARNING: Drops all table on Upgrade! Use only during development.
     * Convenience method using a {@link DevOpenHelper}.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // Opens a writable database through DevOpenHelper, creating or upgrading it as needed, so
        // a database with an older schema version loses all its data here.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase.
        this(new StandardDatabase(db));
    }
    
    public DaoMaster(Database db) {
        // Records the schema version, then registers each DAO class so that a DaoConfig for it is
        // built into daoConfigMap, which every session created by newSession receives.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AudioFileDBDao.class);
        registerDaoClass(CollectDBDao.class);
        registerDaoClass(EquipmentInfoDBDao.class);
        registerDaoClass(GroupDBDao.class);
        registerDaoClass(ImageFileDBDao.class);
        registerDaoClass(LocalTaskDBDao.class);
        registerDaoClass(MappingDBDao.class);
        registerDaoClass(NoticeDBDao.class);
        registerDaoClass(RepairDBDao.class);
        registerDaoClass(RepairHandleDBDao.class);
        registerDaoClass(SensorDBDao.class);
        registerDaoClass(SensorDataDBDao.class);
        registerDaoClass(SensorNewDBDao.class);
        registerDaoClass(SensorWarnDBDao.class);
        registerDaoClass(SensorWaveDBDao.class);
        registerDaoClass(ServiceDBDao.class);
        registerDaoClass(ServiceHandleDBDao.class);
        registerDaoClass(TaskCollectDBDao.class);
        registerDaoClass(TaskCollectValueDBDao.class);
        registerDaoClass(TaskCollectWaveDBDao.class);
        registerDaoClass(TaskInfoDBDao.class);
        registerDaoClass(TroubleDBDao.class);
        registerDaoClass(TroubleHandleDBDao.class);
        registerDaoClass(WifiSensorDBDao.class);
    }
    
    public DaoSession newSession() {
        // Session identity scope: within one session, loading the same row twice returns the same
        // cached entity object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller pick the identity scope, for example None to skip entity caching.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)} 
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // SCHEMA_VERSION is handed to the platform helper, which compares it with the version
            // stored in the database file to decide between onCreate and onUpgrade.
            super(context, name, SCHEMA_VERSION);
        }
        
        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }
        
        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // ifNotExists false is acceptable because onCreate runs only for a new database that
            // has no tables yet.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }
        
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }
        
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Any upgrade drops every table with IF EXISTS and rebuilds them, discarding all
            // stored rows rather than migrating them.
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            dropAllTables(db, true);
            // Recreates all tables after the drop; without this call the database would be left
            // with no tables.
            onCreate(db);
        }
    }

}
