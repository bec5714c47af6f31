package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class RepairHandleDB {
    @Id
    private Long id;
    private String imagePaths;//图片路径
    private Long createTime;
    private Long updateTime;
    private Long userId;
    private Long cloudId;//云端主键ID
    private String cloudCreateTime;
    /**
     * 区域ID
     */
    private Long areaId;
    /**
     * 区域名称
     */
    private String areaName;
    /**
     * 所属公司
     */
    private Long companyId;
    /**
     * 所属公司名称
     */
    private String companyName;
    /**
     * 安全描述
     */
    private String contentJson;

    private String demandArr;
    /**
     * 整改措施
     */
    private String measureArr;
    /**
     * 创建人名称
     */
    private String createName;
    /**
     * 创建时间
     */
    private String createdTime;
    /**
     * 设备ID
     */
    private Long equipmentId;
    /**
     * 设备名称
     */
    private String equipmentName;
    /**
     * 附件1 有可能是图片地址或者文件地址
     */
    private String file1;
    /**
     * 附件2
     */
    private String file2;
    /**
     * 附件3
     */
    private String file3;
    /**
     * 图片1的id
     */
    private Long img1FileId;
    /**
     * 图片2的id
     */
    private Long img2FileId;
    /**
     * 图片3的id
     */
    private Long img3FileId;
    /**
     * 备注
     */
    private String remark;
    /**
     * 隐患措施表（报警信息）ID
     */
    private Long repairHandleId;
    /**
     * 风险等级
     */
    private Integer repairLevel;
    /**
     * 隐患描述
     */
    private String repairName;
    /**
     * 隐患编码
     */
    private String repairSn;
    /**
     * 责任人名称
     */
    private String repairUserName;
    /**
     * 0 未同步 1已同步 2 正在同步
     */
    private Integer status;
    /**
     * 处理意见
     */
    private String handleDesc;
    /**
     * 处理图片1的id
     */
    private Long handleImg1;
    /**
     * 处理图片2的id
     */
    private Long handleImg2;
    /**
     * 处理图片3的id
     */
    private Long handleImg3;
    /**
     * 处理图片1的url
     */
    private String handleImg1Url;
    /**
     * 处理图片2的url
     */
    private String handleImg2Url;
    /**
     * 处理图片3的url
     */
    private String handleImg3Url;
    /**
     * 处理时间
     */
    private String handleTime;
    /**
     * 隐患影响
     */
    private Integer faultEffect;
    /**
     * 隐患位置
     */
    private String faultPosition;

    @Generated(hash = 890941882)
    public RepairHandleDB(Long id, String imagePaths, Long createTime,
            Long updateTime, Long userId, Long cloudId, String cloudCreateTime,
            Long areaId, String areaName, Long companyId, String companyName,
            Integer faultEffect, String faultPosition, String contentJson,
            String demandArr, String measureArr, String createName,
            String createdTime, Long equipmentId, String equipmentName,
            String file1, String file2, String file3, Long img1FileId,
            Long img2FileId, Long img3FileId, String remark,
            Long repairHandleId, Integer repairLevel, String repairName,
            String repairSn, String repairUserName, Integer status,
            String handleDesc, Long handleImg1, Long handleImg2, Long handleImg3,
            String handleImg1Url, String handleImg2Url, String handleImg3Url,
            String handleTime) {
        this.id = id;
        this.imagePaths = imagePaths;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userId = userId;
        this.cloudId = cloudId;
        this.cloudCreateTime = cloudCreateTime;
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
        this.handleDesc = handleDesc;
        this.handleImg1 = handleImg1;
        this.handleImg2 = handleImg2;
        this.handleImg3 = handleImg3;
        this.handleImg1Url = handleImg1Url;
        this.handleImg2Url = handleImg2Url;
        this.handleImg3Url = handleImg3Url;
        this.handleTime = handleTime;
    }

    @Generated(hash = 1470452864)
    public RepairHandleDB() {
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
        return cloudId;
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
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getContentJson() {
        return contentJson;
    }

    public void setContentJson(String contentJson) {
        this.contentJson = contentJson;
    }

    public String getDemandArr() {
        return demandArr;
    }

    public void setDemandArr(String demandArr) {
        this.demandArr = demandArr;
    }

    public String getMeasureArr() {
        return measureArr;
    }

    public void setMeasureArr(String measureArr) {
        this.measureArr = measureArr;
    }

    public String getCreateName() {
        return createName;
    }

    public void setCreateName(String createName) {
        this.createName = createName;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public Long getEquipmentId() {
        return equipmentId;
    }

    public void setEquipmentId(Long equipmentId) {
        this.equipmentId = equipmentId;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getFile1() {
        return file1;
    }

    public void setFile1(String file1) {
        this.file1 = file1;
    }

    public String getFile2() {
        return file2;
    }

    public void setFile2(String file2) {
        this.file2 = file2;
    }

    public String getFile3() {
        return file3;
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
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Long getRepairHandleId() {
        return repairHandleId;
    }

    public void setRepairHandleId(Long repairHandleId) {
        this.repairHandleId = repairHandleId;
    }

    public Integer getRepairLevel() {
        return repairLevel;
    }

    public void setRepairLevel(Integer repairLevel) {
        this.repairLevel = repairLevel;
    }

    public String getRepairName() {
        return repairName;
    }

    public void setRepairName(String repairName) {
        this.repairName = repairName;
    }

    public String getRepairSn() {
        return repairSn;
    }

    public void setRepairSn(String repairSn) {
        this.repairSn = repairSn;
    }

    public String getRepairUserName() {
        return repairUserName;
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

    public String getHandleDesc() {
        return this.handleDesc;
    }

    public void setHandleDesc(String handleDesc) {
        this.handleDesc = handleDesc;
    }

    public Long getHandleImg1() {
        return this.handleImg1;
    }

    public void setHandleImg1(Long handleImg1) {
        this.handleImg1 = handleImg1;
    }

    public Long getHandleImg2() {
        return this.handleImg2;
    }

    public void setHandleImg2(Long handleImg2) {
        this.handleImg2 = handleImg2;
    }

    public Long getHandleImg3() {
        return this.handleImg3;
    }

    public void setHandleImg3(Long handleImg3) {
        this.handleImg3 = handleImg3;
    }

    public String getHandleImg1Url() {
        return handleImg1Url;
    }

    public void setHandleImg1Url(String handleImg1Url) {
        this.handleImg1Url = handleImg1Url;
    }

    public String getHandleImg2Url() {
        return handleImg2Url;
    }

    public void setHandleImg2Url(String handleImg2Url) {
        this.handleImg2Url = handleImg2Url;
    }

    public String getHandleImg3Url() {
        return handleImg3Url;
    }

    public void setHandleImg3Url(String handleImg3Url) {
        this.handleImg3Url = handleImg3Url;
    }

    public String getHandleTime() {
        return handleTime;
    }

    public void setHandleTime(String handleTime) {
        this.handleTime = handleTime;
    }

    public Integer getFaultEffect() {
        return faultEffect;
    }

    public void setFaultEffect(Integer faultEffect) {
        this.faultEffect = faultEffect;
    }

    public String getFaultPosition() {
        return faultPosition;
    }

    public void setFaultPosition(String faultPosition) {
        this.faultPosition = faultPosition;
    }

    public String getCloudCreateTime() {
        return cloudCreateTime;
    }

    public void setCloudCreateTime(String cloudCreateTime) {
        this.cloudCreateTime = cloudCreateTime;
    }
}
