/*
 * Android application class that, in the main process only, sets up shared services: the event
 * bus, BLE, the Wi-Fi helper, crash reporting and the greenDAO session. It also starts background
 * work. A thread started by init() repeats on a two-minute cycle, or one minute while uploads are
 * on: it reloads the stored user, pushes finished collect records with their data and waves
 * through checkCollect, and prunes old database rows by age. Two scheduled executor tasks re-send
 * task results whose cloud status is 1 and track whether the current Wi-Fi is a sensor network.
 * Static maps cache each sensor's id and type by MAC, seeded from the database at start and kept
 * in step with it. Sticky event bus messages become system notifications that open the alarm
 * screen.
 */
package com.evvetra.dianjian;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.multidex.MultiDex;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.activity.model.ViewShowM;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationActivity;
import com.evvetra.dianjian.activity.viewmodel.utils.TaskCollectUtils;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.ble.MyBle;
import com.evvetra.dianjian.greendao.CollectDB;
import com.evvetra.dianjian.greendao.CollectHelper;
import com.evvetra.dianjian.greendao.DBCallback;
import com.evvetra.dianjian.greendao.DaoSession;
import com.evvetra.dianjian.greendao.DatabaseHelper;
import com.evvetra.dianjian.greendao.EquipmentInfoDB;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;
import com.evvetra.dianjian.greendao.MappingDB;
import com.evvetra.dianjian.greendao.RepairHandleHelper;
import com.evvetra.dianjian.greendao.RepairHelper;
import com.evvetra.dianjian.greendao.SensorDB;
import com.evvetra.dianjian.greendao.SensorDataDB;
import com.evvetra.dianjian.greendao.SensorDataHelper;
import com.evvetra.dianjian.greendao.SensorHelper;
import com.evvetra.dianjian.greendao.SensorNewDB;
import com.evvetra.dianjian.greendao.SensorNowHelper;
import com.evvetra.dianjian.greendao.SensorWaveDB;
import com.evvetra.dianjian.greendao.SensorWaveHelper;
import com.evvetra.dianjian.greendao.ServiceHandleHelper;
import com.evvetra.dianjian.greendao.ServiceHelper;
import com.evvetra.dianjian.greendao.TaskCollectDB;
import com.evvetra.dianjian.greendao.TaskCollectHelper;
import com.evvetra.dianjian.greendao.TaskCollectValueHelper;
import com.evvetra.dianjian.greendao.TaskCollectWaveHelper;
import com.evvetra.dianjian.activity.viewmodel.TaskHomeVM;
import com.evvetra.dianjian.greendao.TaskInfoDB;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.greendao.TroubleHandleHelper;
import com.evvetra.dianjian.greendao.TroubleHelper;
import com.evvetra.dianjian.http.JJHttp;
import com.evvetra.dianjian.http.jj.JJBase;
import com.evvetra.dianjian.http.jj.JJCollectEquipInfo;
import com.evvetra.dianjian.http.jj.JJCollectInfo;
import com.evvetra.dianjian.http.jj.JJCollectMappingInfo;
import com.evvetra.dianjian.http.jj.JJLogo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.model.LocalCollect;
import com.evvetra.dianjian.model.LocalData;
import com.evvetra.dianjian.model.LocalWave;
import com.evvetra.dianjian.model.User;
import com.evvetra.dianjian.mqtt.MessageEvent;
import com.evvetra.dianjian.utils.WifiManage2;
import com.tencent.bugly.crashreport.CrashReport;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.greendao.async.AsyncSession;

import retrofit2.Call;
import retrofit2.Response;

