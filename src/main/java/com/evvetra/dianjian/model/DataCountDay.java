/*
 * Pairs a day string with an Integer count; both setters return this for chaining, and count reads
 * null until set.
 */
package com.evvetra.dianjian.model;

public class DataCountDay {
    private String day;                           //标记给哪天显示数据
    private Integer count;                         //该天的数据

    public String getDay() {
        return day;
    }

    public DataCountDay setDay(String day) {
        this.day = day;
        return this;
    }

    public Integer getCount() {
        return count;
    }

    public DataCountDay setCount(Integer count) {
        this.count = count;
        return this;
    }
}
