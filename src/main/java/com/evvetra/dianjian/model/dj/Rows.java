package com.evvetra.dianjian.model.dj;

/**
 * A paged list reply: code (200 is success), msg, one page of rows and the total number of rows on
 * the server. rows and total are also read directly as fields.
 */
public class Rows<T> {
    private int code;
    private String msg;
    public T rows;
    public int total;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getRows() {
        return rows;
    }

    public int getTotal() {
        return total;
    }
}
