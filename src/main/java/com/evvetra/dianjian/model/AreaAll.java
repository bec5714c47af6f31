/*
 * Carries an integer id and a name; each setter returns this object, so both fields can be filled
 * in one chained call.
 */
package com.evvetra.dianjian.model;

public class AreaAll {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public AreaAll setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AreaAll setName(String name) {
        this.name = name;
        return this;
    }
}
