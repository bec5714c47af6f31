package com.evvetra.dianjian.model.dj;

/**
 * Reply to the user info request, read as a whole: code (200 is success) and msg.
 */
public class JJUser {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
