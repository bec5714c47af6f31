package com.evvetra.dianjian.model.dj;

/**
 * A user of the user list: id and nick name, shown in the user selector.
 */
public class JJUserInfo {
    private Long userId;
    private String nickName;

    public Long getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }
}
