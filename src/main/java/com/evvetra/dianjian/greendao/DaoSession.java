/*
 * Builds one session over a single Database that holds a DAO for each of 24 entity types and gives
 * callers access to them. The constructor works in three passes: it takes each DAO's config from
 * the supplied map and sets up its identity scope, then builds every DAO from its config and this
 * session, then registers each DAO under its entity class with the base session. The config fields
 * are kept so that clear() can empty every identity scope later. The DAO fields back the getters,
 * which return the same instances for the life of the session.
 */
package com.evvetra.dianjian.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config for each DAO. Each is assigned once in the constructor from the map entry
     * for its DAO class and is kept as a field so clear() can still reach its identity scope after
     * construction.
     */
    private final DaoConfig audioFileDBDaoConfig;
    private final DaoConfig collectDBDaoConfig;
    private final DaoConfig equipmentInfoDBDaoConfig;
    private final DaoConfig groupDBDaoConfig;
    private final DaoConfig imageFileDBDaoConfig;
    private final DaoConfig localTaskDBDaoConfig;
    private final DaoConfig mappingDBDaoConfig;
    private final DaoConfig noticeDBDaoConfig;
    private final DaoConfig repairDBDaoConfig;
    private final DaoConfig repairHandleDBDaoConfig;
    private final DaoConfig sensorDBDaoConfig;
    private final DaoConfig sensorDataDBDaoConfig;
    private final DaoConfig sensorNewDBDaoConfig;
    private final DaoConfig sensorWarnDBDaoConfig;
    private final DaoConfig sensorWaveDBDaoConfig;
    private final DaoConfig serviceDBDaoConfig;
    private final DaoConfig serviceHandleDBDaoConfig;
    private final DaoConfig taskCollectDBDaoConfig;
    private final DaoConfig taskCollectValueDBDaoConfig;
    private final DaoConfig taskCollectWaveDBDaoConfig;
    private final DaoConfig taskInfoDBDaoConfig;
    private final DaoConfig troubleDBDaoConfig;
    private final DaoConfig troubleHandleDBDaoConfig;
    private final DaoConfig wifiSensorDBDaoConfig;

    /**
     * One DAO per entity, each built on its config above with this session as owner, and returned
     * unchanged by the getter of the same name.
     */
    private final AudioFileDBDao audioFileDBDao;
    private final CollectDBDao collectDBDao;
    private final EquipmentInfoDBDao equipmentInfoDBDao;
    private final GroupDBDao groupDBDao;
    private final ImageFileDBDao imageFileDBDao;
    private final LocalTaskDBDao localTaskDBDao;
    private final MappingDBDao mappingDBDao;
    private final NoticeDBDao noticeDBDao;
    private final RepairDBDao repairDBDao;
    private final RepairHandleDBDao repairHandleDBDao;
    private final SensorDBDao sensorDBDao;
    private final SensorDataDBDao sensorDataDBDao;
    private final SensorNewDBDao sensorNewDBDao;
    private final SensorWarnDBDao sensorWarnDBDao;
    private final SensorWaveDBDao sensorWaveDBDao;
    private final ServiceDBDao serviceDBDao;
    private final ServiceHandleDBDao serviceHandleDBDao;
    private final TaskCollectDBDao taskCollectDBDao;
    private final TaskCollectValueDBDao taskCollectValueDBDao;
    private final TaskCollectWaveDBDao taskCollectWaveDBDao;
    private final TaskInfoDBDao taskInfoDBDao;
    private final TroubleDBDao troubleDBDao;
    private final TroubleHandleDBDao troubleHandleDBDao;
    private final WifiSensorDBDao wifiSensorDBDao;

    /**
     * The map must hold an entry for every one of the 24 DAO classes: a missing key makes get
     * return null, the clone call on it throws, and no session is built. The type argument goes to
     * every config's initIdentityScope, so all DAOs in one session use the same kind of identity
     * scope.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Binds the base session to db; Java requires this superclass call before any field below
        // is assigned.
        super(db);

        // The config is cloned before initIdentityScope, so the scope is set up on this session's
        // own object and the map's entry is left as given. Two sessions built from the same map
        // therefore each get scopes of their own.
        audioFileDBDaoConfig = daoConfigMap.get(AudioFileDBDao.class).clone();
        audioFileDBDaoConfig.initIdentityScope(type);

        collectDBDaoConfig = daoConfigMap.get(CollectDBDao.class).clone();
        collectDBDaoConfig.initIdentityScope(type);

        equipmentInfoDBDaoConfig = daoConfigMap.get(EquipmentInfoDBDao.class).clone();
        equipmentInfoDBDaoConfig.initIdentityScope(type);

        groupDBDaoConfig = daoConfigMap.get(GroupDBDao.class).clone();
        groupDBDaoConfig.initIdentityScope(type);

        imageFileDBDaoConfig = daoConfigMap.get(ImageFileDBDao.class).clone();
        imageFileDBDaoConfig.initIdentityScope(type);

        localTaskDBDaoConfig = daoConfigMap.get(LocalTaskDBDao.class).clone();
        localTaskDBDaoConfig.initIdentityScope(type);

        mappingDBDaoConfig = daoConfigMap.get(MappingDBDao.class).clone();
        mappingDBDaoConfig.initIdentityScope(type);

        noticeDBDaoConfig = daoConfigMap.get(NoticeDBDao.class).clone();
        noticeDBDaoConfig.initIdentityScope(type);

        repairDBDaoConfig = daoConfigMap.get(RepairDBDao.class).clone();
        repairDBDaoConfig.initIdentityScope(type);

        repairHandleDBDaoConfig = daoConfigMap.get(RepairHandleDBDao.class).clone();
        repairHandleDBDaoConfig.initIdentityScope(type);

        sensorDBDaoConfig = daoConfigMap.get(SensorDBDao.class).clone();
        sensorDBDaoConfig.initIdentityScope(type);

        sensorDataDBDaoConfig = daoConfigMap.get(SensorDataDBDao.class).clone();
        sensorDataDBDaoConfig.initIdentityScope(type);

        sensorNewDBDaoConfig = daoConfigMap.get(SensorNewDBDao.class).clone();
        sensorNewDBDaoConfig.initIdentityScope(type);

        sensorWarnDBDaoConfig = daoConfigMap.get(SensorWarnDBDao.class).clone();
        sensorWarnDBDaoConfig.initIdentityScope(type);

        sensorWaveDBDaoConfig = daoConfigMap.get(SensorWaveDBDao.class).clone();
        sensorWaveDBDaoConfig.initIdentityScope(type);

        serviceDBDaoConfig = daoConfigMap.get(ServiceDBDao.class).clone();
        serviceDBDaoConfig.initIdentityScope(type);

        serviceHandleDBDaoConfig = daoConfigMap.get(ServiceHandleDBDao.class).clone();
        serviceHandleDBDaoConfig.initIdentityScope(type);

        taskCollectDBDaoConfig = daoConfigMap.get(TaskCollectDBDao.class).clone();
        taskCollectDBDaoConfig.initIdentityScope(type);

        taskCollectValueDBDaoConfig = daoConfigMap.get(TaskCollectValueDBDao.class).clone();
        taskCollectValueDBDaoConfig.initIdentityScope(type);

        taskCollectWaveDBDaoConfig = daoConfigMap.get(TaskCollectWaveDBDao.class).clone();
        taskCollectWaveDBDaoConfig.initIdentityScope(type);

        taskInfoDBDaoConfig = daoConfigMap.get(TaskInfoDBDao.class).clone();
        taskInfoDBDaoConfig.initIdentityScope(type);

        troubleDBDaoConfig = daoConfigMap.get(TroubleDBDao.class).clone();
        troubleDBDaoConfig.initIdentityScope(type);

        troubleHandleDBDaoConfig = daoConfigMap.get(TroubleHandleDBDao.class).clone();
        troubleHandleDBDaoConfig.initIdentityScope(type);

        // The same get, clone and initIdentityScope step repeats once for each of the 24 DAO
        // classes. A new entity needs a block like this, a config field and a DAO field above, and
        // matching lines in the construction, registration and clear sections.
        wifiSensorDBDaoConfig = daoConfigMap.get(WifiSensorDBDao.class).clone();
        wifiSensorDBDaoConfig.initIdentityScope(type);

        // DAOs are built only after every config has its identity scope, so each DAO receives a
        // finished config. Passing this makes the session the owner of each DAO.
        audioFileDBDao = new AudioFileDBDao(audioFileDBDaoConfig, this);
        collectDBDao = new CollectDBDao(collectDBDaoConfig, this);
        equipmentInfoDBDao = new EquipmentInfoDBDao(equipmentInfoDBDaoConfig, this);
        groupDBDao = new GroupDBDao(groupDBDaoConfig, this);
        imageFileDBDao = new ImageFileDBDao(imageFileDBDaoConfig, this);
        localTaskDBDao = new LocalTaskDBDao(localTaskDBDaoConfig, this);
        mappingDBDao = new MappingDBDao(mappingDBDaoConfig, this);
        noticeDBDao = new NoticeDBDao(noticeDBDaoConfig, this);
        repairDBDao = new RepairDBDao(repairDBDaoConfig, this);
        repairHandleDBDao = new RepairHandleDBDao(repairHandleDBDaoConfig, this);
        sensorDBDao = new SensorDBDao(sensorDBDaoConfig, this);
        sensorDataDBDao = new SensorDataDBDao(sensorDataDBDaoConfig, this);
        sensorNewDBDao = new SensorNewDBDao(sensorNewDBDaoConfig, this);
        sensorWarnDBDao = new SensorWarnDBDao(sensorWarnDBDaoConfig, this);
        sensorWaveDBDao = new SensorWaveDBDao(sensorWaveDBDaoConfig, this);
        serviceDBDao = new ServiceDBDao(serviceDBDaoConfig, this);
        serviceHandleDBDao = new ServiceHandleDBDao(serviceHandleDBDaoConfig, this);
        taskCollectDBDao = new TaskCollectDBDao(taskCollectDBDaoConfig, this);
        taskCollectValueDBDao = new TaskCollectValueDBDao(taskCollectValueDBDaoConfig, this);
        taskCollectWaveDBDao = new TaskCollectWaveDBDao(taskCollectWaveDBDaoConfig, this);
        taskInfoDBDao = new TaskInfoDBDao(taskInfoDBDaoConfig, this);
        troubleDBDao = new TroubleDBDao(troubleDBDaoConfig, this);
        troubleHandleDBDao = new TroubleHandleDBDao(troubleHandleDBDaoConfig, this);
        wifiSensorDBDao = new WifiSensorDBDao(wifiSensorDBDaoConfig, this);

        // Each DAO is registered under its entity class, which lets the base session's generic
        // entity methods find the right DAO from an object's class. An entity left out here would
        // still have its getter but could not be reached that way.
        registerDao(AudioFileDB.class, audioFileDBDao);
        registerDao(CollectDB.class, collectDBDao);
        registerDao(EquipmentInfoDB.class, equipmentInfoDBDao);
        registerDao(GroupDB.class, groupDBDao);
        registerDao(ImageFileDB.class, imageFileDBDao);
        registerDao(LocalTaskDB.class, localTaskDBDao);
        registerDao(MappingDB.class, mappingDBDao);
        registerDao(NoticeDB.class, noticeDBDao);
        registerDao(RepairDB.class, repairDBDao);
        registerDao(RepairHandleDB.class, repairHandleDBDao);
        registerDao(SensorDB.class, sensorDBDao);
        registerDao(SensorDataDB.class, sensorDataDBDao);
        registerDao(SensorNewDB.class, sensorNewDBDao);
        registerDao(SensorWarnDB.class, sensorWarnDBDao);
        registerDao(SensorWaveDB.class, sensorWaveDBDao);
        registerDao(ServiceDB.class, serviceDBDao);
        registerDao(ServiceHandleDB.class, serviceHandleDBDao);
        registerDao(TaskCollectDB.class, taskCollectDBDao);
        registerDao(TaskCollectValueDB.class, taskCollectValueDBDao);
        registerDao(TaskCollectWaveDB.class, taskCollectWaveDBDao);
        registerDao(TaskInfoDB.class, taskInfoDBDao);
        registerDao(TroubleDB.class, troubleDBDao);
        registerDao(TroubleHandleDB.class, troubleHandleDBDao);
        registerDao(WifiSensorDB.class, wifiSensorDBDao);
    }
    
    /**
     * Empties the identity scope of all 24 configs, so entities cached by this session are dropped
     * and later loads read from the database again. Stored rows are not touched, and entity
     * objects that callers already hold keep their current values.
     */
    public void clear() {
        audioFileDBDaoConfig.clearIdentityScope();
        collectDBDaoConfig.clearIdentityScope();
        equipmentInfoDBDaoConfig.clearIdentityScope();
        groupDBDaoConfig.clearIdentityScope();
        imageFileDBDaoConfig.clearIdentityScope();
        localTaskDBDaoConfig.clearIdentityScope();
        mappingDBDaoConfig.clearIdentityScope();
        noticeDBDaoConfig.clearIdentityScope();
        repairDBDaoConfig.clearIdentityScope();
        repairHandleDBDaoConfig.clearIdentityScope();
        sensorDBDaoConfig.clearIdentityScope();
        sensorDataDBDaoConfig.clearIdentityScope();
        sensorNewDBDaoConfig.clearIdentityScope();
        sensorWarnDBDaoConfig.clearIdentityScope();
        sensorWaveDBDaoConfig.clearIdentityScope();
        serviceDBDaoConfig.clearIdentityScope();
        serviceHandleDBDaoConfig.clearIdentityScope();
        taskCollectDBDaoConfig.clearIdentityScope();
        taskCollectValueDBDaoConfig.clearIdentityScope();
        taskCollectWaveDBDaoConfig.clearIdentityScope();
        taskInfoDBDaoConfig.clearIdentityScope();
        troubleDBDaoConfig.clearIdentityScope();
        troubleHandleDBDaoConfig.clearIdentityScope();
        wifiSensorDBDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO built in the constructor. The field is final, so repeated calls on one
     * session give the same instance, and the same holds for every getter below.
     */
    public AudioFileDBDao getAudioFileDBDao() {
        return audioFileDBDao;
    }

    public CollectDBDao getCollectDBDao() {
        return collectDBDao;
    }

    public EquipmentInfoDBDao getEquipmentInfoDBDao() {
        return equipmentInfoDBDao;
    }

    public GroupDBDao getGroupDBDao() {
        return groupDBDao;
    }

    public ImageFileDBDao getImageFileDBDao() {
        return imageFileDBDao;
    }

    public LocalTaskDBDao getLocalTaskDBDao() {
        return localTaskDBDao;
    }

    public MappingDBDao getMappingDBDao() {
        return mappingDBDao;
    }

    public NoticeDBDao getNoticeDBDao() {
        return noticeDBDao;
    }

    public RepairDBDao getRepairDBDao() {
        return repairDBDao;
    }

    public RepairHandleDBDao getRepairHandleDBDao() {
        return repairHandleDBDao;
    }

    public SensorDBDao getSensorDBDao() {
        return sensorDBDao;
    }

    public SensorDataDBDao getSensorDataDBDao() {
        return sensorDataDBDao;
    }

    public SensorNewDBDao getSensorNewDBDao() {
        return sensorNewDBDao;
    }

    public SensorWarnDBDao getSensorWarnDBDao() {
        return sensorWarnDBDao;
    }

    public SensorWaveDBDao getSensorWaveDBDao() {
        return sensorWaveDBDao;
    }

    public ServiceDBDao getServiceDBDao() {
        return serviceDBDao;
    }

    public ServiceHandleDBDao getServiceHandleDBDao() {
        return serviceHandleDBDao;
    }

    public TaskCollectDBDao getTaskCollectDBDao() {
        return taskCollectDBDao;
    }

    public TaskCollectValueDBDao getTaskCollectValueDBDao() {
        return taskCollectValueDBDao;
    }

    public TaskCollectWaveDBDao getTaskCollectWaveDBDao() {
        return taskCollectWaveDBDao;
    }

    public TaskInfoDBDao getTaskInfoDBDao() {
        return taskInfoDBDao;
    }

    public TroubleDBDao getTroubleDBDao() {
        return troubleDBDao;
    }

    public TroubleHandleDBDao getTroubleHandleDBDao() {
        return troubleHandleDBDao;
    }

    /**
     * Like the other DAOs here, this one uses the identity scope kind chosen by the constructor's
     * type argument, and any cache it keeps is emptied by clear().
     */
    public WifiSensorDBDao getWifiSensorDBDao() {
        return wifiSensorDBDao;
    }

}
