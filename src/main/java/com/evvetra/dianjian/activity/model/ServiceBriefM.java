/*
 * Lombok data holder summarising one service order. It carries display strings and a numeric state
 * with a text hint. It also holds the detailed JJServiceInfo and the ServiceDB and ServiceHandleDB
 * records kept as redundant database copies. Instances come from the builder or from either
 * constructor.
 */
package com.evvetra.dianjian.activity.model;

import com.evvetra.dianjian.greendao.ServiceDB;
import com.evvetra.dianjian.greendao.ServiceHandleDB;
import com.evvetra.dianjian.http.jj.JJServiceInfo;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
@Builder
public class ServiceBriefM {


    /**
     * Boxed Long, so it is null when the builder or no-args constructor leaves it unset.
     */
    private Long id;

    /**
     * 单号
     */
    private String sn;

    /**
     * 创建时间
     */
    private String createTime;

    /**
     * 标题
     */
    private String title;

    /**
     * 检测区域
     */
    private String area;

    /**
     * 客户名
     */
    private String name;

    /**
     * AB类
     */
    private String level;

    /**
     * 客户账号名称
     */
    private String username;

    /**
     * Numeric code, while stateHint carries the matching text detail; the builder leaves it 0 when
     * unset.
     */
    private int state;

    /**
     * 状态详情
     */
    private String stateHint;

    /**
     * 服务详情数据
     */
    private JJServiceInfo serviceInfo;

    /**
     * 数据库里的冗余备份- 服务数据
     */
    private ServiceDB serviceDB;
    /**
     * 数据库里的冗余备份- 处理数据
     */
    private ServiceHandleDB serviceHandleDB;
}
