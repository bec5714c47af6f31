/*
 * Brings an older on-device database schema up to the current one through a chain of version
 * thresholds in onUpgrade. The inherited upgrade runs first. Then every block whose threshold is
 * above oldVersion runs in ascending order and passes one or more DAO classes to
 * MigrationHelper.migrate; one block first empties eight tables with raw SQL. The blocks are
 * separate ifs rather than else-ifs, so the work adds up: a database at version 35 runs the blocks
 * for 36, 37, 39 and 40, and a version-1 database runs all of them.
 */
package com.evvetra.dianjian.greendao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

/**
 * Subclasses the generated open helper only to override onUpgrade; both constructors pass their
 * arguments straight through.
 */
public class MyOpenHelper extends DaoMaster.OpenHelper {

    public MyOpenHelper(Context context, String name) {
        super(context, name);
    }

    public MyOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // The inherited upgrade runs before any migration below, so every migration starts from
        // whatever schema it leaves.
        super.onUpgrade(db, oldVersion, newVersion);

        if (oldVersion < 2) {
            MigrationHelper.migrate(db, GroupDBDao.class);
        }

        if (oldVersion < 3) {
            MigrationHelper.migrate(db, CollectDBDao.class);
            MigrationHelper.migrate(db, SensorDataDBDao.class);
            MigrationHelper.migrate(db, SensorWaveDBDao.class);
        }

        // The same DAO can appear under several thresholds. A database at version 2 passes
        // CollectDBDao to migrate four times, in the blocks for 3, 4, 7 and 11.
        if (oldVersion < 4) {
            MigrationHelper.migrate(db, CollectDBDao.class);
        }

        if (oldVersion < 5) {
            MigrationHelper.migrate(db, SensorDataDBDao.class);
        }

        if (oldVersion < 6) {
            MigrationHelper.migrate(db, SensorDBDao.class);
        }

        if (oldVersion < 7) {
            MigrationHelper.migrate(db, SensorDBDao.class);
            MigrationHelper.migrate(db, CollectDBDao.class);
        }

        if (oldVersion < 8) {
            MigrationHelper.migrate(db, SensorDataDBDao.class);
        }

        if (oldVersion < 9) {
            MigrationHelper.migrate(db, SensorDBDao.class);
        }

        if (oldVersion < 10) {
            MigrationHelper.migrate(db, SensorDBDao.class);
        }

        if (oldVersion < 11) {
            MigrationHelper.migrate(db, CollectDBDao.class);
        }

        if (oldVersion < 12) {
            MigrationHelper.migrate(db, AudioFileDBDao.class);
        }

        if (oldVersion < 13) {
            MigrationHelper.migrate(db, EquipmentInfoDBDao.class, MappingDBDao.class, TaskInfoDBDao.class);
        }

        if (oldVersion < 14) {
            MigrationHelper.migrate(db, EquipmentInfoDBDao.class, MappingDBDao.class, TaskInfoDBDao.class);
        }

        // Some numbers have no block of their own (15, 23, 25, 26, 33, 38). A database at version
        // 14 or 15 therefore starts its work at this block.
        if (oldVersion < 16) {
            MigrationHelper.migrate(db, TaskCollectDBDao.class, TaskCollectValueDBDao.class, TaskCollectWaveDBDao.class);
        }

        if (oldVersion < 17) {
            MigrationHelper.migrate(db, AudioFileDBDao.class, ImageFileDBDao.class);
        }

        if (oldVersion < 18) {
            MigrationHelper.migrate(db, TaskCollectDBDao.class, TaskInfoDBDao.class);
        }

        if (oldVersion < 19) {
            MigrationHelper.migrate(db, TaskCollectValueDBDao.class, TaskCollectWaveDBDao.class);
        }

        if (oldVersion < 20) {
            MigrationHelper.migrate(db, EquipmentInfoDBDao.class);
        }

        if (oldVersion < 21) {
            MigrationHelper.migrate(db, EquipmentInfoDBDao.class);
        }

        if (oldVersion < 22) {
            MigrationHelper.migrate(db, MappingDBDao.class);
        }

        if (oldVersion < 24) {
            // These deletes empty eight tables before MappingDB is migrated, so every database
            // below version 24 loses all rows in them. Each statement names its table directly, so
            // execSQL throws if one of those tables does not exist.
            db.execSQL("delete from EQUIPMENT_INFO_DB");
            db.execSQL("delete from MAPPING_DB");
            db.execSQL("delete from TASK_INFO_DB");
            db.execSQL("delete from TASK_COLLECT_DB");
            db.execSQL("delete from TASK_COLLECT_VALUE_DB");
            db.execSQL("delete from TASK_COLLECT_WAVE_DB");
            db.execSQL("delete from AUDIO_FILE_DB");
            db.execSQL("delete from IMAGE_FILE_DB");
            MigrationHelper.migrate(db, MappingDBDao.class);
        }

        if (oldVersion < 27) {
            MigrationHelper.migrate(db, TroubleDBDao.class);
        }
        if (oldVersion < 28) {
            MigrationHelper.migrate(db, EquipmentInfoDBDao.class);
        }
        if (oldVersion < 29) {
            MigrationHelper.migrate(db, ImageFileDBDao.class, TroubleDBDao.class, TroubleHandleDBDao.class
                    , ServiceDBDao.class, ServiceHandleDBDao.class);
        }
        if (oldVersion < 30) {
            MigrationHelper.migrate(db, ServiceHandleDBDao.class);
        }
        if (oldVersion < 31) {
            MigrationHelper.migrate(db, RepairDBDao.class, RepairHandleDBDao.class);
        }
        if (oldVersion < 32) {
            MigrationHelper.migrate(db, RepairDBDao.class, RepairHandleDBDao.class);
        }
        if (oldVersion < 34) {
            MigrationHelper.migrate(db, TaskInfoDBDao.class);
        }
        if (oldVersion < 35) {
            MigrationHelper.migrate(db, TroubleHandleDBDao.class, ServiceHandleDBDao.class, RepairHandleDBDao.class);
        }
        if (oldVersion < 36) {
            MigrationHelper.migrate(db, EquipmentInfoDBDao.class);
        }
        if (oldVersion < 37) {
            MigrationHelper.migrate(db, WifiSensorDBDao.class);
        }
        if (oldVersion < 39) {
            MigrationHelper.migrate(db, SensorNewDBDao.class);
        }
        // This is the highest threshold handled. A database already at version 40 or above skips
        // every block and keeps only what the inherited upgrade did.
        if (oldVersion < 40) {
            MigrationHelper.migrate(db, SensorNewDBDao.class);
        }
    }
}
