/*
 * Carries a user with the role and permission strings granted to them, plus expiry fields; Lombok
 * generates its accessors.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJUserInfo {

    /**
     * 过期时间
     */
    private String expireTime;
    /**
     * 是否即将过期
     */
    private Integer isSoonExpire;
    /**
     * 当前用户拥有的权限
     */
    private List<String> permissions;
    /**
     * 当前用户拥有的角色
     */
    private List<String> roles;
    /**
     * 用户
     */
    private JJUser user;
}
