/*
 * Carries an integer id and a device-type string; each setter returns this object, so both values
 * can be assigned in one chained expression.
 */
package com.evvetra.dianjian.model;

public class AreaEquipment {
    private Integer id;
    private String devType;

    public Integer getId() {
        return id;
    }

    public AreaEquipment setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getDevType() {
        return devType;
    }

    public AreaEquipment setDevType(String devType) {
        this.devType = devType;
        return this;
    }


}
