package com.evvetra.dianjian.model;

/**
 * One spinner entry: an id, the text shown and the object it stands for (null for entries such
 * as "all").
 */
public class SpinnerBean<T> {
    private Integer id;
    private String name;
    private T data;

    public SpinnerBean(Integer id, String name) {
        this(id, name, null);
    }

    public SpinnerBean(Integer id, String name, T data) {
        this.id = id;
        this.name = name;
        this.data = data;
    }

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public T getData() {
        return data;
    }
}
