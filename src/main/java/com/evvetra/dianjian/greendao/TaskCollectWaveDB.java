/*
 * Plain holder for one stored wave record: a key, the task-collect id it belongs to, a wave
 * string, a type string, an integer type code, a time length, a uuid and creation and update
 * times.
 */
package com.evvetra.dianjian.greendao;

public class TaskCollectWaveDB {
    private Long id;
    private Long taskCollectId;
    private String uuid;
    private String waveJson;
    private String type;
    private Integer fType;
    private Integer timeLen;
    private Long createTime;
    private Long updateTime;

    /**
     * Takes uuid seventh, after timeLen, which does not match the field declaration order, so
     * callers must pass arguments in this parameter order.
     */
    public TaskCollectWaveDB(Long id, Long taskCollectId, String waveJson, String type, Integer fType,
            Integer timeLen, String uuid, Long createTime, Long updateTime) {
        this.id = id;
        this.taskCollectId = taskCollectId;
        this.waveJson = waveJson;
        this.type = type;
        this.fType = fType;
        this.timeLen = timeLen;
        this.uuid = uuid;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves every field null so that the values can be filled in later through the setters.
     */
    public TaskCollectWaveDB() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getTaskCollectId() {
        return taskCollectId;
    }

    public void setTaskCollectId(Long taskCollectId) {
        this.taskCollectId = taskCollectId;
    }

    public String getWaveJson() {
        return waveJson;
    }

    public void setWaveJson(String waveJson) {
        this.waveJson = waveJson;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Getter and setter use the capitalised name FType for the field fType, so they must be called
     * as getFType and setFType.
     */
    public Integer getFType() {
        return fType;
    }

    public void setFType(Integer fType) {
        this.fType = fType;
    }

    public Integer getTimeLen() {
        return timeLen;
    }

    public void setTimeLen(Integer timeLen) {
        this.timeLen = timeLen;
    }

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

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }


}
