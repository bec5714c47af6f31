package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class TroubleHandleDB {
    // 本地数据库id
    @Id(autoincrement = true)
    private Long id;
    private String imagePaths;
    private Long createTime;
    private Long updateTime;
    private Long userId;
    private Long cloudId; // 服务器数据id
    private String cloudCreateTime;


    private Long areaId;
    private String areaName; //区域名称
    private Long companyId;
    private String companyName; //公司名称
    private Long createdUser;
    private String createdUserName;
    private String dangerDesc;
    private Long dangerHandleId;
    private Integer dangerLevel;
    private String dangerLibName;
    private String dangerLibSn;
    private Long dangerLibId;
    private String dangerName;
    private String dangerReason;
    private String dangerSn;
    private String dangerSolution;
    private Long img1FileId;
    private String img1FileIdUrl;
    private Long img2FileId;
    private String img2FileIdUrl;
    private Long img3FileId;
    private String img3FileIdUrl;

    private String handleUserName;

    private String equipmentName;

    private String uploadTime; // 上传时间



    // 隐患处理部分
    private String handleDesc; // 处理说明
    private Long handleImg1;
    private String handleImg1Url;
    private Long handleImg2;
    private String handleImg2Url;
    private Long handleImg3;
    private String handleImg3Url;

    @Generated(hash = 3825390)
    public TroubleHandleDB(Long id, String imagePaths, Long createTime,
                           Long updateTime, Long userId, Long cloudId, String cloudCreateTime,
                           Long areaId, String areaName, Long companyId, String companyName,
                           Long createdUser, String createdUserName, String dangerDesc,
                           Long dangerHandleId, Integer dangerLevel, String dangerLibName,
                           String dangerLibSn, Long dangerLibId, String dangerName,
                           String dangerReason, String dangerSn, String dangerSolution,
                           Long img1FileId, String img1FileIdUrl, Long img2FileId,
                           String img2FileIdUrl, Long img3FileId, String img3FileIdUrl,
                           String handleUserName, String equipmentName, String uploadTime,
                           String handleDesc, Long handleImg1, String handleImg1Url,
                           Long handleImg2, String handleImg2Url, Long handleImg3,
                           String handleImg3Url) {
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
        this.createdUser = createdUser;
        this.createdUserName = createdUserName;
        this.dangerDesc = dangerDesc;
        this.dangerHandleId = dangerHandleId;
        this.dangerLevel = dangerLevel;
        this.dangerLibName = dangerLibName;
        this.dangerLibSn = dangerLibSn;
        this.dangerLibId = dangerLibId;
        this.dangerName = dangerName;
        this.dangerReason = dangerReason;
        this.dangerSn = dangerSn;
        this.dangerSolution = dangerSolution;
        this.img1FileId = img1FileId;
        this.img1FileIdUrl = img1FileIdUrl;
        this.img2FileId = img2FileId;
        this.img2FileIdUrl = img2FileIdUrl;
        this.img3FileId = img3FileId;
        this.img3FileIdUrl = img3FileIdUrl;
        this.handleUserName = handleUserName;
        this.equipmentName = equipmentName;
        this.uploadTime = uploadTime;
        this.handleDesc = handleDesc;
        this.handleImg1 = handleImg1;
        this.handleImg1Url = handleImg1Url;
        this.handleImg2 = handleImg2;
        this.handleImg2Url = handleImg2Url;
        this.handleImg3 = handleImg3;
        this.handleImg3Url = handleImg3Url;
    }

    @Generated(hash = 495772035)
    public TroubleHandleDB() {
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

    public Long getCreatedUser() {
        return this.createdUser;
    }

    public void setCreatedUser(Long createdUser) {
        this.createdUser = createdUser;
    }

    public String getCreatedUserName() {
        return this.createdUserName;
    }

    public void setCreatedUserName(String createdUserName) {
        this.createdUserName = createdUserName;
    }

    public String getDangerDesc() {
        return this.dangerDesc;
    }

    public void setDangerDesc(String dangerDesc) {
        this.dangerDesc = dangerDesc;
    }

    public Long getDangerHandleId() {
        return this.dangerHandleId;
    }

    public void setDangerHandleId(Long dangerHandleId) {
        this.dangerHandleId = dangerHandleId;
    }

    public Integer getDangerLevel() {
        return this.dangerLevel;
    }

    public void setDangerLevel(Integer dangerLevel) {
        this.dangerLevel = dangerLevel;
    }

    public String getDangerLibName() {
        return this.dangerLibName;
    }

    public void setDangerLibName(String dangerLibName) {
        this.dangerLibName = dangerLibName;
    }

    public String getDangerLibSn() {
        return this.dangerLibSn;
    }

    public void setDangerLibSn(String dangerLibSn) {
        this.dangerLibSn = dangerLibSn;
    }

    public Long getDangerLibId() {
        return this.dangerLibId;
    }

    public void setDangerLibId(Long dangerLibId) {
        this.dangerLibId = dangerLibId;
    }

    public String getDangerName() {
        return this.dangerName;
    }

    public void setDangerName(String dangerName) {
        this.dangerName = dangerName;
    }

    public String getDangerReason() {
        return this.dangerReason;
    }

    public void setDangerReason(String dangerReason) {
        this.dangerReason = dangerReason;
    }

    public String getDangerSn() {
        return this.dangerSn;
    }

    public void setDangerSn(String dangerSn) {
        this.dangerSn = dangerSn;
    }

    public String getDangerSolution() {
        return this.dangerSolution;
    }

    public void setDangerSolution(String dangerSolution) {
        this.dangerSolution = dangerSolution;
    }

    public Long getImg1FileId() {
        return this.img1FileId;
    }

    public void setImg1FileId(Long img1FileId) {
        this.img1FileId = img1FileId;
    }

    public String getImg1FileIdUrl() {
        return this.img1FileIdUrl;
    }

    public void setImg1FileIdUrl(String img1FileIdUrl) {
        this.img1FileIdUrl = img1FileIdUrl;
    }

    public Long getImg2FileId() {
        return this.img2FileId;
    }

    public void setImg2FileId(Long img2FileId) {
        this.img2FileId = img2FileId;
    }

    public String getImg2FileIdUrl() {
        return this.img2FileIdUrl;
    }

    public void setImg2FileIdUrl(String img2FileIdUrl) {
        this.img2FileIdUrl = img2FileIdUrl;
    }

    public Long getImg3FileId() {
        return this.img3FileId;
    }

    public void setImg3FileId(Long img3FileId) {
        this.img3FileId = img3FileId;
    }

    public String getImg3FileIdUrl() {
        return this.img3FileIdUrl;
    }

    public void setImg3FileIdUrl(String img3FileIdUrl) {
        this.img3FileIdUrl = img3FileIdUrl;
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

    public String getHandleImg1Url() {
        return this.handleImg1Url;
    }

    public void setHandleImg1Url(String handleImg1Url) {
        this.handleImg1Url = handleImg1Url;
    }

    public Long getHandleImg2() {
        return this.handleImg2;
    }

    public void setHandleImg2(Long handleImg2) {
        this.handleImg2 = handleImg2;
    }

    public String getHandleImg2Url() {
        return this.handleImg2Url;
    }

    public void setHandleImg2Url(String handleImg2Url) {
        this.handleImg2Url = handleImg2Url;
    }

    public Long getHandleImg3() {
        return this.handleImg3;
    }

    public void setHandleImg3(Long handleImg3) {
        this.handleImg3 = handleImg3;
    }

    public String getHandleImg3Url() {
        return this.handleImg3Url;
    }

    public void setHandleImg3Url(String handleImg3Url) {
        this.handleImg3Url = handleImg3Url;
    }

    public String getHandleUserName() {
        return this.handleUserName;
    }

    public void setHandleUserName(String handleUserName) {
        this.handleUserName = handleUserName;
    }

    public String getEquipmentName() {
        return this.equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    public String getUploadTime() {
        return this.uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public String getCloudCreateTime() {
        return this.cloudCreateTime;
    }

    public void setCloudCreateTime(String cloudCreateTime) {
        this.cloudCreateTime = cloudCreateTime;
    }
}
