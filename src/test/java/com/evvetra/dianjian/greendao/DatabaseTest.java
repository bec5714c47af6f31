/*
 * Tests the greenDAO layer on Robolectric's SQLite through the application's DaoSession, the same
 * session the helper classes use. It checks that every DAO reads and writes the table it created,
 * that a version-33 file upgrades in place, and how the helpers merge downloads, delete by cloud
 * id and prune by age. It also checks that TaskCollectVM keeps at most ten collections per point.
 * setUp sets user id 42, which the task rows are expected to carry. Async work is waited on by
 * idling the main looper.
 */
package com.evvetra.dianjian.greendao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.activity.viewmodel.TaskCollectVM;
import com.evvetra.dianjian.http.jj.JJMapping;
import com.evvetra.dianjian.http.jj.JJTaskEquipmentInfo;
import com.evvetra.dianjian.http.jj.JJTaskInfo;
import com.ixmero.wskbase.AppManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.StandardDatabase;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

/** The greenDAO layer on Robolectric's SQLite, through the session the helpers use. */
@RunWith(AppTestRunner.class)
public class DatabaseTest {
    /**
     * One day in milliseconds, 86,400,000, used to place rows relative to each table's age limit.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private DaoSession session;

    @Before
    public void openSession() {
        // the session of this test's own database (AppTestRunner), the one the helpers use
        session = MineApplication.getDaoSession();
        // User 42 is the USER_ID that helper-created task rows are expected to carry.
        AppManager.setUserId(42L);
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void initGreenDaoCreatesEveryTableAndEachDaoRoundTripsARow() {
        Database db = session.getDatabase();
        // The session must hold 24 DAOs; adding or removing an entity changes this count.
        assertEquals(24, session.getAllDaos().size());
        // For each DAO a row is written with raw SQL and read back through the DAO (readEntity).
        // It is then written back through the DAO (bindValues) and read with raw SQL, and each
        // column must come back unchanged.
        for (AbstractDao dao : session.getAllDaos()) {
            Property[] properties = dao.getProperties();
            Object[] values = new Object[properties.length];
            List<String> columns = new ArrayList<>();
            for (Property property : properties) {
                // Values are placed by ordinal, and the check below uses the same index for
                // properties and values, so ordinal and array position must match.
                values[property.ordinal] = sample(property);
                columns.add("\"" + property.columnName + "\"");
            }
            String columnList = String.join(",", columns);
            db.execSQL("INSERT INTO \"" + dao.getTablename() + "\" (" + columnList + ") VALUES ("
                    + String.join(",", Collections.nCopies(properties.length, "?")) + ")", values);
            // readEntity and bindValues must agree with the table the DAO created.
            Object entity = dao.loadAll().get(0);
            // Clearing the table leaves the DAO's own insert as the only row, which the count of 1
            // below checks.
            dao.deleteAll();
            dao.insert(entity);
            try (Cursor cursor = db.rawQuery("SELECT " + columnList + " FROM \"" + dao.getTablename() + "\"", null)) {
                assertEquals(dao.getTablename(), 1, cursor.getCount());
                cursor.moveToFirst();
                for (int i = 0; i < values.length; i++) {
                    // Values compare as text, for example a Long sample 1003 reads back as "1003"
                    // and a sample of 2.5 as "2.5".
                    assertEquals(dao.getTablename() + "." + properties[i].columnName, String.valueOf(values[i]), cursor.getString(i));
                }
            }
        }
    }

    /**
     * Gives each property a value from its type and ordinal n. For n = 3 a String is "v3", a Long
     * 1003 and an Integer 4. A Boolean is the integer 1, and any other type 3.5.
     */
    private static Object sample(Property property) {
        Class<?> type = property.type;
        int n = property.ordinal;
        if (type == String.class) return "v" + n;
        if (type == Long.class || type == long.class) return 1000L + n;
        if (type == Integer.class || type == int.class) return n + 1;
        if (type == Boolean.class || type == boolean.class) return 1;
        return n + 0.5;
    }

