/*
 * An Android foreground service whose constructor opens two MQTT links for the logged-in user. A
 * consumer subscribes to the server topics and the user's own topic and passes messages to
 * MqttAppMessageHandle. A producer publishes a login record and leaves that same record as a
 * retained will on the offline topic. Both clients sit in static fields so closeMqtt can close
 * them from anywhere, and onDestroy calls it. Each start command arms a 30-second wakeup alarm for
 * AlarmReceiverService.
 */
package com.evvetra.dianjian.mqtt;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.Log;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.enums.EMqttTopic;
import com.evvetra.dianjian.enums.EQosEnum;
import com.ixmero.wskbase.AppManager;

import java.util.Date;
import java.util.Objects;
import java.util.UUID;

import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.json.JSONException;
import org.json.JSONObject;

public class MqttService extends Service {

    static String TAG = "MqttService";

    /**
     * 消息生产者
     */
    public static IotMqttClient mqttClientProducer;
    /**
     * 服务端消息消费者，接收服务端推送的消息
     */
    public static IotMqttClient mqttClientService;

    /**
     * These are the built-in credentials and broker address. Only host is replaced, by the saved
     * "mqtt_url" setting. Because host is static, that replacement stays for later instances.
     */
    private static String username = "YOUR_MQTT_USERNAME";
    private static String password = "YOUR_MQTT_PASSWORD";
    private static String host = "tcp://mqtt.example:1883";

    /**
     * 构造函数
     */
    public MqttService() {
        // the broker address is a setting (disk value "mqtt_url"), the built-in one otherwise
        String savedHost = AppManager.getDiskValueT("mqtt_url", String.class);
        if (savedHost != null && !savedHost.isEmpty()) host = savedHost;
        try {
            // The consumer is built first, and any JSONException or MqttException skips the
            // remaining steps. A failed consumer connect therefore also means no producer and no
            // login publish.
            mqttClientService = mqttClientService();
            // 订阅自己的主题
            mqttClientService.subscribeTopics(AppManager.getUserId());
            //登录信息
            JSONObject jsonObject = new JSONObject();
            // The same login JSON is published once on the login topic and also stored as the
            // producer's will message.
            jsonObject.put("userId",AppManager.getUserId());
            jsonObject.put("userName",AppManager.getUserName());
            jsonObject.put("token",AppManager.getToken());
            String loginInfo = jsonObject.toString();
            //生产者MQTT
            mqttClientProducer =
                    mqttClientProducer(AppManager.getUserId(), loginInfo);
            //发布登录
            mqttClientProducer.publish(EMqttTopic.getTopicByValue(EMqttTopic.LOGIN.getValue(),AppManager.getUserId()), loginInfo.getBytes());
        } catch (JSONException | MqttException e) {
            // Failures are only printed. The static client fields may be left null or only partly
            // set, which closeMqtt handles through its null checks.
            e.printStackTrace();
        }
    }

    /**
     * 关闭MQTT
     */
    public static void closeMqtt() {
        try {
            // 停止消息发送
            if (Objects.nonNull(mqttClientProducer)) {
                mqttClientProducer.close();
                mqttClientProducer = null;
            }
            // 停止消息接收
            if (Objects.nonNull(mqttClientService)) {
                // The session is not clean, so the broker would keep this subscription for the
                // client id unless it is removed before close.
                mqttClientService.unSubscribeTopics(AppManager.getUserId());
                mqttClientService.close();
                mqttClientService = null;
            }
        } catch (MqttException e) {
            // The unsubscribe failed (no connection): the client is still closed, or its
            // automatic reconnect would keep delivering this user's messages.
            if (Objects.nonNull(mqttClientService)) {
                mqttClientService.close();
            }
            // Both fields are cleared even when it was the producer's close that failed, so later
            // calls treat both clients as gone.
            mqttClientProducer = null;
            mqttClientService = null;
            Log.i(TAG,"closeMqtt: " + e.getMessage());
        }
    }

