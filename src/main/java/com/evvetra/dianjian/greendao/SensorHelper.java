/*
 * Maintains the SensorDB rows that describe each sensor, keyed by a string id, through the shared
 * greenDAO session. Most edit methods load the row with a raw "where id = ?" query, change one or
 * more fields, and call update. If no row matches, they do nothing. A name change is passed on to
 * SensorWarnHelper. The two-argument delSensor also removes the sensor's data, warnings and waves
 * through the other helpers.
 */
package com.evvetra.dianjian.greendao;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.model.Sensor;
import com.ixmero.wskbase.MyLog;

import java.util.Date;
import java.util.List;

public class SensorHelper {

    /**
     * Inserts the sensor or refreshes an existing one. An address of 0 or a null mac returns null
     * without touching the database. When a row with this id exists, only its address, version and
     * expand type change, and its mac, type and group name are kept.
     */
    public static SensorDB addSensor(String id,int address, String mac, String type, String groupName, String fVersion, String proType){
        if(address == 0 || mac == null)
            return null;

        // The lookup is by id, not by mac, so the same mac under a new id becomes a second row.
        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if(list != null && list.size() > 0){
            list.get(0).setAddress(address);
            list.get(0).setVersion(fVersion);
            list.get(0).setExpandType(proType);
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));
            return list.get(0);
        }else {
            // The new row gets mac and type from the constructor, and group, address, version and
            // expand type from the setters.
            SensorDB sensorDB = new SensorDB(id, mac, type);
            sensorDB.setGroupName(groupName);
            sensorDB.setAddress(address);
            sensorDB.setVersion(fVersion);
            sensorDB.setExpandType(proType);
            MineApplication.getDaoSession().getSensorDBDao().insert(sensorDB);
            return sensorDB;
        }
    }

    /**
     * Inserts without first checking for an existing id, unlike addSensor. A null id or mac does
     * nothing.
     */
    public static void addSensorByMac(String id,int address, String mac, String type, String groupName){
        if(id == null || mac == null)
            return;

        SensorDB sensorDB = new SensorDB(id, mac, type);
        sensorDB.setGroupName(groupName);
        sensorDB.setAddress(address);

        // Sets default thresholds for a new sensor: battery 3.1, temperature 50, and 10 for each V
        // axis. editSensorMax later replaces them.
        sensorDB.setBattery_max(3.1f);
        sensorDB.setTem_max(50f);
        sensorDB.setVX_max(10f);
        sensorDB.setVY_max(10f);
        sensorDB.setVZ_max(10f);

        MineApplication.getDaoSession().getSensorDBDao().insert(sensorDB);
        MyLog.err(" ---- del  添加成功 " + id+ " -****- "+address);
    }

    /**
     * Deletes the sensor row, then its readings, warnings and waves, all by the same id.
     */
    public static void delSensor(String id, int address){
        if(id == null)
            return;
        MineApplication.getDaoSession().getSensorDBDao().deleteByKey(id);
        SensorDataHelper.deleteBySensorID(id);
        SensorWarnHelper.deleteBySensorID(id);
        SensorWaveHelper.deleteBySensorID(id);
    }

    /**
     * Deletes only the sensor row and swallows any exception. Its stored readings, warnings and
     * waves remain.
     */
    public static void delSensor(String id){
        if(id == null)
            return;
        try {
            MineApplication.getDaoSession().getSensorDBDao().deleteByKey(id);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * An address of 0 is ignored, which matches the rule in addSensor.
     */
    public static void editSensorAddress(String id, int address){
        if(id == null || address == 0)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if(list != null && list.size() > 0){
            list.get(0).setAddress(address);
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));
        }
    }

    /**
     * Renames the sensor. The warning records are renamed only when the sensor row exists.
     */
    public static void editSensor(String id, String name){
        if(id == null || name == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if(list != null && list.size() > 0){
            list.get(0).setName(name);
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));

            //同步更改报警通知的名字
            SensorWarnHelper.updateSensorName(id, name);
        }
    }

    /**
     * Stores the alive value and fType, and stamps aliveLastTime with the current time in
     * milliseconds.
     */
    public static void editSensor(String id, int aliveV, int fType){
        if(id == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if(list != null && list.size() > 0){
            list.get(0).setAliveV(aliveV);
            list.get(0).setFType(fType);
            list.get(0).setAliveLastTime((new Date()).getTime());
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));
        }
    }

    /**
     * Writes the whole entity back and then renames its warnings to whatever name it now holds,
     * null included.
     */
    public static void editSensor(SensorDB sensorDB){
        if(sensorDB == null)
            return;

        MineApplication.getDaoSession().getSensorDBDao().update(sensorDB);

        //同步更改报警通知的名字
        SensorWarnHelper.updateSensorName(sensorDB.getId(), sensorDB.getName());
    }

    /**
     * Changes the primary key by inserting a copy under newID and then deleting the old key. If
     * the insert throws, the old row survives. An unchanged id returns before anything is written.
     */
    public static void editSensorID(String id, String newID){
        if(id == null || newID == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if(list != null && list.size() > 0){
            if (id.equals(newID))
                return;
            // This mutates the loaded entity itself, so the session's cached object now carries
            // newID.
            list.get(0).setId(newID);
            MineApplication.getDaoSession().getSensorDBDao().insert(list.get(0));
            MineApplication.getDaoSession().getSensorDBDao().deleteByKey(id);
        }
    }

    public static void editSensorGroup(String id, String name) {
        if (id == null || name == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if (list != null && list.size() > 0) {
            list.get(0).setGroupName(name);
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));
        }
    }

    /**
     * Moves every sensor in the old group to the new group name, with one update per row.
     */
    public static void editSensorGroupName(String oldName, String newName){
        if(oldName == null || newName == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where GROUP_NAME = ?", oldName);
        if(list != null && list.size() > 0){
            for (SensorDB db : list){
                db.setGroupName(newName);
                MineApplication.getDaoSession().getSensorDBDao().update(db);
            }
        }
    }


    /**
     * Stamps every row that matches the id with the given alive value and the current time.
     */
    public static void editSensorAlive(String id, Integer aliveV){
        if(id == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if(list != null && list.size() > 0){
            for (SensorDB db : list){
                db.setAliveV(aliveV);
                db.setAliveLastTime((new Date()).getTime());
                MineApplication.getDaoSession().getSensorDBDao().update(db);
            }
        }
    }


    /**
     * Copies the V axis, temperature and battery limits from the model onto the stored row.
     */
    public static void editSensorMax(Sensor sensor){
        if(sensor == null || sensor.getId() == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", sensor.getId());
        if(list != null && list.size() > 0){
            list.get(0).setVX_max(sensor.getvXDMax());
            list.get(0).setVY_max(sensor.getvYDMax());
            list.get(0).setVZ_max(sensor.getvZDMax());

            list.get(0).setTem_max(sensor.getTemDMax());
            list.get(0).setBattery_max(sensor.getBatteryDMax());
            // Saving new limits also clears the low-battery warning flag, so the warning can be
            // raised again against the new threshold.
            list.get(0).setIsLowBWarn(false);
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));
        }
    }

    /**
     * Filters on the TYPE property equal to the argument, sorted ascending by name.
     */
    public static List<SensorDB> getAll(String groupName){
        return MineApplication.getDaoSession().queryBuilder(SensorDB.class)
                .where(SensorDBDao.Properties.Type.eq(groupName))
                .orderAsc(SensorDBDao.Properties.Name)
                .list();
    }

    /**
     * Uses the same TYPE filter as getAll. The ordering has no effect on the count.
     */
    public static long getAllCount(String groupName){
        return MineApplication.getDaoSession().queryBuilder(SensorDB.class)
                .where(SensorDBDao.Properties.Type.eq(groupName))
                .orderAsc(SensorDBDao.Properties.Name)
                .count();
    }

    /**
     * Gives the row with this id, or null when none exists.
     */
    public static SensorDB getByID(String id){
        return MineApplication.getDaoSession().queryBuilder(SensorDB.class)
                .where(SensorDBDao.Properties.Id.eq(id))
                .limit(1)
                .unique();
    }

    /**
     * Raw query parameters are strings, so the address is turned into its decimal text before
     * binding.
     */
    public static List<SensorDB> getByAddress(int address){
        return MineApplication.getDaoSession().queryRaw(SensorDB.class, "where address = ?", address+"");
    }


    /**
     * Sets or clears the low-battery warning flag. Unknown ids are ignored.
     */
    public static void editSensorLowBWarn(String id, boolean isLowBWarn) {
        if (id == null)
            return;

        List<SensorDB> list = MineApplication.getDaoSession().queryRaw(SensorDB.class, "where id = ?", id);
        if (list != null && list.size() > 0) {
            list.get(0).setIsLowBWarn(isLowBWarn);
            MineApplication.getDaoSession().getSensorDBDao().update(list.get(0));
        }
    }
}
