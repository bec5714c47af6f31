/*
 * Holds MQTT topic templates keyed by number, builds the server-topic subscription list, and fills
 * a template's {0} with an id to make a concrete topic.
 */
package com.evvetra.dianjian.enums;

import com.evvetra.dianjian.model.SubscribeTopic;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public enum EMqttTopic {
    LOGIN(1,"/app/login/{0}/message","APP登录"),
    LOGOUT(2,"/app/logout/{0}/message","APP登出"),
    ALARM(3,"/server/alarm/{0}/message","报警"),
    DIAGNOSIS(4,"/server/diagnosis/{0}/message","故障诊断"),
    OFFLINE(5,"/app/offline","遗嘱消息");

    private Integer value;
    private String topic;
    private String desc;

    public Integer getValue() {
        return value;
    }

    public String getTopic() {
        return topic;
    }

    public String getDesc() {

        return desc;
    }

    EMqttTopic(Integer value, String topic, String desc) {
        this.value = value;
        this.topic = topic;
        this.desc = desc;
    }

    public static List<SubscribeTopic> getServerTopicList(){
        List<SubscribeTopic> list = new ArrayList<>();
        // Only ALARM and DIAGNOSIS are kept, each at QoS 2, and the template is passed with {0}
        // unfilled.
        Arrays.stream(EMqttTopic.values()).filter(c->c==ALARM||c==DIAGNOSIS).forEach(c -> list.add(new SubscribeTopic(c.topic, EQosEnum.Qos2.value())));
        return list;
    }

    public static String getTopicByValue(Integer value,Long id) {
        for (EMqttTopic c : EMqttTopic.values()) {
            if (c.value.equals(value)) {
                return topicValue(c.topic,id);
            }
        }
        return null;
    }

    /**
     * The id becomes a String first, so MessageFormat inserts its digits as they are rather than
     * grouped like 1,234, and a null id gives "null". With the ALARM template and id 42 this
     * returns /server/alarm/42/message.
     */
    public static String topicValue(String topic,Long id){
        return MessageFormat.format(topic,String.valueOf(id));
    }
}
