/*
 * A Paho callback that only logs: a finished connect, a lost connection with its cause's message,
 * each arriving message with its topic, and each completed delivery. It sends nothing and keeps no
 * state.
 */
package com.evvetra.dianjian.mqtt;

import android.util.Log;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended;
import org.eclipse.paho.client.mqttv3.MqttMessage;

public class MqttMessageHandle implements MqttCallbackExtended {
    public static final String TAG = "MqttMessageHandle";

    @Override
    public void connectComplete(boolean b, String s) {
        Log.d(TAG, "MqttProducerMessage connect success");
    }

    @Override
    public void connectionLost(Throwable throwable) {
        Log.d(TAG, "MqttProducerMessage connectionLost:" + throwable.getMessage());
    }

    @Override
    public void messageArrived(String topic, MqttMessage mqttMessage) throws Exception {
        // 消息事件
        Log.d(TAG, "MqttProducerMessage msg： topic:" + topic + ", msg:" + mqttMessage.toString());
    }

    @Override
    public void deliveryComplete(IMqttDeliveryToken iMqttDeliveryToken) {
        // Only the first topic carried by the delivery token is logged.
        Log.d(TAG, "MqttProducerMessage send msg succeed topic is : " + iMqttDeliveryToken.getTopics()[0]);
    }

}
