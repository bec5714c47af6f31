package com.evvetra.dianjian.activity.model;

import lombok.Data;

/**
 * State of the voice recorder: state 0 idle, 1 recording; duration in seconds; volume of the
 * last sample. createTime is primitive so that it compares by value.
 */
@Data
public class AudioRecorderInfoM {
    private int state;
    private String stateHint;
    private int duration;
    private String filePath;
    private int volume;
    private long createTime;
}
