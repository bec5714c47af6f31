package com.evvetra.dianjian.activity.model;

import java.util.List;

import lombok.Data;

/**
 * One device of a task list with its points and its collect progress.
 */
@Data
public class TaskDeviceM {
    private Long equipId;
    private String name;
    private String type;
    private String deviceCode;
    private String deviceType;
    private String area;
    private String collectMode;
    private String tagCode;
    /**
     * 1 QR code, 2 NFC.
     */
    private Integer tagCodeType;
    private int total;
    private int finishNum;
    /**
     * Position in the list, from 1.
     */
    private int index;
    private boolean state;
    private boolean finishState;
    private int stateColor;
    private String stateHint;
    private boolean needOrder;
    private boolean needCheckCode;
    private boolean hasNFC;
    private List<TaskPointM> pointList;
}
