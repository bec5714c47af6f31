/*
 * Stores and queries per-device sensor readings in the SENSOR_DATA_DB table through the greenDAO
 * session returned by MineApplication.getDaoSession(). Readings are inserted one at a time with a
 * device id and an optional collection id, then read back whole, by device, by collection or by
 * day. A day is CREATE_TIME in milliseconds divided by 86400000, so days are counted from the
 * epoch in UTC. Several queries use raw SQL with a cursor and copy columns by the DAO property
 * ordinals. Removal works by device, by day, by collection, or by trimming the oldest rows once a
 * device and collection pair grows past a size limit.
 */
package com.evvetra.dianjian.greendao;

import android.database.Cursor;

import com.google.gson.Gson;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.DataCountDay;
import com.evvetra.dianjian.model.SensorData;
import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.DeleteQuery;
import org.greenrobot.greendao.query.QueryBuilder;

public class SensorDataHelper {

    /**
     * Copies every reading field of the model into a new SensorDataDB, tags it with the device and
     * collection ids, and inserts it. A null device id or reading returns -1 and writes nothing.
     * Otherwise it returns the row id greenDAO reports for the insert.
     */
    public static long addSensorData(String deviceId, SensorData sensorData, Long collectID){
        if(deviceId == null || sensorData == null)
            return -1;

        SensorDataDB sensorDataDB = new SensorDataDB();
        sensorDataDB.setDeviceID(deviceId);
        sensorDataDB.setFX(sensorData.getfX());
        sensorDataDB.setFY(sensorData.getfY());
        sensorDataDB.setFZ(sensorData.getfZ());
        sensorDataDB.setAX(sensorData.getaX());
        sensorDataDB.setAY(sensorData.getaY());
        sensorDataDB.setAZ(sensorData.getaZ());
        sensorDataDB.setVX(sensorData.getvX());
        sensorDataDB.setVY(sensorData.getvY());
        sensorDataDB.setVZ(sensorData.getvZ());

        sensorDataDB.setSX(sensorData.getsX());
        sensorDataDB.setSY(sensorData.getsY());
        sensorDataDB.setSZ(sensorData.getsZ());

        sensorDataDB.setRX(sensorData.getrX());
        sensorDataDB.setRY(sensorData.getrY());
        sensorDataDB.setRZ(sensorData.getrZ());

        sensorDataDB.setBattery(sensorData.getBattery());
        sensorDataDB.setCreateTime(sensorData.getCreateTime());
        sensorDataDB.setTem(sensorData.getTem());
        sensorDataDB.setCollectID(collectID);

        return MineApplication.getDaoSession().getSensorDataDBDao().insert(sensorDataDB);
    }


