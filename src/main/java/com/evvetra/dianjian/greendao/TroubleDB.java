/*
 * Holds one record as 31 nullable fields, with a constructor that sets all of them in declaration
 * order, a no-argument constructor, and a getter and setter for each field. Accessors only read
 * and assign, with no checks or conversions, so any field may be null and a setter accepts any
 * value.
 */
package com.evvetra.dianjian.greendao;

/**
 * 隐患类的数据库
 */
public class TroubleDB {
    /**
     * All fields use boxed types such as Long and Integer, so an unset value is null rather than 0
     * and callers must check for null before unboxing.
     */
    private Long id;
    /**
     * imagePaths is a single String, not a list; nothing here splits or checks its content.
     */
    private String imagePaths;
    private Long createTime;
    private Long updateTime;
    private Long userId;
    private Long equipmentId;
    private String equipmentName;
    private Long inspectTaskId;
    private Long cloudId;

    /**
     * Several groups pair an id with a name, e.g. areaId with areaName; nothing keeps a pair
     * consistent, so setting one leaves the other unchanged.
     */
    private Long areaId;
    private String areaName;
    private Long companyId;
    private String companyName;
    private Long createdUser;
    private String createdUserName;
    private String dangerDesc;
    private Long dangerHandleId;
    /**
     * dangerLevel is the only Integer field; its range is not restricted anywhere in this class.
     */
    private Integer dangerLevel;
    private String dangerLibName;
    private String dangerLibSn;
    private Long dangerLibId;
    private String dangerName;
    private String dangerReason;
    private String dangerSn;
    private String dangerSolution;

    /**
     * Three fixed image slots, each a Long file id with a String URL; the slots are independent,
     * so one can be filled while another stays null.
     */
    private Long img1FileId;
    private String img1FileIdUrl;
    private Long img2FileId;
    private String img2FileIdUrl;
    private Long img3FileId;
    private String img3FileIdUrl;

    /**
     * Every field is set from a parameter in the same order as the declarations. Many neighbouring
     * parameters share a type, such as dangerName, dangerReason, dangerSn and dangerSolution, all
     * Strings, so passing two in the wrong order still compiles and silently stores values in the
     * wrong fields.
     */
    public TroubleDB(Long id, String imagePaths, Long createTime, Long updateTime,
            Long userId, Long equipmentId, String equipmentName, Long inspectTaskId,
            Long cloudId, Long areaId, String areaName, Long companyId,
            String companyName, Long createdUser, String createdUserName,
            String dangerDesc, Long dangerHandleId, Integer dangerLevel,
            String dangerLibName, String dangerLibSn, Long dangerLibId,
            String dangerName, String dangerReason, String dangerSn,
            String dangerSolution, Long img1FileId, String img1FileIdUrl,
            Long img2FileId, String img2FileIdUrl, Long img3FileId,
            String img3FileIdUrl) {
        this.id = id;
        this.imagePaths = imagePaths;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.userId = userId;
        this.equipmentId = equipmentId;
        this.equipmentName = equipmentName;
        this.inspectTaskId = inspectTaskId;
        this.cloudId = cloudId;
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
    }
    /**
     * Leaves every field null; values are then filled in through the setters.
     */
    public TroubleDB() {
    }
    /**
     * Returns the stored value itself; for the boxed and String fields here that needs no copy,
     * since these types are immutable.
     */
    public Long getId() {
        return this.id;
    }
    /**
     * Any value, null included, is stored as is; no other field is touched, so changing id does
     * not change cloudId or inspectTaskId.
     */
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
    /**
     * inspectTaskId is a plain Long; nothing in this class links it to any task row, so it can
     * hold an id that does not exist.
     */
    public Long getInspectTaskId() {
        return this.inspectTaskId;
    }
    public void setInspectTaskId(Long inspectTaskId) {
        this.inspectTaskId = inspectTaskId;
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
    /**
     * May return null, so unboxing to int without a check throws a NullPointerException.
     */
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
    /**
     * dangerLibId is declared after dangerLibSn, and the constructor takes it in that same
     * position, after dangerLibSn and before dangerName.
     */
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
    /**
     * Each image slot's id and URL have separate setters; updating the id leaves the URL as it
     * was, and the reverse.
     */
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
        // Last of the 62 accessors; adding a field means adding it to the declarations, the full
        // constructor and a new getter and setter pair.
        this.img3FileIdUrl = img3FileIdUrl;
    }


}
