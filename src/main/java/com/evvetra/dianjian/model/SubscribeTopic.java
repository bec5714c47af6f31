/*
 * Pairs a subscription topic name with its QoS level; Lombok @Data supplies the accessors, equals,
 * hashCode and toString.
 */
package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * 订阅消息实体
 */
@Data
public class SubscribeTopic {
    private String topic;
    private int qos;

    public SubscribeTopic(String topic, int qos) {
        this.topic = topic;
        this.qos = qos;
    }
}
