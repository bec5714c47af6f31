package com.evvetra.dianjian.http.jj;

import com.evvetra.dianjian.utils.UpdateUtils;

import lombok.Data;

/**
 * 最新版本实体类
 */
@Data
public class JJVersion {

    /**
     * 最低允许更新的版本
     */
    private String allowLowestVersion;

    /**
     * 应用id
     */
    private String appId;

    /**
     * 应用名称
     */
    private String appName;

    /**
     * 版本号
     */
    private String appVersion;

    /**
     * 安装包file地址
     */
    private String fileUrl;

    /**
     * 更新类型
     */
    private Integer updateType;

    /**
     * 版本描述
     */
    private String versionDescription;

    /**
     * 当前版本号
     */
    private String nowVersion;

    /**
     * 是否需要强制更新
     */
    public boolean isForceUpdate(){
        // updateType must be set before this call, since a null updateType throws. An updateType
        // of 0 alone returns true. Versions are compared part by part as numbers.
        return updateType.equals(0) || (nowVersion != null && UpdateUtils.compareVersion(nowVersion, allowLowestVersion)<0);
    }
}
