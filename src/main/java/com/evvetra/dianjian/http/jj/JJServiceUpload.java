/*
 * Carries one maintenance upload for a piece of equipment: its area, company, content entries, up
 * to three image file ids and the upkeep name, level and remark.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJServiceUpload {

    private Long areaId;

    private Long companyId;
    /**
     * 维修内容
     */
    private List<JJServiceUploadContent> content;
    /**
     * 机器Id
     */
    private Long equipmentId;
    /**
     * 图片1
     */
    private Long img1FileId;
    /**
     * 图片2
     */
    private Long img2FileId;
    /**
     * 图片3
     */
    private Long img3FileId;
    /**
     * 保养名字
     */

    private String upkeepName;
    /**
     * 保养等级
     */
    private Integer upkeepLevel;
    /**
     * 备注
     */
    private String remark;
}
