/*
 * Nothing in the class sets the fields, so they stay null unless something, such as a JSON parser,
 * fills them by reflection.
 */
package com.evvetra.dianjian.model.dj;

/**
 * A factory: id and name.
 */
public class FactoryM {
    private Long factoryId;
    private String factoryName;

    public Long getFactoryId() {
        return factoryId;
    }

    public String getFactoryName() {
        return factoryName;
    }
}