public class MineApplication
  extends Application
{
  /**
   * Keeps the init() loop alive; nothing in this class sets it false.
   */
  private static boolean isRun = true;
  /**
   * Set by startUpload/stopUpload; when true the loop runs checkCollect for a named user and
   * sleeps one minute instead of two.
   */
  private static boolean isUpload = false;
  /**
   * Created once in onCreate of the main process; getDaoSession returns null before that or in any
   * other process.
   */
  private static DaoSession daoSession;
  /**
   * In-memory mirror of the current-sensor table keyed by MAC, seeded in onCreate and changed only
   * through addIdAndMac and clearIdAndMacMap.
   */
  private static Map<String, Integer> macToIdMap = new HashMap<>();
  /**
   * Parallel to macToIdMap, holding the sensor type per MAC; both maps are always filled and
   * cleared together.
   */
  private static Map<String, String> macToTypeMap = new HashMap<>();
  private static AsyncSession asyncSession;
  private static MyBle myBle;
  private static WifiManage2 wifiManage;
  private static Thread thread;
  /**
   * Loaded from disk under the key "mainUser"; the loop reloads it while it is null or has no user
   * name, and postCollect reads its user name.
   */
  private static User mainUser;
  public static JJLogo jjLogo;
  public static Context context;
  public static ViewShowM viewShowM = new ViewShowM();

  /**
   * Starts false; while false, both scheduled tasks return at once and the loop only sleeps.
   */
  public static boolean isRunning = false;
  public static boolean isNowSensorWifi = false;//是否连接到探测器wifi

  /**
   * An Application instance is created in every process of the app, so the setup below runs only
   * when the process name equals the package name; a null name skips it.
   */
  public void onCreate()
  {
    super.onCreate();

    MyLog.err(">>>>>> ---  >>>>>>> " + " oncreate pid: " + android.os.Process.myPid());

    String procName = ProcessUtil.getCurrentProcessName(this.getApplicationContext());


    if ((procName != null) && (procName.equals(getPackageName())))
    {
      // The handler below is sticky, so a MessageEvent posted before this registration is still
      // delivered once registration happens.
      EventBus.getDefault().register(this);//eventbus注册

      context = this;
      AppManager.setAppcontext(this);

      BleUtils.init(this);
      AppManager.setFileProviderPath("com.evvetra.dianjian.MyJJFileProvider");
      mainUser = (User)AppManager.getDiskValueT("mainUser", User.class);



      CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);


      // Runs before daoSession is set up below; with isRunning still false at this point, the
      // thread's first pass only sleeps.
      init();


      viewShowM.init();
      ViewShowManager.INSTANCE.init(viewShowM);

      // The session and its async session are created together, so getAsyncSession is non-null
      // whenever getDaoSession is.
      if (daoSession == null)
      {
        daoSession = DatabaseHelper.initGreenDao(this);
        asyncSession = daoSession.startAsyncSession();
      }

      //初始化获取安装的传感器记录
      SensorNowHelper.getList(new DBCallback<List<SensorNewDB>>()
      {
        @Override
        public void result(List<SensorNewDB> data)
        {
          if (data != null)
            for (SensorNewDB sensor : data)
            {
              macToIdMap.put(sensor.getMac(), sensor.getSensorId());
              macToTypeMap.put(sensor.getMac(), sensor.getType());
            }
        }

        @Override
        public void finish()
        {
        }
      });

      // Created once per process and handed out by the static getters below.
      if (myBle == null)
      {
        myBle = new MyBle(this);
      }

      if (wifiManage == null)
      {
        wifiManage = new WifiManage2(this);
      }

      //定时上传所有采集数据
      MyExecutorService.INSTANCE.executeTime(new Runnable()
      {
        @Override
        public void run()
        {
          if (!isRunning) return;
          try
          {
            List<TaskInfoDB> taskList = TaskInfoHelper.getByUserID(AppManager.getUserId());
            for (TaskInfoDB taskInfo : taskList)
            {
              if (taskInfo.getCloudStatus() != null && taskInfo.getCloudStatus() == 1)
              {
                // Each task has its own try block, so one failed upload does not stop the tasks
                // after it; the outer catch covers failure to load the list.
                try
                {
                  new TaskHomeVM().toUpload(taskInfo);//上传待上传的点检巡检任务结果 (same code as the manual upload)
                } catch (Exception e)
                {
                  e.printStackTrace();
                }
              }
            }
          } catch (Exception e)
          {
            e.printStackTrace();
          }
        }
      }, 5, 5, TimeUnit.MINUTES);

      //获取是否处于连接传感器wifi
      MyExecutorService.INSTANCE.executeTime(new Runnable()
      {
        @Override
        public void run()
        {
          if (!isRunning) return;
          // WifiInfo usually reports the SSID wrapped in quotes, which a contains test tolerates;
          // a null SSID or one without the fixed marker clears the flag.
          String ssid = getWifiName();
          if(ssid == null){
            isNowSensorWifi = false;
          }else{
            if(ssid.contains("GENIITEK-VB31-")){
              isNowSensorWifi = true;
            }else{
              isNowSensorWifi = false;
            }
          }
        }
      }, 0, 10, TimeUnit.SECONDS);


      setCurrLanguageMode();
    }
  }

  /**
   * Runs on the main thread; the subscribing Application instance is the context, which context
   * also holds.
   */
  @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)

  public void onMqttMsgEvent(MessageEvent event) {
    Log.d("onMqttMsgEvent", "【app mqtt】 revice data : EventBus.onMqttMsgEvent = " + event.getTitle() + ", msg = " + event.getMessage());
    showNotification(
            context,
            event.getMessage(),
            event.getTitle(),
            event.getType()
    );
  }

  /**
   * One channel id serves every MQTT notification.
   */
  private String notifyChannelId = "MQTT-MESSAGE";
  /**
   * Builds and posts one notification per call, opening the alarm activity with the message text
   * under the extra "msgContent".
   */
  public void showNotification(Context context,
                               String notifyMsg,
                               String msgTitle,
                               Integer type){
    NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

    NotificationCompat.Builder notifyBuild ;
    // On API 26 and up the channel must exist before posting; creating one that already exists
    // with the same id adds nothing new, and older platforms ignore the channel id given to the
    // builder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {//判断在SDk版本在26以上的时候
      NotificationChannel channel = new NotificationChannel(notifyChannelId, "default", NotificationManager.IMPORTANCE_HIGH);
      notificationManager.createNotificationChannel(channel);
      notifyBuild = new NotificationCompat.Builder(context, notifyChannelId);//实例化notification构造器,这里就是和上面的channel绑定在一起
    } else {
      notifyBuild = new NotificationCompat.Builder(context, notifyChannelId);
    }

    // 判断通知类型，并创建相应的 Intent
    Intent intent;
    if (type == 1) {
      intent = new Intent(this, AlarmNotificationActivity.class);
    } else{
      intent = new Intent(this, AlarmNotificationActivity.class);
    }

    // Add extra data to intent

    intent.putExtra("msgContent", notifyMsg);




    // The random value is both the notification id and the PendingIntent request code, so each
    // notification gets its own PendingIntent with its own message extra instead of reusing an
    // earlier one.
    int notifyId = new Random().nextInt();
    Notification notification = notifyBuild
            .setContentTitle(msgTitle)
            .setContentText(notifyMsg)
            .setWhen(System.currentTimeMillis())//通知显示的时间
            .setSmallIcon(R.drawable.jyx)
            .setDefaults(Notification.DEFAULT_SOUND)
            .setAutoCancel(true)	//点击通知栏后通知会自动消失
            .setContentIntent(PendingIntent.getActivity(context,notifyId,intent,PendingIntent.FLAG_IMMUTABLE))
            .build();
    // A fresh id adds a new notification rather than replacing the previous one.
    notificationManager.notify(notifyId,notification);
  }

  /**
   * Builds one JJCollectInfo for the task from its equipment and mapping collect records, sends it
   * with a blocking Retrofit execute, and records cloud states only when the server answers code
   * 200. Because execute blocks, it must run off the main thread. Task status starts at 2 and
   * drops to 1 when a mapping has no records; taskResult starts at 2 and becomes 3 for partial
   * uploads.
   */
  public void upload(TaskInfoDB taskInfo) throws Exception
  {
    List<JJCollectInfo> list = new ArrayList<>();
    JJCollectInfo collectInfo = new JJCollectInfo();
    collectInfo.setInspectTaskId(taskInfo.getTaskId());
    collectInfo.setTaskStatus(2);
    collectInfo.setTimestamp(System.currentTimeMillis());

    int taskResult = 2;

    List<JJCollectEquipInfo> equipInfoList = new ArrayList<>();//设备列表
    List<TaskCollectDB> taskCollectList = new ArrayList<>();
    List<EquipmentInfoDB> equipmentInfoList = new ArrayList<>();

    for (EquipmentInfoDB equipmentInfoDB : taskInfo.getEquipmentList())
    {
      Long equipmentInfoId = equipmentInfoDB.getId();

      JJCollectEquipInfo equipInfo = new JJCollectEquipInfo();
      equipInfo.setEquipmentId(equipmentInfoDB.getEquipmentId());
      // Equipment marked locally with -1 is reported with inspect status 6, its remarks and no
      // mapping data, and gets cloud status -1.
      if (equipmentInfoDB.getLocalTaskStatus() != null && equipmentInfoDB.getLocalTaskStatus() == -1)
      {
        equipInfo.setInspectStatus(6);
        equipInfo.setRemark(equipmentInfoDB.getRemarks());
        equipInfo.setMappingDataList(new ArrayList<>());
        equipmentInfoDB.setCloudStatus(-1);
        equipmentInfoList.add(equipmentInfoDB);
        equipInfoList.add(equipInfo);
      }
      else
      {
        equipInfo.setInspectStatus(1);
        equipInfo.setRemark(null);
        // Equipment without mappings is sent with status 1 but is not added to equipmentInfoList,
        // so its cloud state is not updated on success.
        if (equipmentInfoDB.getMappingList() == null || equipmentInfoDB.getMappingList()
                .size() < 1)
        {
          equipInfoList.add(equipInfo);
        }
        else
        {
          List<JJCollectMappingInfo> mappingDataList = new ArrayList<>();

          int uploadMappingCount = 0;

          for (MappingDB mappingDB : equipmentInfoDB.getMappingList())
          {

            Long mappingId = mappingDB.getId();

            // Records are looked up by local row ids (task, equipment, mapping), while the payload
            // carries the server-side task, equipment and mapping ids.
            List<TaskCollectDB> collectDBList = TaskCollectHelper.getByTaskAndEquipAndMappingID(taskInfo.getId(), equipmentInfoId, mappingId);

            if (collectDBList != null && collectDBList.size() >= 1)
            {
              // Counts mappings that have at least one record, even if all of them were uploaded
              // before.
              uploadMappingCount++;
              for (TaskCollectDB collect : collectDBList)
              {
                // Only records not yet marked isCloud 1 are sent; the need-cloud flag is set
                // before the request, while isCloud is set only after a 200 reply.
                if (collect.getIsCloud() == null || collect.getIsCloud() != 1)
                {
                  //判断采集数据有没有上传
                  taskCollectList.add(collect);
                  TaskCollectHelper.updateNeedCloudById(collect.getId(), 1);
                  JJCollectMappingInfo collectMappingInfo = new JJCollectMappingInfo();
                  collectMappingInfo.setMappingId(mappingDB.getMappingId());
                  collectMappingInfo.setCollectTime(TaskCollectUtils.sdf.format(new Date(collect.getCreateTime())));
                  TaskCollectUtils.checkImages(collect.getImagePaths(), collectMappingInfo);
                  TaskCollectUtils.checkAudios(collect.getAudioPaths(), collectMappingInfo);
                  collectMappingInfo.setInstallMode(collect.getInstallMode());
                  collectMappingInfo.setRemark(collect.getRemarks());
                  collectMappingInfo.setSensorId(collect.getSensorId() + "");
                  collectMappingInfo.setSensorMac(collect.getMac());
                  collectMappingInfo.setSensorType(collect.getSensorType());
                  collectMappingInfo.setStatus(2);
                  //开始获取采集数据的波形数据以及实时数据
                  collectMappingInfo.setDataList(TaskCollectUtils.getCollectData(collect.getId()));
                  collectMappingInfo.setWaveVOList(TaskCollectUtils.getCollectWaveList(collect.getId()));
                  mappingDataList.add(collectMappingInfo);
                }
              }
            }
            else
            {
              collectInfo.setTaskStatus(1);//代表此任务中有部分点检巡检点没有检测
            }
          }

          // Example: 3 mappings, 2 with records but all already uploaded: the data list is empty
          // and 2 < 3, so taskResult becomes 3, yet this equipment is left out of the payload.
          if (mappingDataList.size() < 1)
          {
            if (equipmentInfoDB.getMappingList()
                    .size() > 0 && uploadMappingCount < equipmentInfoDB.getMappingList()
                    .size())
            {
              //部分上传
              taskResult = 3;
            }
          }
          else
          {

            equipInfo.setMappingDataList(mappingDataList);
            // Example: 4 mappings with 3 recorded gives inspect status 3, task status 1,
            // taskResult 3 and cloud status 3; with all 4 recorded, the status and cloud status
            // stay 1.
            if (uploadMappingCount < equipmentInfoDB.getMappingList()
                    .size())
            {
              //由于有检测点未检测，修改为部分采集
              equipInfo.setInspectStatus(3);//将状态改为部分采集
              collectInfo.setTaskStatus(1);//将整个任务的状态更改为部分检测
              taskResult = 3;
              equipmentInfoDB.setCloudStatus(3);
              equipmentInfoList.add(equipmentInfoDB);
            }
            else
            {
              equipInfo.setInspectStatus(1);
              equipmentInfoDB.setCloudStatus(1);
              equipmentInfoList.add(equipmentInfoDB);
            }

            equipInfoList.add(equipInfo);
          }
        }
      }


    }

    // The payload is empty only when no record was flagged above, so returning here leaves no flag
    // without a matching upload.
    if (equipInfoList.size() < 1)
    {
      return;
    }

    collectInfo.setEquipmentDataList(equipInfoList);
    list.add(collectInfo);
    try
    {
      Call<JJBase<Object>> call = MyApi.INSTANCE.api.collectUpload(list);
      LogUtils.json("collectUpload", new Gson().toJson(list));
      Response<JJBase<Object>> response = call.execute();
      // Any non-success HTTP reply, body code other than 200 or exception leaves isCloud unset, so
      // the same records are picked up again on the next run.
      if (response.isSuccessful())
      {
        JJBase<Object> result = response.body();
        if (result != null && result.getCode() == 200)
        {
          //上传成功
          TaskInfoHelper.updateCloudStates(taskInfo.getId(), taskResult);
          for (TaskCollectDB taskCollect : taskCollectList)
          {
            TaskCollectHelper.updateCloudById(taskCollect.getId(), 1);
          }

          for (EquipmentInfoDB equipmentInfoDB : equipmentInfoList)
          {
            EquipmentInfoHelper.updateCloudState(equipmentInfoDB.getId(), equipmentInfoDB.getCloudStatus());
          }
        }
      }
    } catch (Exception e)
    {
      e.printStackTrace();
    }

  }

  public void onLowMemory()
  {
    super.onLowMemory();
  }

  public void onTerminate()
  {
    super.onTerminate();
  }

  public void onTrimMemory(int level)
  {
    super.onTrimMemory(level);
  }

  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
  }

  public void init()
  {
    // Starts the single background loop; each call to init starts another thread.
    thread = new Thread(new Runnable()
    {
      @Override
      public void run()
      {
        // isRun and isUpload are checked once per pass, so stopUpload takes effect only after the current sleep
        // ends. Nothing in this class restarts the loop.
        while (isRun)
        {
          // Default two-minute sleep, used while idle and when uploads are off.
          long time = 120000L;
          if (!isRunning)
          {
            try
            {
              Thread.sleep(time);
            } catch (InterruptedException e)
            {
              e.printStackTrace();
            }
            continue;
          }

          MyLog.err(">>>>>> ---  >>>>>>> " + " " + (mainUser == null || mainUser.getUserName() == null) + " " + "_" + " " + isUpload);
          // Without a named user the stored user is reloaded and the upload is skipped for this
          // pass; pruning below still runs.
          if (mainUser == null || mainUser.getUserName() == null)
          {
            mainUser = (User)AppManager.getDiskValueT("mainUser", User.class);
          }


          else if (isUpload)
          {
            //上传历史以及实时数据
            checkCollect();
          }

          //定期清理数据库
          try
          {
            // The int factors give 2,592,000, and the 1000L factor turns the product into a long
            // of 2,592,000,000 ms (30 days), a value past the int range; task info older than this
            // is deleted.
            Long cutoffTime = System.currentTimeMillis() - (30 * 24 * 60 * 60 * 1000L);

            TaskInfoHelper.deleteByCreateTime(cutoffTime);


            // Collect rows are kept 45 days; wave and value rows are deleted before the collect
            // rows they belong to.
            cutoffTime = System.currentTimeMillis() - (45 * 24 * 60 * 60 * 1000L);
            TaskCollectWaveHelper.deleteByCreateTime(cutoffTime);
            TaskCollectValueHelper.deleteByCreateTime(cutoffTime);
            TaskCollectHelper.deleteByCreateTime(cutoffTime);


            // Trouble, service and repair records and their handle records are kept 7 days.
            cutoffTime = System.currentTimeMillis() - (7 * 24 * 60 * 60 * 1000L);
            TroubleHelper.deleteByCreateTime(cutoffTime);
            TroubleHandleHelper.deleteByCreateTime(cutoffTime);
            ServiceHelper.deleteByCreateTime(cutoffTime);
            ServiceHandleHelper.deleteByCreateTime(cutoffTime);
            RepairHelper.deleteByCreateTime(cutoffTime);
            RepairHandleHelper.deleteByCreateTime(cutoffTime);
          } catch (Exception e)
          {
            e.printStackTrace();
          }


          try
          {
            // While uploads are on the pass repeats every 60 seconds, otherwise every 120.
            if (isUpload)
            {
              time = 60000L;//1分钟的频率 上传一次
            }

            Thread.sleep(time);
          } catch (InterruptedException e)
          {
            e.printStackTrace();
          }
        }
      }
    });

    thread.start();

  }

  protected void attachBaseContext(Context base)
  {
    super.attachBaseContext(base);
    // attachBaseContext runs before onCreate, so secondary dex classes are loaded before any setup
    // code needs them.
    MultiDex.install(this);
  }

  //开启或者关闭上传开关
  public static void startUpload()
  {
    isUpload = true;
  }

  public static void stopUpload()
  {
    isUpload = false;
  }


  //获取存储数据库相关的对象

  public static DaoSession getDaoSession()
  {
    return daoSession;
  }

  public static AsyncSession getAsyncSession()
  {
    return asyncSession;
  }


  public static MyBle getMyBle()
  {
    return myBle;
  }

  public static WifiManage2 getWifiManage()
  {
    return wifiManage;
  }


  //获取当前wifi绑定的传感器安装方式的类型


  public static int getWifiInstallMode()
  {
    if (wifiManage != null && wifiManage.nowBindWifiSensor != null && wifiManage.nowBindWifiSensor.getInstallMode() != null)
    {
      return wifiManage.nowBindWifiSensor.getInstallMode();
    }
    return 0;
  }



  //上传云端代码
  public void checkCollect()
  {
    List<CollectDB> collectList = CollectHelper.getAll();
    for (CollectDB collectDB : collectList)
    {
      if (collectDB.getCollectState() != 1)
      {
        continue;
      }

      if (collectDB.getServerColelctID() == null)
      {
        postCollect(collectDB);
      }
      else if (collectDB.getDataUpload() == null)
      {
        postData(collectDB.getId(), collectDB.getMac(), collectDB.getServerColelctID());
      }

      //上传波形
      if (collectDB.getServerColelctID() != null)
      {
        postWave(collectDB.getId(), collectDB.getMac(), collectDB.getServerColelctID());
      }
    }
  }

  //上传采集记录

  public static void postCollect(CollectDB collectDB)
  {
    // The sensor row is found by the collect's MAC and supplies the address and type.
    SensorDB sensor = SensorHelper.getByID(collectDB.getMac());

    LocalCollect collect = new LocalCollect();
    collect.setMac(collectDB.getMac());
    collect.setAddress(sensor.getAddress() + "");
    collect.setCollectName(collectDB.getName());
    collect.setCreateTime(collectDB.getCreateTime());
    try
    {
      // Any exception here only shows a toast and continues with the local id unset.
      collect.setLocalCollectID(collectDB.getId().intValue());
    } catch (Exception e)
    {
      ToastUtils.showShort("postCollect collectDB : " + e.getMessage());
      e.printStackTrace();
    }
    collect.setType(sensor.getType());
    collect.setUsername(mainUser.getUserName());
    collect.setfType(collectDB.getFType());
    collect.setIsoType(collectDB.getIsoType());
    collect.setDeviceConn(collectDB.getDeviceConn());
    collect.setDeviceType(collectDB.getDeviceType());
    collect.setIsoLevel(collectDB.getIsoLevel());
    collect.setRemarks(collectDB.getRemarks());

    // A null result or a result without an id leaves the server id unstored, so the next pass
    // tries to create the record again.
    collect = JJHttp.collectAdd(collect);

    if (collect != null && collect.getId() != null)
    {
      CollectHelper.editCollectServerID(collectDB.getId(), collect.getId());
      postData(collectDB.getId(), collectDB.getMac(), collect.getId());
    }

  }

  /**
   * Sends every history row for the local collect id (as text) and MAC in one request; a null list
   * sends nothing, and the data-upload mark is set only when the request returns a non-null
   * result.
   */
  public static void postData(Long collectID, final String mac, final int serverCollectID)
  {
    List<SensorDataDB> sensorDataDBS = SensorDataHelper.getHistoryByCollectID(collectID + "", mac);
    if (sensorDataDBS != null)
    {
      List<LocalData> list = new ArrayList<>();
      for (SensorDataDB sensorDataDB : sensorDataDBS)
      {
        LocalData history = new LocalData();
        history.setCollectID(serverCollectID);
        history.setSensorID(mac);
        history.setfX(sensorDataDB.getFX());
        history.setfY(sensorDataDB.getFY());
        history.setfZ(sensorDataDB.getFZ());
        history.setrX(sensorDataDB.getRX());
        history.setrY(sensorDataDB.getRY());
        history.setrZ(sensorDataDB.getRZ());
        history.setaX(sensorDataDB.getAX());
        history.setaY(sensorDataDB.getAY());
        history.setaZ(sensorDataDB.getAZ());
        history.setvX(sensorDataDB.getVX());
        history.setvY(sensorDataDB.getVY());
        history.setvZ(sensorDataDB.getVZ());
        history.setsX(sensorDataDB.getSX());
        history.setsY(sensorDataDB.getSY());
        history.setsZ(sensorDataDB.getSZ());
        history.setTem(sensorDataDB.getTem());
        history.setBattery(sensorDataDB.getBattery());
        history.setSleepT(sensorDataDB.getSleepT());
        history.setCreateTime(sensorDataDB.getCreateTime());
        list.add(history);
      }

      String result = JJHttp.dataAdd(list);
      if (result != null)
      {
        //成功上传
        CollectHelper.editCollectDataupload(collectID, 1);
      }
    }
  }


  public static void postWave(Long collectId, String mac, int serverCollectID)
  {
    // Each wave is sent in its own request; waves already tagged with this server collect id are
    // skipped, and tagging follows each success so a wave is not sent twice.
    List<SensorWaveDB> sensorWaveDBList = SensorWaveHelper.getAll(collectId + "", mac);
    for (SensorWaveDB sensorWaveDB : sensorWaveDBList)
    {
      if (sensorWaveDB.getServerCollectID() != null && sensorWaveDB.getServerCollectID()
              .equals(serverCollectID))
      {
        continue;
      }

      LocalWave localWave = new LocalWave();
      localWave.setCollectID(serverCollectID);
      localWave.setSensorID(mac);
      localWave.setCreateTime(sensorWaveDB.getCreateTime());
      localWave.setWavetype(sensorWaveDB.getType());
      localWave.setfType(sensorWaveDB.getFType());
      localWave.setTimeLen(sensorWaveDB.getTimeLen());
      localWave.setWaveJson(sensorWaveDB.getWaveJson());
      if (JJHttp.waveAdd(localWave) != null)
      {
        SensorWaveHelper.editSensorWaveServerID(sensorWaveDB.getId(), serverCollectID);
      }

    }
  }


  /**
   * Returns the SSID only when the active network is connected and is Wi-Fi; every other case,
   * including any exception, gives null.
   */
  public String getWifiName()
  {
    ConnectivityManager connectMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
    if (connectMgr == null)
    {
      return null;
    }

    try
    {
      NetworkInfo networkInfo = connectMgr.getActiveNetworkInfo();
      if (networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI)
      {
        WifiManager mWifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
        if (mWifiManager == null)
        {
          return null;
        }
        WifiInfo wifiInfo = mWifiManager.getConnectionInfo();
        if (wifiInfo != null)
        {
          return wifiInfo.getSSID();
        }
      }
    } catch (Exception e)
    {
      return null;
    }
    return null;
  }


  private void setCurrLanguageMode()
  {

    Locale systemLanguage = LanguageUtils.getSystemLanguage();
    Locale appliedLanguage = LanguageUtils.getAppliedLanguage();

    // The saved flag is "true" for Chinese and "false" for English. Null means no choice has been
    // stored yet, and so does the empty string read for a key never stored.
    String language = AppManager.getDiskValueForLanguage("language");
    LogUtils.e("language:", language, systemLanguage, appliedLanguage);
    if (language == null || language.isEmpty())
    {

      LogUtils.e("language:", systemLanguage, systemLanguage.getLanguage(), Locale.CHINESE.equals(systemLanguage), Locale.CHINA.equals(systemLanguage));
      // On first start, any Chinese system locale selects Chinese, and every other
      // locale selects English. The choice is saved so later starts take the else branch.
      if (!Locale.CHINESE.getLanguage().equals(systemLanguage.getLanguage()))
      {
        //启动英文
        systemLanguage = Locale.ENGLISH;
        AppManager.addDiskValueForLanguage("language", "false");
      }
      else
      {

        //启动中文
        systemLanguage = Locale.CHINESE;
        AppManager.addDiskValueForLanguage("language", "true");
      }
      LanguageUtils.applyLanguage(systemLanguage, false);
    }
    else
    {

      // Any stored value other than "false" selects Chinese.
      if (!"false".equals(language))
      {
        systemLanguage = Locale.CHINESE;
      }
      else
      {
        systemLanguage = Locale.ENGLISH;
      }

      // The language is re-applied only when it differs from the one in effect, passing true where
      // the first-start path passes false.
      if (!systemLanguage.equals(appliedLanguage))
      {
        //当前应用语言与保存的设置不同时重新应用
        LanguageUtils.applyLanguage(systemLanguage, true);
      }
    }


  }


  /**
   * Returns null for a MAC that is not cached.
   */
  public static Integer getIdByMac(String mac)
  {
    return macToIdMap.get(mac);
  }
  /**
   * Falls back to defaultType when the MAC has no cached type.
   */
  public static String getTypeByMac(String mac, String defaultType)
  {
    String type = macToTypeMap.get(mac);
    return type != null ? type : defaultType;
  }
  /**
   * Returns the live map itself, so changes by a caller reach the cache.
   */
  public static Map<String, Integer> getIdAndMacMap()
  {
    return macToIdMap;
  }

  /**
   * Clears both maps and the stored table, so the next start seeds nothing.
   */
  public static void clearIdAndMacMap()
  {
    macToIdMap.clear();
    macToTypeMap.clear();
    SensorNowHelper.deleteAll();//清除缓存表
  }

  /**
   * A null id or type is ignored, and the first id for a MAC wins: after (mac, 5) a later (mac, 7)
   * keeps 5; both maps and the table are written together.
   */
  public static void addIdAndMac(String mac, Integer sensorId, String type)
  {
    if(type==null || sensorId==null) return;

    if(!macToIdMap.containsKey(mac)){
      macToIdMap.put(mac, sensorId);
      macToTypeMap.put(mac, type);
      SensorNowHelper.insertOrReplace(null, mac, sensorId, type);
    }
  }
}
