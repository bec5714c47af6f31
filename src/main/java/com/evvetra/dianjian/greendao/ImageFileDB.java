package com.evvetra.dianjian.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Generated;
import org.greenrobot.greendao.annotation.Id;

/**
 * A photo stored on the device and linked to a record of another table (see linkType).
 * cloudId and fileUrl stay null until the file is uploaded.
 */
@Entity
public class ImageFileDB {
    @Id(autoincrement = true)
    private Long id;
    private String filePath;
    private Long linkId;
    private Integer linkType;
    private Long cloudId;
    private String fileUrl;
    private Long createTime;
    private Long updateTime;

    @Generated
    public ImageFileDB(Long id, String filePath, Long linkId, Integer linkType, Long cloudId, String fileUrl, Long createTime, Long updateTime) {
        this.id = id;
        this.filePath = filePath;
        this.linkId = linkId;
        this.linkType = linkType;
        this.cloudId = cloudId;
        this.fileUrl = fileUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    @Generated
    public ImageFileDB() {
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

    public Long getCloudId() {
        return this.cloudId;
    }

    public void setCloudId(Long cloudId) {
        this.cloudId = cloudId;
    }

    public String getFileUrl() {
        return this.fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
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
