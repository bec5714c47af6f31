/*
 * Pairs a user id with a user name. Each setter returns this, so calls chain, as in new
 * NameTest().setUserID(1).setUserName(name).
 */
package com.evvetra.dianjian.model;

public class NameTest {
    private Integer userID;
    private String userName;

    public Integer getUserID() {
        return userID;
    }

    public NameTest setUserID(Integer userID) {
        this.userID = userID;
        return this;
    }

    public String getUserName() {
        return userName;
    }

    public NameTest setUserName(String userName) {
        this.userName = userName;
        return this;
    }
}