    @Test
    public void upgradeFromVersion33KeepsRowsAndAddsNewColumnsAndTables() {
        Application app = RuntimeEnvironment.getApplication();
        // A version-33 file: TASK_INFO_DB without its later columns, no WIFI_SENSOR_DB yet.
        SQLiteDatabase old = app.openOrCreateDatabase("old.db", 0, null);
        // Starts from the current schema and then reshapes it to match an older file.
        DaoMaster.createAllTables(new StandardDatabase(old), false);
        old.execSQL("DROP TABLE WIFI_SENSOR_DB");
        old.execSQL("DROP TABLE TASK_INFO_DB");
        // TASK_INFO_DB is recreated with only five columns, and one task row plus one equipment
        // row pointing to it (TASK_INFO_ID 5) are inserted.
        old.execSQL("CREATE TABLE TASK_INFO_DB (_id INTEGER PRIMARY KEY AUTOINCREMENT, CREATE_TIME INTEGER, TASK_ID INTEGER, TASK_NAME TEXT, USER_ID INTEGER)");
        old.execSQL("INSERT INTO TASK_INFO_DB (_id, CREATE_TIME, TASK_ID, TASK_NAME, USER_ID) VALUES (?, ?, ?, ?, ?)",
                new Object[]{5L, 111L, 77L, "old task", 42L});
        old.execSQL("INSERT INTO EQUIPMENT_INFO_DB (_id, EQUIPMENT_NAME, TASK_INFO_ID) VALUES (?, ?, ?)", new Object[]{8L, "pump", 5L});
        // Marking the file as version 33 makes MyOpenHelper run its upgrade steps from 33 when the
        // file is reopened.
        old.setVersion(33);
        old.close();
        SQLiteDatabase db = new MyOpenHelper(app, "old.db").getWritableDatabase();
        // Opening through MyOpenHelper must raise the file to the current schema version.
        assertEquals(DaoMaster.SCHEMA_VERSION, db.getVersion());
        DaoSession upgraded = new DaoMaster(db).newSession();
        TaskInfoDB task = upgraded.getTaskInfoDBDao().load(5L);
        // The old values survive, and the added cloud-status column reads as null.
        assertEquals("old task 77 111 null", task.getTaskName() + " " + task.getTaskId() + " " + task.getCreateTime() + " " + task.getCloudStatus());
        task.setCloudStatus(1); // a column added after version 33
        upgraded.getTaskInfoDBDao().update(task);
        // Clears the identity scope so the next load reads the row from the database and not from
        // memory.
        upgraded.clear();
        assertEquals(Integer.valueOf(1), upgraded.getTaskInfoDBDao().load(5L).getCloudStatus());
        assertEquals("pump", upgraded.getEquipmentInfoDBDao().load(8L).getEquipmentName());
        // The table first made at version 37 now exists.
        assertEquals(0, upgraded.getWifiSensorDBDao().count());
        db.close();
    }

    @Test
    public void insertOrReplaceMatchesOnTaskIdAndKeepsTheStoredCloudStatus() {
        long before = System.currentTimeMillis();
        // A new row gets the current time; an update keeps the stored cloud status.
        Long id = TaskInfoHelper.insertOrReplace(task(7L, "first", 5L, 1));
        assertTrue(TaskInfoHelper.getByID(id).getCreateTime() >= before);
        // The same task id 7 updates the same row and returns its id. The name and create time 123
        // are taken from the argument, but the stored cloud status 1 is kept in place of the 0
        // passed.
        assertEquals(id, TaskInfoHelper.insertOrReplace(task(7L, "renamed", 123L, 0)));
        session.clear();
        assertEquals(1, TaskInfoHelper.all().size());
        TaskInfoDB updated = TaskInfoHelper.getByID(id);
        assertEquals("renamed 123 1", updated.getTaskName() + " " + updated.getCreateTime() + " " + updated.getCloudStatus());
    }

    @Test
    public void aFinishedCloudRecordRemovesOnlyItsOwnHandledRow() {
        // Three rows per table, with cloud ids 1 to 3; removing id 2 must leave exactly 1 and 3 in
        // each.
        for (long cloudId = 1; cloudId <= 3; cloudId++) {
            TroubleHandleDB trouble = new TroubleHandleDB();
            trouble.setCloudId(cloudId);
            session.getTroubleHandleDBDao().insert(trouble);
            RepairHandleDB repair = new RepairHandleDB();
            repair.setCloudId(cloudId);
            session.getRepairHandleDBDao().insert(repair);
            ServiceHandleDB service = new ServiceHandleDB();
            service.setCloudId(cloudId);
            session.getServiceHandleDBDao().insert(service);
        }
        TroubleHandleHelper.deleteByCloudId(2L);
        RepairHandleHelper.deleteByCloudId(2L);
        ServiceHandleHelper.deleteByCloudId(2L);
        session.clear();
        assertEquals(Arrays.asList(1L, 3L), session.getTroubleHandleDBDao().loadAll().stream().map(TroubleHandleDB::getCloudId).sorted().collect(Collectors.toList()));
        assertEquals(Arrays.asList(1L, 3L), session.getRepairHandleDBDao().loadAll().stream().map(RepairHandleDB::getCloudId).sorted().collect(Collectors.toList()));
        assertEquals(Arrays.asList(1L, 3L), session.getServiceHandleDBDao().loadAll().stream().map(ServiceHandleDB::getCloudId).sorted().collect(Collectors.toList()));
    }

