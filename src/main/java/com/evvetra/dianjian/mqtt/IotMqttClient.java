/*
 * Wraps a Paho MqttClient behind a fluent builder: create() gives an empty instance, broker,
 * clientId, subscribe and mqttOptions store settings and return the same object, and connect
 * builds the real client and opens the connection. The connect methods are the only place the
 * inner client is assigned, so publish, isConnected, subscribeTopics, unSubscribeTopics and close
 * all need connect to have run first. The topic list is turned into concrete topics per user
 * through EMqttTopic.topicValue at subscribe and unsubscribe time.
 */
package com.evvetra.dianjian.mqtt;

import com.evvetra.dianjian.enums.EMqttTopic;
import com.evvetra.dianjian.enums.EQosEnum;
import com.evvetra.dianjian.model.SubscribeTopic;

import java.util.List;
import java.util.Objects;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttException;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

public class IotMqttClient {
    /**
     * Settings filled in by the builder methods and read only when connect runs, so changing them
     * afterwards has no effect until the next connect.
     */
    private String broker;
    private MqttClient client;
    private String clientId;
    private MqttConnectOptions options;
    private List<SubscribeTopic> subTopics;

    private IotMqttClient() {
    }

    /**
     * The constructor is private, so this factory is the only way to get an instance; the result
     * has every field null.
     */
    public static IotMqttClient create() {
        return new IotMqttClient();
    }

    public IotMqttClient broker(String broker) {
        this.broker = broker;
        return this;
    }

    public IotMqttClient clientId(String clientId) {
        this.clientId = clientId;
        return this;
    }

    /**
     * Stores the list by reference; subscribeTopics and unSubscribeTopics iterate it, so it must
     * be set before either is called or the loop throws NullPointerException.
     */
    public IotMqttClient subscribe(List<SubscribeTopic> topics) {
        this.subTopics = topics;
        return this;
    }

    public IotMqttClient mqttOptions(MqttConnectOptions options) {
        this.options = options;
        return this;
    }

    /**
     * Defaults to the QoS value of EQosEnum.Qos2 and, through the next overload, a non-retained
     * message.
     */
    public void publish(String topic, byte[] payload) throws MqttException {
        this.publish(topic, payload, EQosEnum.Qos2.value());
    }

    public void publish(String topic, byte[] payload, int qos) throws MqttException {
        this.publish(topic, payload, qos, false);
    }

    public void publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        this.client.publish(topic, payload, qos, retained);
    }

    public void publish(String topic, MqttMessage message) throws MqttException {
        this.client.publish(topic, message);
    }

    private void check() {
        Objects.requireNonNull(this.broker, "broker can not null");
        Objects.requireNonNull(this.clientId, "clientId can not null");
    }

    /**
     * Uses the default MqttMessageHandle callback, because connect(null) takes the null branch.
     */
    public IotMqttClient connect() throws MqttException {
        return this.connect(null);
    }

    public IotMqttClient connect(MqttAppMessageHandle appMessageHandle) throws MqttException {
        // A second connect first disconnects and closes the old client so that only one client per
        // instance stays open.
        if (Objects.nonNull(this.client)) {
            this.close();
        }
        MemoryPersistence persistence = new MemoryPersistence();
        // MemoryPersistence keeps in-flight QoS 1 and 2 state in memory only, so that state is
        // lost when the process ends.
        this.client = new MqttClient(this.broker, this.clientId, persistence);
        if (Objects.isNull(appMessageHandle)) {
            this.client.setCallback(new MqttMessageHandle());
        } else {
            this.client.setCallback(appMessageHandle);
        }
        // Blocking client calls wait at most 5000 ms for their action to complete.
        this.client.setTimeToWait(5000L);
        this.doConnect();
        return this;
    }

    private void doConnect() throws MqttException {
        if (!this.client.isConnected()) {
            this.client.connect(this.options);
        }
    }

    /**
     * Throws NullPointerException if connect has never run, since client is still null.
     */
    public boolean isConnected() {
        return this.client.isConnected();
    }

    public void subscribeTopics(Long userId) throws MqttException {
        // Each stored topic is resolved for the given user before subscribing with that entry's
        // own QoS; the first failure stops the loop and leaves the earlier topics subscribed.
        for (SubscribeTopic topic : this.subTopics) {
            this.client.subscribe(EMqttTopic.topicValue(topic.getTopic(), userId), topic.getQos());
        }
    }

    public void unSubscribeTopics(Long userId) throws MqttException {
        for (SubscribeTopic topic : this.subTopics) {
            this.client.unsubscribe(EMqttTopic.topicValue(topic.getTopic(), userId));
        }

    }

    /**
     * Disconnect and close sit in separate try blocks so that close still runs when disconnect
     * fails; failures are only printed.
     */
    public void close() {
        try {
            this.client.disconnect();
        } catch (MqttException e) {
            e.printStackTrace();
        }
        try {
            this.client.close();
        } catch (MqttException e) {
            e.printStackTrace();
        }
    }

    public MqttClient getClient() {
        return client;
    }

    public String getClientId() {
        return clientId;
    }

    public String getBroker() {
        return broker;
    }

    public List<SubscribeTopic> getSubTopics() {
        return subTopics;
    }
}
