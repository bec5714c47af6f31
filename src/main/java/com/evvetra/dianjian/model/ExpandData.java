/*
 * Keeps two parallel String arrays, type and value, by reference; nothing checks that their
 * lengths match.
 */
package com.evvetra.dianjian.model;

public class ExpandData {
    private String[] type;
    private String[] value;

    public String[] getType() {
        return type;
    }

    public String[] getValue() {
        return value;
    }

    public void setType(String[] type) {
        this.type = type;
    }

    public void setValue(String[] value) {
        this.value = value;
    }
}