    private static TaskInfoDB task(Long taskId, String name, Long createTime, Integer cloudStatus) {
        // An unsaved task with user 42 and the given id, name, create time and cloud status; the
        // other slots are null apart from the fixed 2.
        return new TaskInfoDB(null, createTime, taskId, null, null, null, null, null, null, name, 2, null, null, 42L, cloudStatus);
    }

    @Test
    public void taskHelperStoresTheDownloadedTreeAndReadsItBack() {
        // One task with equipment 1 and 2, each carrying one mapping.
        TaskHelper.addTaskInfos(Arrays.asList(jjTask("route A", 1L, 2L)));
        List<TaskInfoDB> tasks = TaskHelper.getTaskInfos();
        assertEquals(1, tasks.size());
        TaskInfoDB task = tasks.get(0);
        // Sets the device-side clock flag that the second download must not reset.
        TaskInfoHelper.updateClock(task.getId(), true);
        // A second download of the same task updates the rows in place and keeps the device's flags.
        TaskHelper.addTaskInfos(Arrays.asList(jjTask("route B", 1L, 2L)));
        session.clear();
        tasks = TaskHelper.getTaskInfos();
        assertEquals(1, tasks.size());
        task = tasks.get(0);
        assertEquals("route B true 42", task.getTaskName() + " " + task.getHasClock() + " " + task.getUserId());
        assertEquals(2, task.getEquipmentList().size());
        // Two mappings overall show the re-download updated rows in place instead of adding
        // copies.
        assertEquals(2, session.getMappingDBDao().count());
        for (EquipmentInfoDB equipment : task.getEquipmentList()) {
            assertEquals(1, equipment.getMappingList().size());
            MappingDB mapping = equipment.getMappingList().get(0);
            // A mapping points at its equipment's local row id, and its mapping id is the
            // equipment id times ten, for example equipment 2 gives mapping 20.
            assertEquals(equipment.getId() + " " + equipment.getEquipmentId() * 10, mapping.getEquipmentInfoId() + " " + mapping.getMappingId());
        }
        // The activity-side data manager must return an equal task for the same local id.
        assertEquals(task, com.evvetra.dianjian.activity.JJLocalDataManager.INSTANCE.getTaskInfoById(task.getId()));
    }

    /**
     * Builds a downloaded task with id 900 and status 2; each equipment id e gets one mapping with
     * id e × 10, all pointing back to task 900.
     */
    private static JJTaskInfo jjTask(String name, Long... equipmentIds) {
        JJTaskInfo task = new JJTaskInfo();
        task.setId(900L);
        task.setTaskName(name);
        task.setTaskStatus(2);
        task.setEquipmentList(new ArrayList<>());
        for (Long equipmentId : equipmentIds) {
            JJTaskEquipmentInfo equipment = new JJTaskEquipmentInfo();
            equipment.setEquipmentId(equipmentId);
            equipment.setInspectTaskId(900L);
            JJMapping mapping = new JJMapping();
            mapping.setMappingId(equipmentId * 10);
            mapping.setEquipmentId(equipmentId);
            mapping.setInspectTaskId(900L);
            equipment.setMappingList(Arrays.asList(mapping));
            task.getEquipmentList().add(equipment);
        }
        return task;
    }

    @Test
    public void aPointKeepsAtMostTenCollectionsAndTheOldestIsOfferedForRemoval() throws Exception {
        TaskHelper.addTaskInfos(Arrays.asList(jjTask("route", 1L)));
        TaskInfoDB task = TaskHelper.getTaskInfos().get(0);
        EquipmentInfoDB equipment = task.getEquipmentList().get(0);
        MappingDB mapping = equipment.getMappingList().get(0);
        long now = System.currentTimeMillis();
        Long oldest = null;
        // Create times run from now down to now − 9 s, so the tenth insert is the oldest finished
        // record.
        for (int i = 0; i < 10; i++) { // newest first: the oldest kept record is the last inserted
            oldest = TaskCollectHelper.insert(collect(task, equipment, mapping, now - i * 1000L, 0));
            TaskCollectValueDB value = new TaskCollectValueDB();
            value.setTaskCollectId(oldest);
            session.getTaskCollectValueDBDao().insert(value);
        }
        // A collection with no cloud flag, a minute old, which starting a new collection must
        // remove.
        Long unfinished = TaskCollectHelper.insert(collect(task, equipment, mapping, now - 60000L, null));
        TaskCollectVM vm = new TaskCollectVM();
        vm.init(task.getId(), equipment.getId(), mapping.getId());
        vm.startCollect("AA:BB:CC:DD:EE:FF", 1, 1, "VB12", false);
        // The view model reports the oldest record through LiveData asynchronously, so the main
        // looper is idled until a value arrives.
        waitFor(() -> vm.getLongAgoCollectLD().getValue() != null);
        assertEquals(oldest, vm.getLongAgoCollectLD().getValue());
        assertNull(TaskCollectHelper.get(unfinished));
        // With the unfinished record gone, ten finished records remain for the point.
        assertEquals(10, TaskCollectHelper.getCountByMappingID(mapping.getId()));
        vm.removeLongAgoCollect(oldest);
        // Removing the oldest record also removes its value row, so both counts drop from 10 to 9.
        waitFor(() -> TaskCollectHelper.getCountByMappingID(mapping.getId()) == 9 && session.getTaskCollectValueDBDao().count() == 9);
        assertEquals(9, session.getTaskCollectValueDBDao().count());
    }

