package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A voice remark (audio file on the device) linked to a task collect record.
 * duration is in seconds; cloudId stays null until the file is uploaded.
 */
@Entity
public class AudioFileDB {
    @Id(autoincrement = true)
    private Long id;
    private String filePath;
    private Long linkId;
    private Integer linkType;
    private Integer duration;
    private Long cloudId;
    private Long createTime;
    private Long updateTime;

    @Generated
    public AudioFileDB(Long id, String filePath, Long linkId, Integer linkType, Integer duration, Long cloudId, Long createTime, Long updateTime) {
        this.id = id;
        this.filePath = filePath;
        this.linkId = linkId;
        this.linkType = linkType;
        this.duration = duration;
        this.cloudId = cloudId;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated
    public AudioFileDB() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getFilePath() {
        return this.filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public Long getLinkId() {
        return this.linkId;
    }

    public void setLinkId(Long linkId) {
        this.linkId = linkId;
    }

    public Integer getLinkType() {
        return this.linkType;
    }

    public void setLinkType(Integer linkType) {
        this.linkType = linkType;
    }

    public Integer getDuration() {
        return this.duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public Long getCloudId() {
        return this.cloudId;
    }

    public void setCloudId(Long cloudId) {
        this.cloudId = cloudId;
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

}
