package com.evvetra.dianjian.activity.model;

import androidx.annotation.StringRes;

import lombok.Data;

/**
 * One live value: its name (as text and as a string resource), value and unit.
 */
@Data
public class RealTimeInfoM {
    private String name;
    @StringRes
    private int nameRes;
    private String value;
    private String unit;
}
