package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TaskCollectDB {
    @Id(autoincrement = true)
    private Long id;
    //任务id
    private Long taskId;
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskId() {
        return taskId;
    }

    public void setTaskId(Long taskId) {
        this.taskId = taskId;
    }

    public Long getEquipId() {
        return equipId;
    }

    public void setEquipId(Long equipId) {
        this.equipId = equipId;
    }

    public Long getMappingId() {
        return mappingId;
    }

    public void setMappingId(Long mappingId) {
        this.mappingId = mappingId;
    }

    public Integer getCollectMode() {
        return collectMode;
    }

    public void setCollectMode(Integer collectMode) {
        this.collectMode = collectMode;
    }

    public Integer getCollectTimeLen() {
        return collectTimeLen;
    }

    public void setCollectTimeLen(Integer collectTimeLen) {
        this.collectTimeLen = collectTimeLen;
    }

    public Integer getCollectTimes() {
        return collectTimes;
    }

    public void setCollectTimes(Integer collectTimes) {
        this.collectTimes = collectTimes;
    }

    public Integer getCollectSpace() {
        return collectSpace;
    }

    public void setCollectSpace(Integer collectSpace) {
        this.collectSpace = collectSpace;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getImagePaths() {
        return imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public String getAudioPaths() {
        return audioPaths;
    }

    public void setAudioPaths(String audioPaths) {
        this.audioPaths = audioPaths;
    }

    public Integer getIsCloud() {
        return isCloud;
    }

    public void setIsCloud(Integer isCloud) {
        this.isCloud = isCloud;
    }

    public Integer getIsNeedCloud() {
        return isNeedCloud;
    }

    public void setIsNeedCloud(Integer isNeedCloud) {
        this.isNeedCloud = isNeedCloud;
    }

    //设备id
    private Long equipId;
    //机头id
    private Long mappingId;

    public String getSensorType() {
        return sensorType;
    }

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    //采集模式
    private Integer collectMode;
    //采集时长
    private Integer collectTimeLen;
    //采集次数
    private Integer collectTimes;
    //采集间隔
    private Integer collectSpace;
    //蓝牙mac
    private String mac;
    //备注
    private String remarks;
    //图片路径
    private String imagePaths;
    //音频路径
    private String audioPaths;
    //传感器安装方式
    private Integer installMode;
    //传感器id
    private Integer sensorId;
    //传感器类型
    private String sensorType;
    //是否已上传
    private Integer isCloud;
    //是否需要上传
    private Integer isNeedCloud;
    //创建时间
    private Long createTime;

    public Long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    //更新时间
    private Long updateTime;
    @Generated(hash = 522295002)
    public TaskCollectDB(Long id, Long taskId, Long equipId, Long mappingId,
            Integer collectMode, Integer collectTimeLen, Integer collectTimes,
            Integer collectSpace, String mac, String remarks, String imagePaths,
            String audioPaths, Integer installMode, Integer sensorId,
            String sensorType, Integer isCloud, Integer isNeedCloud,
            Long createTime, Long updateTime) {
        this.id = id;
        this.taskId = taskId;
        this.equipId = equipId;
        this.mappingId = mappingId;
        this.collectMode = collectMode;
        this.collectTimeLen = collectTimeLen;
        this.collectTimes = collectTimes;
        this.collectSpace = collectSpace;
        this.mac = mac;
        this.remarks = remarks;
        this.imagePaths = imagePaths;
        this.audioPaths = audioPaths;
        this.installMode = installMode;
        this.sensorId = sensorId;
        this.sensorType = sensorType;
        this.isCloud = isCloud;
        this.isNeedCloud = isNeedCloud;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }
    @Generated(hash = 573646680)
    public TaskCollectDB() {
    }
    public Integer getInstallMode() {
        return this.installMode;
    }
    public void setInstallMode(Integer installMode) {
        this.installMode = installMode;
    }
    public Integer getSensorId() {
        return this.sensorId;
    }
    public void setSensorId(Integer sensorId) {
        this.sensorId = sensorId;
    }
}
