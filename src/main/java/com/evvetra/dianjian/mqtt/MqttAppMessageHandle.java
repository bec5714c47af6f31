/*
 * Receives Paho MQTT callbacks for the app: it logs connection events, turns each incoming JSON
 * payload into a localized alarm or fault notification text, and posts that text as a sticky
 * EventBus MessageEvent. messageArrived parses the payload into MqttMessageDTO, picks the fault or
 * alarm layout from the topic, builds the text from string resources and DTO fields, and posts the
 * event. The Context passed to the constructor resolves all strings, and setIotMqttClient has to
 * be called before the connection completes, because connectComplete reads the client's id and
 * topics.
 */
package com.evvetra.dianjian.mqtt;

import android.content.Context;
import android.util.Log;

import com.blankj.utilcode.util.GsonUtils;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.http.jj.alarm.E_AlarmType;
import com.evvetra.dianjian.http.jj.alarm.E_FaultType;
import com.evvetra.dianjian.http.jj.alarm.E_SuggestType;

import java.util.Objects;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.greenrobot.eventbus.EventBus;

/*
app端 mqtt消息处理
 */
public class MqttAppMessageHandle implements MqttCallbackExtended {
    /**
     * Log tag shared by every Log.d call in this class.
     */
    public static final String TAG = "MqttAppMessageHandle";

    /**
     * Used only to resolve string resources for the notification text.
     */
    private final Context context;

    /**
     * Read only for logging in connectComplete; it stays null until setIotMqttClient is called,
     * and connectComplete would then throw NullPointerException.
     */
    private IotMqttClient iotMqttClient;

    /**
     * Lets a subclass refuse equality, so equals holds only when both sides accept each other.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof MqttAppMessageHandle;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof MqttAppMessageHandle)) return false;
        final MqttAppMessageHandle other = (MqttAppMessageHandle) o;
        if (!other.canEqual((Object) this)) return false;
        final Object this$context = this.getContext();
        final Object other$context = other.getContext();
        if (this$context == null ? other$context != null : !this$context.equals(other$context)) return false;
        final Object this$iotMqttClient = this.getIotMqttClient();
        final Object other$iotMqttClient = other.getIotMqttClient();
        if (this$iotMqttClient == null ? other$iotMqttClient != null : !this$iotMqttClient.equals(other$iotMqttClient))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the two fields with multiplier 59 and uses 43 for a null field, which matches
        // equals; with both fields null the result is (1*59+43)*59+43 = 6061.
        final int PRIME = 59;
        int result = 1;
        final Object $context = this.getContext();
        result = result * PRIME + ($context == null ? 43 : $context.hashCode());
        final Object $iotMqttClient = this.getIotMqttClient();
        result = result * PRIME + ($iotMqttClient == null ? 43 : $iotMqttClient.hashCode());
        return result;
    }

    public void setIotMqttClient(final IotMqttClient iotMqttClient) {
        this.iotMqttClient = iotMqttClient;
    }

    public String toString() {
        return "MqttAppMessageHandle(context=" + this.getContext() + ", iotMqttClient=" + this.getIotMqttClient() + ")";
    }

    public Context getContext() {
        return this.context;
    }

    public IotMqttClient getIotMqttClient() {
        return this.iotMqttClient;
    }

    /**
     * The client is not passed here and has to be attached afterwards with setIotMqttClient.
     */
    public MqttAppMessageHandle(final Context context) {
        this.context = context;

    }

    @Override
    public void connectComplete(boolean b, String s) {
        Log.d(TAG, "订阅主题成功，clientId=," + iotMqttClient.getClientId() + " topics=" + iotMqttClient.getSubTopics());
        Log.d(TAG, "MqttAppMessageHandle connect success");
        JJDJLog.INSTANCE.logView("INFO", "订阅主题成功，clientId=," + iotMqttClient.getClientId() + " topics=" + iotMqttClient.getSubTopics());

    }

    @Override
    public void connectionLost(Throwable throwable) {
        Log.d(TAG, "MqttAppMessageHandle 失去连接:" + throwable.getMessage());
        JJDJLog.INSTANCE.logView("INFO","MqttAppMessageHandle 失去连接:" + throwable.getMessage());
    }

