package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * Local copy of a repair record; cloudId is the server id once uploaded.
 */
@Entity
public class RepairDB {
    @Id(autoincrement = true)
    private Long id;
    private String imagePaths;
    private Long createTime;
    private Long updateTime;
    private Long userId;
    private Long cloudId;
    private Long areaId;
    private String areaName;
    private Long companyId;
    private String companyName;
    private Integer faultEffect;
    private String faultPosition;
    private String contentJson;
    private String demandArr;
    private String measureArr;
    private String createName;
    private Long createdUser;
    private String createdTime;
    private Long equipmentId;
    private String equipmentName;
    private String file1;
    private String file2;
    private String file3;
    private Long img1FileId;
    private Long img2FileId;
    private Long img3FileId;
    private String remark;
    private Long repairHandleId;
    private Integer repairLevel;
    private String repairName;
    private String repairSn;
    private String repairUserName;
    private Integer status;

    @Generated
    public RepairDB(Long id, String imagePaths, Long createTime, Long updateTime, Long userId, Long cloudId, Long areaId, String areaName, Long companyId, String companyName, Integer faultEffect, String faultPosition, String contentJson, String demandArr, String measureArr, String createName, Long createdUser, String createdTime, Long equipmentId, String equipmentName, String file1, String file2, String file3, Long img1FileId, Long img2FileId, Long img3FileId, String remark, Long repairHandleId, Integer repairLevel, String repairName, String repairSn, String repairUserName, Integer status) {
        this.id = id;
        this.imagePaths = imagePaths;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userId = userId;
        this.cloudId = cloudId;
        this.areaId = areaId;
        this.areaName = areaName;
        this.companyId = companyId;
        this.companyName = companyName;
        this.faultEffect = faultEffect;
        this.faultPosition = faultPosition;
        this.contentJson = contentJson;
        this.demandArr = demandArr;
        this.measureArr = measureArr;
        this.createName = createName;
        this.createdUser = createdUser;
        this.createdTime = createdTime;
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
        this.file1 = file1;
        this.file2 = file2;
        this.file3 = file3;
        this.img1FileId = img1FileId;
        this.img2FileId = img2FileId;
        this.img3FileId = img3FileId;
        this.remark = remark;
        this.repairHandleId = repairHandleId;
        this.repairLevel = repairLevel;
        this.repairName = repairName;
        this.repairSn = repairSn;
        this.repairUserName = repairUserName;
        this.status = status;
    }

    @Generated
    public RepairDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getImagePaths() {
        return this.imagePaths;
    }

    public void setImagePaths(String imagePaths) {
        this.imagePaths = imagePaths;
    }

    public Long getCreateTime() {
        return this.createTime;
    }

    public void setCreateTime(Long createTime) {
        this.createTime = createTime;
    }

    public Long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(Long updateTime) {
        this.updateTime = updateTime;
    }

    public Long getUserId() {
        return this.userId;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Long getCloudId() {
        return this.cloudId;
    }

    public void setCloudId(Long cloudId) {
        this.cloudId = cloudId;
    }

    public Long getAreaId() {
        return this.areaId;
    }

    public void setAreaId(Long areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getCompanyId() {
        return this.companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return this.companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public Integer getFaultEffect() {
        return this.faultEffect;
    }

    public void setFaultEffect(Integer faultEffect) {
        this.faultEffect = faultEffect;
    }

    public String getFaultPosition() {
        return this.faultPosition;
    }

    public void setFaultPosition(String faultPosition) {
        this.faultPosition = faultPosition;
    }

    public String getContentJson() {
        return this.contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getDemandArr() {
        return this.demandArr;
    }

    public void setDemandArr(String demandArr) {
        this.demandArr = demandArr;
    }

    public String getMeasureArr() {
        return this.measureArr;
    }

    public void setMeasureArr(String measureArr) {
        this.measureArr = measureArr;
    }

    public String getCreateName() {
        return this.createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public Long getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(Long createdUser) {
        this.createdUser = createdUser;
    }

    public String getCreatedTime() {
        return this.createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public Long getEquipmentId() {
        return this.equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return this.equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getFile1() {
        return this.file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public String getFile2() {
        return this.file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public String getFile3() {
        return this.file3;
    }

    public void setFile3(String file3) {
        this.file3 = file3;
    }

    public Long getImg1FileId() {
        return this.img1FileId;
    }

    public void setImg1FileId(Long img1FileId) {
        this.img1FileId = img1FileId;
    }

    public Long getImg2FileId() {
        return this.img2FileId;
    }

    public void setImg2FileId(Long img2FileId) {
        this.img2FileId = img2FileId;
    }

    public Long getImg3FileId() {
        return this.img3FileId;
    }

    public void setImg3FileId(Long img3FileId) {
        this.img3FileId = img3FileId;
    }

    public String getRemark() {
        return this.remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRepairHandleId() {
        return this.repairHandleId;
    }

    public void setRepairHandleId(Long repairHandleId) {
        this.repairHandleId = repairHandleId;
    }

    public Integer getRepairLevel() {
        return this.repairLevel;
    }

    public void setRepairLevel(Integer repairLevel) {
        this.repairLevel = repairLevel;
    }

    public String getRepairName() {
        return this.repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairSn() {
        return this.repairSn;
    }

    public void setRepairSn(String repairSn) {
        this.repairSn = repairSn;
    }

    public String getRepairUserName() {
        return this.repairUserName;
    }

    public void setRepairUserName(String repairUserName) {
        this.repairUserName = repairUserName;
    }

    public Integer getStatus() {
        return this.status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

}
