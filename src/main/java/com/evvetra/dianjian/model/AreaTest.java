/*
 * Carries an integer id and a name; both setters return this instance, so the fields can be set in
 * one chained expression.
 */
package com.evvetra.dianjian.model;

public class AreaTest {
    private Integer id;
    private String name;

    public Integer getId() {
        return id;
    }

    public AreaTest setId(Integer id) {
        this.id = id;
        return this;
    }

    public String getName() {
        return name;
    }

    public AreaTest setName(String name) {
        this.name = name;
        return this;
    }
}
