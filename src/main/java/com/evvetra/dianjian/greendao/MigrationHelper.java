package com.evvetra.dianjian.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.DaoException;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Brings tables to the schema of their DAO while keeping their rows. For each DAO: the table is
 * copied to a temporary table, dropped and created anew through the DAO's static dropTable and
 * createTable, the values of the columns that the old and the new table share are copied back,
 * and the temporary table is dropped. A table that does not exist yet is just created.
 */
public class MigrationHelper {

    /**
     * With no DAO classes nothing happens. An exception from one DAO propagates and stops the DAOs
     * after it.
     */
    @SafeVarargs
    public static void migrate(SQLiteDatabase sqLiteDatabase, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        Database db = new StandardDatabase(sqLiteDatabase);
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            migrate(db, daoClass);
        }
    }

    private static void migrate(Database db, Class<? extends AbstractDao<?, ?>> daoClass) {
        // DaoConfig takes the table name from the DAO class.
        String tableName = new DaoConfig(db, daoClass).tablename;
        // A table that does not exist yet has no rows to keep, so it is only created.
        if (!tableExists(db, tableName)) {
            createTable(db, daoClass, false);
            return;
        }
        String tempTableName = tableName + "_TEMP";
        // Removes a copy left over from an earlier run, so the CREATE TABLE below does not fail.
        db.execSQL("DROP TABLE IF EXISTS \"" + tempTableName + "\"");
        // CREATE TABLE AS copies the column names and the data.
        db.execSQL("CREATE TABLE \"" + tempTableName + "\" AS SELECT * FROM \"" + tableName + "\"");

        dropTable(db, daoClass, true);
        // ifNotExists is false, so an error is raised if the drop above left the table in place.
        createTable(db, daoClass, false);

        List<String> oldColumns = getColumns(db, tempTableName);
        List<String> newColumns = new ArrayList<>();
        List<String> values = new ArrayList<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(\"" + tableName + "\")", null);
        try {
            int nameIndex = cursor.getColumnIndex("name");
            int typeIndex = cursor.getColumnIndex("type");
            int notNullIndex = cursor.getColumnIndex("notnull");
            while (cursor.moveToNext()) {
                String column = cursor.getString(nameIndex);
                // Example: old columns A, B; new columns A, C (NOT NULL, TEXT), D (nullable). This
                // builds INSERT (A, C) SELECT A, '' from the copy. B is dropped, and D stays NULL.
                if (oldColumns.contains(column)) {
                    newColumns.add("\"" + column + "\"");
                    values.add("\"" + column + "\"");
                } else if (cursor.getInt(notNullIndex) == 1) {
                    // A NOT NULL column that the old table lacks needs a value in every copied row.
                    newColumns.add("\"" + column + "\"");
                    // Only a declared type of exactly TEXT, in any case, gets an empty string.
                    // Every other type gets 0.
                    values.add("TEXT".equalsIgnoreCase(cursor.getString(typeIndex)) ? "''" : "0");
                }
            }
        } finally {
            cursor.close();
        }

        // When no column qualifies, no rows are copied back.
        if (!newColumns.isEmpty()) {
            db.execSQL("INSERT INTO \"" + tableName + "\" (" + String.join(",", newColumns)
                    + ") SELECT " + String.join(",", values) + " FROM \"" + tempTableName + "\"");
        }
        db.execSQL("DROP TABLE \"" + tempTableName + "\"");
    }

    private static boolean tableExists(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                new String[]{tableName});
        try {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        } finally {
            cursor.close();
        }
    }

    /**
     * LIMIT 0 returns no rows, but the cursor still reports the table's column names.
     */
    private static List<String> getColumns(Database db, String tableName) {
        Cursor cursor = db.rawQuery("SELECT * FROM \"" + tableName + "\" LIMIT 0", null);
        try {
            return new ArrayList<>(Arrays.asList(cursor.getColumnNames()));
        } finally {
            cursor.close();
        }
    }

    private static void createTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass, boolean ifNotExists) {
        invokeStatic(daoClass, "createTable", db, ifNotExists);
    }

    private static void dropTable(Database db, Class<? extends AbstractDao<?, ?>> daoClass, boolean ifExists) {
        invokeStatic(daoClass, "dropTable", db, ifExists);
    }

    private static void invokeStatic(Class<? extends AbstractDao<?, ?>> daoClass, String methodName, Database db, boolean flag) {
        try {
            // invoke with a null target works only for static methods. InvocationTargetException
            // is a ReflectiveOperationException, so SQL errors thrown inside createTable or
            // dropTable are also wrapped in a DaoException.
            daoClass.getMethod(methodName, Database.class, boolean.class).invoke(null, db, flag);
        } catch (ReflectiveOperationException e) {
            throw new DaoException(daoClass.getSimpleName() + "." + methodName + " failed", e);
        }
    }
}