    @Override
    public void messageArrived(String topic, MqttMessage message) {
        // The message's string form is its payload text, which is then parsed as JSON.
        String msg = message.toString();
        Log.d(TAG, "【app mqtt】 revice data : topic = " + topic + ", msg = " + msg);
        JJDJLog.INSTANCE.logView("INFO","【app mqtt】 revice data : topic = " + topic + ", msg = " + msg);

        // Parsing is caught on its own; an invalid payload is logged and treated as null.
        // Paho drops the connection when messageArrived throws.
        MqttMessageDTO dto = null;
        try {
            dto = GsonUtils.fromJson(msg, MqttMessageDTO.class);
        } catch (Exception e) {
            e.printStackTrace();
            JJDJLog.INSTANCE.logView("INFO","【app mqtt】 revice data : parse err " + e.getMessage());
        }

        //不为空才需要通知
        if (Objects.nonNull(dto)) {
            // Any failure while building the text, such as a null list or an unknown type, is
            // caught below, so the callback never throws from here.
            Log.d(TAG, "【app mqtt】 revice data : EventBus.postSticky start ");
            JJDJLog.INSTANCE.logView("INFO","【app mqtt】 revice data : EventBus.postSticky start ");

            try {
                //消息内容
                StringBuilder builder = new StringBuilder(dto.getEquipmentName() + "：");

                // The topic decides the layout: indexOf greater than 0 needs "diagnosis" after the
                // first character, so "x/diagnosis/1" (index 2) gives a fault message of type 2,
                // while a topic that starts with "diagnosis" or lacks it gives an alarm message of
                // type 1.
                MessageEvent messageEvent = null;
                //处理消息
                if (topic.indexOf("diagnosis") > 0) {
                    //故障只发通知
                    builder.append(context.getString(R.string.alarm_message_notify_str1))
                            .append(context.getString(E_AlarmType.fromInt(dto.getAlarmType()).toStringKey()))
                            .append("报警，");

                    builder.append(context.getString(R.string.alarm_message_notify_str4)).append("：");
                    // Each fault name and then each suggestion name is followed by "，", and the
                    // last "，" is removed, so faults A and B with suggestion C give "A，B，C". When
                    // the fault list is empty, the str5 text is used and the suggestions are
                    // skipped.
                    if (!dto.getFaultTypeList().isEmpty()) {
                        for (E_FaultType faultType : dto.getFaultTypeList()) {
                            builder.append(context.getString(faultType.toStringKey())).append("，");
                        }
                        for (E_SuggestType suggestType : dto.getSuggestTypeList()) {
                            builder.append(context.getString(suggestType.toStringKey())).append("，");
                        }
                        builder.deleteCharAt(builder.lastIndexOf("，"));
                    } else {
                        builder.append(context.getString(R.string.alarm_message_notify_str5));
                    }

                    //故障信息通知
                    messageEvent = new MessageEvent(context.getString(R.string.alarm_message_notify_str6), builder.toString(), 2);
                } else {
                    //报警等级
                    builder.append(dto.getAlarmLevelDesc()).append("，");
                    // Alarm text: the level description, the alarm type name, str2, str3, then the
                    // raw alarm value exactly as the DTO holds it.
                    builder.append(context.getString(E_AlarmType.fromInt(dto.getAlarmType()).toStringKey()))
                            .append(context.getString(R.string.alarm_message_notify_str2)).append("，")
                            .append(context.getString(R.string.alarm_message_notify_str3))
                            .append(dto.getAlarmValue());
                    //消息通知
                    messageEvent = new MessageEvent(context.getString(R.string.alarm_message_notify_str7), builder.toString(), 1);
                }
                JJDJLog.INSTANCE.logView("INFO","【app mqtt】 revice data : EventBus.postSticky post ");

                Log.d(TAG, "【app mqtt】 revice data : EventBus.postSticky = " + topic + ", msg = " + msg);
                // Sticky posting keeps the newest MessageEvent in EventBus, so a subscriber that
                // registers later still receives it; each new message replaces the previous sticky
                // event of that class.
                EventBus.getDefault().postSticky(messageEvent);

            } catch (Exception e) {
                e.printStackTrace();
                JJDJLog.INSTANCE.logView("INFO","【app mqtt】 revice data : EventBus.postSticky err " + e.getMessage());
            }


        } else {
            // Reached when parsing failed or the payload parsed to null; no event is posted.
            Log.d(TAG, "【app mqtt】 revice data : no EventBus.postSticky null ");
        }

    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken token) {
        // Only logs the first topic of the delivered message; nothing waits on this callback.
        Log.d(TAG, "send msg succeed topic is : " + token.getTopics()[0]);
        JJDJLog.INSTANCE.logView("INFO","send msg succeed topic is : " + token.getTopics()[0]);

    }
}
