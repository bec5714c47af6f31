/*
 * Lombok data holder for a header row: a title, a checked flag, and whether that checkbox is
 * shown.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class SensorConfigHeaderM {

    private String title;

    private boolean isChecked;

    /**
     * Starts false only through the no-args constructor; the all-args constructor sets it
     * explicitly.
     */
    private boolean isCheckedVisible = false;

    public void checkedChanged(int position){
    }
}