    /**
     * Deletes every stored reading of one device in a single DELETE statement. A null id does
     * nothing, and any exception is printed and swallowed, so callers such as
     * SensorHelper.delSensor carry on after a failure.
     */
    public static void deleteBySensorID(String deviceId){
        if(deviceId == null)
            return;
        try {
            DeleteQuery<SensorDataDB> deleteQuery = MineApplication.getDaoSession().getSensorDataDBDao().queryBuilder()
                    .where(SensorDataDBDao.Properties.DeviceID.eq(deviceId)).buildDelete();
            // Entities already loaded into the session stay cached after the rows are deleted.
            deleteQuery.executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Deletes one device's readings for a single epoch day. For day 19000 the range is CREATE_TIME
     * >= 1641600000000 and < 1641686400000. This matches the bucket that getHistoryByID(deviceId,
     * day) reads.
     */
    public static void deleteByDay(String deviceId, long day){
        if(deviceId == null)
            return;
        try {
            QueryBuilder<SensorDataDB> queryBuilder = MineApplication.getDaoSession().getSensorDataDBDao().queryBuilder();
            // day is a long, so the products are computed in long arithmetic. The upper end is
            // exclusive, so a row stamped exactly at the first millisecond of day+1 is kept.
            queryBuilder.where(queryBuilder.and(SensorDataDBDao.Properties.DeviceID.eq(deviceId)
                    , SensorDataDBDao.Properties.CreateTime.ge(day*1000*60*60*24)
                    , SensorDataDBDao.Properties.CreateTime.lt((day+1)*1000*60*60*24))).buildDelete().executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Loads every reading of every device, unsorted.
     */
    public static List<SensorDataDB> getAll(){
        return MineApplication.getDaoSession().loadAll(SensorDataDB.class);
    }

    public static List<SensorDataDB> getByID(String deviceId){
        // The string is appended to greenDAO's select, so the rows come back in no set order.
        return MineApplication.getDaoSession().queryRaw(SensorDataDB.class, "where DEVICE_ID = ?", deviceId);
    }

    /**
     * Gives the device's full history, oldest first.
     */
    public static List<SensorDataDB> getHistoryByID(String deviceId){
        return MineApplication.getDaoSession().queryBuilder(SensorDataDB.class)
                .where(SensorDataDBDao.Properties.DeviceID.eq(deviceId))
                .orderAsc(SensorDataDBDao.Properties.CreateTime)
                .list();
    }

    /**
     * Reads one device's readings for one epoch day, oldest first. Rows are copied by hand from a
     * raw cursor. If an error occurs, the rows read so far are returned and the error is logged.
     */
    public static List<SensorDataDB> getHistoryByID(String deviceId, Long day){
        List<SensorDataDB> list = new ArrayList<>();
        MyLog.err("kkk - dayData dd-- " + day);


        try {
            Database db = MineApplication.getDaoSession().getDatabase();

            // SQLite divides integers by truncating, so CREATE_TIME 1641650000000 / 86400000 gives
            // 19000 and the row falls in day 19000. The day is concatenated into the SQL and the
            // device id is bound.
            String sql = "select * from SENSOR_DATA_DB where DEVICE_ID = ?"
                    + " and CREATE_TIME/(1000*60*60*24) = "+day+" order by CREATE_TIME";
            Cursor cursor = db.rawQuery(sql, new String[]{deviceId});

            // select * returns the columns in table order, so each Property.ordinal is also the
            // cursor column index. Reordering the DAO properties would shift every read below.
            while (cursor.moveToNext()) {

                SensorDataDB sensorDataDB = new SensorDataDB();

                sensorDataDB.setId(cursor.getLong(SensorDataDBDao.Properties.Id.ordinal));
                sensorDataDB.setDeviceID(cursor.getString(SensorDataDBDao.Properties.DeviceID.ordinal));

                sensorDataDB.setFX(cursor.getFloat(SensorDataDBDao.Properties.FX.ordinal));
                sensorDataDB.setFY(cursor.getFloat(SensorDataDBDao.Properties.FY.ordinal));
                sensorDataDB.setFZ(cursor.getFloat(SensorDataDBDao.Properties.FZ.ordinal));

                sensorDataDB.setAX(cursor.getFloat(SensorDataDBDao.Properties.AX.ordinal));
                sensorDataDB.setAY(cursor.getFloat(SensorDataDBDao.Properties.AY.ordinal));
                sensorDataDB.setAZ(cursor.getFloat(SensorDataDBDao.Properties.AZ.ordinal));

                sensorDataDB.setVX(cursor.getFloat(SensorDataDBDao.Properties.VX.ordinal));
                sensorDataDB.setVY(cursor.getFloat(SensorDataDBDao.Properties.VY.ordinal));
                sensorDataDB.setVZ(cursor.getFloat(SensorDataDBDao.Properties.VZ.ordinal));

                // The S columns are read as int, while the other axes are read as float.
                sensorDataDB.setSX(cursor.getInt(SensorDataDBDao.Properties.SX.ordinal));
                sensorDataDB.setSY(cursor.getInt(SensorDataDBDao.Properties.SY.ordinal));
                sensorDataDB.setSZ(cursor.getInt(SensorDataDBDao.Properties.SZ.ordinal));

                sensorDataDB.setRX(cursor.getFloat(SensorDataDBDao.Properties.RX.ordinal));
                sensorDataDB.setRY(cursor.getFloat(SensorDataDBDao.Properties.RY.ordinal));
                sensorDataDB.setRZ(cursor.getFloat(SensorDataDBDao.Properties.RZ.ordinal));

                sensorDataDB.setTem(cursor.getFloat(SensorDataDBDao.Properties.Tem.ordinal));
                sensorDataDB.setBattery(cursor.getFloat(SensorDataDBDao.Properties.Battery.ordinal));
                sensorDataDB.setCreateTime(cursor.getLong(SensorDataDBDao.Properties.CreateTime.ordinal));

                list.add(sensorDataDB);
            }

            cursor.close();
        } catch (Exception e) {
            MyLog.err("kkk - dayData ee-- " + e.toString());
        }

        return list;
    }

    /**
     * Gives the device's newest reading, found by sorting CREATE_TIME descending and taking one
     * row, or null if it has none. The result is also logged as JSON.
     */
    public static SensorDataDB getLastDataByID(String deviceId){
        SensorDataDB dd = MineApplication.getDaoSession().queryBuilder(SensorDataDB.class)
                .where(SensorDataDBDao.Properties.DeviceID.eq(deviceId))
                .orderDesc(SensorDataDBDao.Properties.CreateTime)
                .limit(1)
                .unique();
        MyLog.err("kkk - dayData ee-- " + deviceId + "   -    " + new Gson().toJson(dd));
        return dd;
    }


    /**
     * Counts one device's readings per epoch day and returns one page of day buckets. Each bucket
     * holds the day index as a string and its row count. Errors are logged and yield whatever was
     * read.
     */
    public static List<DataCountDay> getSizeByDay(int page, int pageSize, String deviceId){
        List<DataCountDay> list = new ArrayList<>();


        try {
            Database db = MineApplication.getDaoSession().getDatabase();

            // The page number starts at 1. Page 3 with pageSize 10 becomes limit 10 offset 20, and
            // page 1 becomes offset 0.
            String sql = "select CREATE_TIME/(1000*60*60*24) as days, count(*) as count from SENSOR_DATA_DB where DEVICE_ID = ? group by days order by "
                    +"CREATE_TIME desc limit "+pageSize+" offset "+(page-1)*pageSize;
            Cursor cursor = db.rawQuery(sql, new String[]{deviceId});

            while (cursor.moveToNext()) {

                DataCountDay dataCountDay = new DataCountDay();
                // Column 1 is the count alias and column 0 is the days alias, in the order of the
                // select list.
                dataCountDay.setCount(cursor.getInt(1));
                dataCountDay.setDay(cursor.getString(0));
                list.add(dataCountDay);
            }

            cursor.close();
        } catch (Exception e) {
            MyLog.err("kkk - dayData ee-- " + e.toString());
        }

        return list;
    }

    /**
     * Gives the newest reading of a collection across all devices, or null if the collection has
     * none.
     */
    public static SensorDataDB geLastDatatByCollectID(String collectID){
        return MineApplication.getDaoSession().queryBuilder(SensorDataDB.class)
                .where(SensorDataDBDao.Properties.CollectID.eq(collectID))
                .orderDesc(SensorDataDBDao.Properties.CreateTime)
                .limit(1)
                .unique();
    }

    /**
     * Reads a collection's readings for one device, oldest first, using bound parameters and the
     * same ordinal-based column copy as the day query.
     */
    public static List<SensorDataDB> getHistoryByCollectID(String collectID, String deviceId){
        List<SensorDataDB> list = new ArrayList<>();


        try {
            Database db = MineApplication.getDaoSession().getDatabase();

            String sql = "select * from SENSOR_DATA_DB where  COLLECT_ID = ? and DEVICE_ID = ? order by CREATE_TIME";
            Cursor cursor = db.rawQuery(sql, new String[]{collectID, deviceId});

            while (cursor.moveToNext()) {
                SensorDataDB sensorDataDB = new SensorDataDB();

                sensorDataDB.setId(cursor.getLong(SensorDataDBDao.Properties.Id.ordinal));
                sensorDataDB.setDeviceID(cursor.getString(SensorDataDBDao.Properties.DeviceID.ordinal));

                sensorDataDB.setFX(cursor.getFloat(SensorDataDBDao.Properties.FX.ordinal));
                sensorDataDB.setFY(cursor.getFloat(SensorDataDBDao.Properties.FY.ordinal));
                sensorDataDB.setFZ(cursor.getFloat(SensorDataDBDao.Properties.FZ.ordinal));

                sensorDataDB.setAX(cursor.getFloat(SensorDataDBDao.Properties.AX.ordinal));
                sensorDataDB.setAY(cursor.getFloat(SensorDataDBDao.Properties.AY.ordinal));
                sensorDataDB.setAZ(cursor.getFloat(SensorDataDBDao.Properties.AZ.ordinal));

                sensorDataDB.setVX(cursor.getFloat(SensorDataDBDao.Properties.VX.ordinal));
                sensorDataDB.setVY(cursor.getFloat(SensorDataDBDao.Properties.VY.ordinal));
                sensorDataDB.setVZ(cursor.getFloat(SensorDataDBDao.Properties.VZ.ordinal));

                sensorDataDB.setSX(cursor.getInt(SensorDataDBDao.Properties.SX.ordinal));
                sensorDataDB.setSY(cursor.getInt(SensorDataDBDao.Properties.SY.ordinal));
                sensorDataDB.setSZ(cursor.getInt(SensorDataDBDao.Properties.SZ.ordinal));

                sensorDataDB.setRX(cursor.getFloat(SensorDataDBDao.Properties.RX.ordinal));
                sensorDataDB.setRY(cursor.getFloat(SensorDataDBDao.Properties.RY.ordinal));
                sensorDataDB.setRZ(cursor.getFloat(SensorDataDBDao.Properties.RZ.ordinal));

                sensorDataDB.setTem(cursor.getFloat(SensorDataDBDao.Properties.Tem.ordinal));
                sensorDataDB.setBattery(cursor.getFloat(SensorDataDBDao.Properties.Battery.ordinal));
                sensorDataDB.setCreateTime(cursor.getLong(SensorDataDBDao.Properties.CreateTime.ordinal));

                list.add(sensorDataDB);
            }

            cursor.close();
        } catch (Exception e) {
            MyLog.err("kkk - getHistoryByCollectID ee-- " + e.toString());
        }

        return list;
    }

    /**
     * Deletes every reading of a collection, whatever its device. A null id does nothing, and
     * exceptions are printed and swallowed.
     */
    public static void deleteByCollectID(String collectID){
        if(collectID == null)
            return;
        try {
            DeleteQuery<SensorDataDB> deleteQuery = MineApplication.getDaoSession().getSensorDataDBDao().queryBuilder()
                    .where(SensorDataDBDao.Properties.CollectID.eq(collectID)).buildDelete();
            deleteQuery.executeDeleteWithoutDetachingEntities();
        }catch (Exception e){
            e.printStackTrace();
        }
    }
    /**
     * Two where calls are combined with AND, so this counts only the rows that match both the
     * collection and the device.
     */
    public static Long getCount(String collectID, String deviceID){
        return MineApplication.getDaoSession().queryBuilder(SensorDataDB.class)
                .where(SensorDataDBDao.Properties.CollectID.eq(collectID))
                .where(SensorDataDBDao.Properties.DeviceID.eq(deviceID))
                .count();
    }
    /**
     * Trims the history of one collection and device pair. It counts first and deletes only when
     * the count exceeds the limit. At exactly 5000 rows nothing happens, and at 5001 rows 500 are
     * removed, leaving 4501.
     */
    public static void removeFist(String collectID, String deviceID){
        // once more than 5000 rows are stored, drop the 500 oldest
        try {
            if(getCount(collectID, deviceID) > 5000){
                Database db = MineApplication.getDaoSession().getDatabase();
                // The subquery picks the _id values of the 500 rows with the smallest CREATE_TIME
                // (limit 0, 500 means offset 0, count 500). The outer DELETE then removes those
                // rows by primary key.
                String sql = "delete from SENSOR_DATA_DB where _id in(select _id from SENSOR_DATA_DB where COLLECT_ID = ? and DEVICE_ID = ? order by CREATE_TIME limit 0, 500)";
                db.execSQL(sql, new Object[]{collectID, deviceID});
            }
        }catch (Exception e){
            e.printStackTrace();
            MyLog.err(e.toString());
        }
    }
}
