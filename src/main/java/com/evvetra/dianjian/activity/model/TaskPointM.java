package com.evvetra.dianjian.activity.model;

/**
 * Plain bean with hand-written accessors for a name, an alarm flag, an int state and a mapping id.
 * Nothing overrides equals or hashCode, so instances compare by identity.
 */
public class TaskPointM {
    private String name;
    /**
     * 告警标识
     */
    private boolean alarmBool;

    private int state;

    /**
     * Boxed Long, so it can be null, unlike state and alarmBool.
     */
    private Long mappingId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isAlarmBool() {
        return alarmBool;
    }

    public void setAlarmBool(boolean alarmBool) {
        this.alarmBool = alarmBool;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }
}
