package com.evvetra.dianjian.model.dj;

/**
 * The server's reply envelope: code (200 is success), msg, and the data of type T. The login reply
 * carries the token beside them instead of data.
 */
public class Base<T> {
    private int code;
    private String msg;
    private T data;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    /** The same text as getMsg, read by the login callback. */
    public String getMessage() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public String getToken() {
        return token;
    }
}
