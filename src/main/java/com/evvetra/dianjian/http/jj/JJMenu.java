/*
 * Lombok data holder for one menu entry, with route, component, icon, permission string and
 * integer flags for caching, frame, status and visibility.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

/**
 * Integer and Long fields are boxed, so any field left unset stays null instead of defaulting to
 * zero.
 */
@Data
public class JJMenu {

    /**
     * 组件
     */
    private String component;

    /**
     * 图标
     */
    private String icon;

    /**
     * id
     */
    private Long id;

    /**
     * 是否缓存
     */
    private Integer isCache;

    /**
     * 是否内链
     */
    private Integer isFrame;

    /**
     * 菜单名
     */
    private String menuName;

    /**
     * 菜单类型
     */
    private String menuType;

    /**
     * 排序
     */
    private Integer orderNum;

    /**
     * 父级id
     */
    private Long parentId;

    /**
     * 路由地址
     */
    private String path;

    /**
     * 按钮权限标识
     */
    private String perms;

    /**
     * 路由参数
     */
    private String query;

    /**
     * 菜单状态
     */
    private Integer status;

    /**
     * 菜单显隐
     */
    private Integer visible;
}