    /**
     * A collection row tied to the given task, equipment and mapping by their local ids; a null
     * isNeedCloud marks it unfinished.
     */
    private static TaskCollectDB collect(TaskInfoDB task, EquipmentInfoDB equipment, MappingDB mapping, long createTime, Integer isNeedCloud) {
        TaskCollectDB collect = new TaskCollectDB();
        collect.setTaskId(task.getId());
        collect.setEquipId(equipment.getId());
        collect.setMappingId(mapping.getId());
        collect.setCreateTime(createTime);
        collect.setIsNeedCloud(isNeedCloud);
        return collect;
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Fails the test once 5 s pass, idling the main looper and sleeping 20 ms between checks.
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void cleanUpByAgeRemovesOnlyRowsPastTheirLimit() {
        // Each DAO paired with the age limit in days its helper prunes to: 30 for tasks, 45 for
        // collections, 7 for troubles, services and repairs and their handling.
        Object[][] tables = {
                {session.getTaskInfoDBDao(), 30},
                {session.getTaskCollectDBDao(), 45}, {session.getTaskCollectValueDBDao(), 45}, {session.getTaskCollectWaveDBDao(), 45},
                {session.getTroubleDBDao(), 7}, {session.getTroubleHandleDBDao(), 7}, {session.getServiceDBDao(), 7},
                {session.getServiceHandleDBDao(), 7}, {session.getRepairDBDao(), 7}, {session.getRepairHandleDBDao(), 7}};
        long now = System.currentTimeMillis();
        for (Object[] table : tables) { // one row a day past the table's limit, one a day within it
            long days = (Integer) table[1];
            // Two rows a table, for example at now − 31 days and now − 29 days for the 30-day
            // table, so exactly one lies past the limit.
            for (long createTime : new long[]{now - (days + 1) * DAY, now - (days - 1) * DAY}) {
                session.getDatabase().execSQL("INSERT INTO \"" + ((AbstractDao<?, ?>) table[0]).getTablename() + "\" (CREATE_TIME) VALUES (?)", new Object[]{createTime});
            }
        }
        // The calls and cut-offs of MineApplication's clean-up pass.
        TaskInfoHelper.deleteByCreateTime(System.currentTimeMillis() - 30 * DAY);
        Long time2 = System.currentTimeMillis() - 45 * DAY;
        TaskCollectWaveHelper.deleteByCreateTime(time2);
        TaskCollectValueHelper.deleteByCreateTime(time2);
        TaskCollectHelper.deleteByCreateTime(time2);
        time2 = System.currentTimeMillis() - 7 * DAY;
        TroubleHelper.deleteByCreateTime(time2);
        TroubleHandleHelper.deleteByCreateTime(time2);
        ServiceHelper.deleteByCreateTime(time2);
        ServiceHandleHelper.deleteByCreateTime(time2);
        RepairHelper.deleteByCreateTime(time2);
        RepairHandleHelper.deleteByCreateTime(time2);
        for (Object[] table : tables) {
            String name = ((AbstractDao<?, ?>) table[0]).getTablename();
            long days = (Integer) table[1];
            try (Cursor cursor = session.getDatabase().rawQuery("SELECT group_concat(CREATE_TIME) FROM \"" + name + "\"", null)) {
                assertTrue(cursor.moveToFirst());
                // group_concat of the single row left is just its create time; a second surviving
                // row would add a comma and a second value.
                assertEquals(name, String.valueOf(now - (days - 1) * DAY), cursor.getString(0));
            }
        }
    }
}
