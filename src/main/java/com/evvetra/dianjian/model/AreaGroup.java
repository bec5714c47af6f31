/*
 * Carries an integer id and a name; each setter returns the same instance, so one chained
 * expression can fill both fields.
 */
package com.evvetra.dianjian.model;

public class AreaGroup {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public AreaGroup setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AreaGroup setName(String name) {
        this.name = name;
        return this;
    }
}