    /**
     * 【生产者】
     * 客户端消息发布
     * MQTT连接并指定「遗嘱消息」至MQ，并指定遗嘱消息发送时要发送的位置：某一主题
     */
    public IotMqttClient mqttClientProducer(Long userInfoId, String lostTopicMessage) throws MqttException {
        // 配置MQTT获取
        MqttConnectOptions options = getMqttConnectOptions(username, password);
        // 遗嘱消息
        options.setWill(EMqttTopic.topicValue(EMqttTopic.OFFLINE.getTopic(), userInfoId),
                lostTopicMessage.getBytes(), EQosEnum.Qos2.value(), true);
        // 创建MQTT客户端
        IotMqttClient mqttClient = IotMqttClient.create()
                .broker(host).clientId(String.valueOf(UUID.randomUUID()))
                .mqttOptions(options);
        // Passing no handler makes this a publish-only link. If the client drops without a normal
        // disconnect, the broker sends the will at QoS 2 and retained, so a later subscriber to
        // the offline topic still sees the last one.
        mqttClient.connect(null);
        return mqttClient;
    }

    /**
     * 【消费者】
     * 接收消息接收
     */
    public IotMqttClient mqttClientService() throws MqttException {
        // The handler receives the client before connect is called, so its callbacks can act on
        // that same client.
        MqttAppMessageHandle mqttAppMessageHandle = new MqttAppMessageHandle(MineApplication.context);
        // 创建MQTT客户端
        IotMqttClient mqttClient = IotMqttClient.create()
                .broker(host).clientId(String.valueOf(UUID.randomUUID())).subscribe(EMqttTopic.getServerTopicList()).mqttOptions(getMqttConnectOptions(username, password));
        // 事件传值
        mqttAppMessageHandle.setIotMqttClient(mqttClient);

        // 开启连接
        mqttClient.connect(mqttAppMessageHandle);
        return mqttClient;
    }


    /**
     * With cleanSession false the broker keeps subscriptions and queued messages per client id,
     * and each client here gets a new random UUID. Keep-alive is 90 s and the connect timeout is
     * 210 s. Automatic reconnect lets Paho reopen a dropped link by itself.
     */
    public MqttConnectOptions getMqttConnectOptions(String userName, String pwd) {
        MqttConnectOptions options = new MqttConnectOptions();
        // 服务器用户名
        options.setUserName(userName);
        // 服务器密码
        options.setPassword(pwd.toCharArray());
        // 不清除会话状态
        options.setCleanSession(false);
        // 设置保持连接时间
        options.setKeepAliveInterval(90);
        // 设置自动重连
        options.setAutomaticReconnect(true);
        // 设置超时时间
        options.setConnectionTimeout(210);
        return options;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setForeground();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // 打印当前时间
                Log.d("MqttService", "executed at " + new Date());
            }
        }).start();
        AlarmManager manager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // 30秒后触发
        long triggerTime = SystemClock.elapsedRealtime() + 30 * 1000;
        Intent intent1 = new Intent(this, AlarmReceiverService.class);
        PendingIntent pendingIntent = PendingIntent.getBroadcast(this, 0, intent1, PendingIntent.FLAG_IMMUTABLE);
        manager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerTime, pendingIntent);
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null leaves the service start-only; clients cannot bind to it.
        return null;
    }

    @Override
    public void onDestroy() {
        closeMqtt();
        super.onDestroy();
    }

    private void setForeground() {
        final String NOTIFICATION_CHANNEL_ID = "demo_serviceid";
        final String channelName = "demo_servicename";
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder = new Notification.Builder(this);
        //版本兼容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
            // 配置通知渠道的属性
            notificationChannel.enableLights(true);
            notificationChannel.setShowBadge(true);

            // 设置是否应在锁定屏幕上显示此频道的通知
            notificationChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            //最后在notificationManager中创建该通知渠道
            notificationManager.createNotificationChannel(notificationChannel);
            builder.setChannelId(NOTIFICATION_CHANNEL_ID);
        }
        Intent intent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent;
        // Both branches are immutable. Before Android O the intent is also one-shot, so it can be
        // sent only once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    123,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE
            );
        } else {
            pendingIntent = PendingIntent.getActivity(
                    this,
                    123,
                    intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE
            );
        }
        builder.setSmallIcon(R.drawable.jyx_icon_bg)//应用图标
                .setContentTitle(getString(R.string.app_name))
                .setContentText(getString(R.string.app_name))
                .setWhen(System.currentTimeMillis())
                .setContentIntent(pendingIntent);
        // Notification id 2 keeps the service in the foreground with a visible notification. On O
        // and later it uses the high-importance channel created above.
        startForeground(2, builder.build());
    }
}
