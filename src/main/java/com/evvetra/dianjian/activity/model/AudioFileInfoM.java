package com.evvetra.dianjian.activity.model;

import lombok.Data;

/**
 * One saved voice clip of a remark: its file, its length in seconds and what it is linked to.
 */
@Data
public class AudioFileInfoM {
    private Long id;
    private Integer duration;
    private String filePath;
    private Long createTime;
    private Long updateTime;
    private Long linkId;
    private Integer linkType;
}
