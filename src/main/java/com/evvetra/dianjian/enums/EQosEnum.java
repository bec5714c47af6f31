/*
 * Gives the MQTT quality-of-service levels 0, 1 and 2 as ints.
 */
package com.evvetra.dianjian.enums;

public enum EQosEnum {
    Qos0(0),
    Qos1(1),
    Qos2(2);

    private final int value;

    EQosEnum(int qos) {
        this.value = qos;
    }

    public int value() {
        return value;
    }
}
