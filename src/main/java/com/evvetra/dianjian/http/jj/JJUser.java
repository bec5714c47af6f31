package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJUser {
    private Long adminFlag;//是否为超级管理员
    private Long areaId;//所属地区
    private String areaName;
    private String avatar;//用户头像地址
    private String checkPassword;//校验密码
    private Long companyId;//所属企业
    private String companyName;

    private String email;//用户邮箱地址
    /**
     * Times are kept as plain strings, unparsed.
     */
    private String expireTime;//到期时间

    private Long id;//用户id

    private String loginDate;//登录时间
    private String loginIp;//登录ip

    private Long logoId;//企业logo文件id
    private String logoUrl;//企业logo地址

    private String nickName;//用户昵称
    private String openId;//用户唯一标识

    private Long parentCompanyId;
    private String password;//用户密码
    private String phone;//手机号码
    private Long platformId;//所属服务平台
    private String platformUrl;//所属服务平台地址
    private String remark;//备注信息

    private List<Long> roleIds;//该用户所关联的所有角色id

    private String sex;//用户性别
    private String status;//用户状态

    private Long superId;//超级管理员id
    private String userName;//用户登录名

    private List<JJRole> roles;
}
