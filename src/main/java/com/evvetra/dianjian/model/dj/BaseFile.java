package com.evvetra.dianjian.model.dj;

/**
 * Reply to a file upload: code (200 is success), msg, and the url the server keeps the file at.
 */
public class BaseFile {
    private int code;
    private String msg;
    private String url;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
