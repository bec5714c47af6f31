/*
 * Holds one repair record as plain data: its area, company and equipment, who created it, up to
 * three attached files and images, the repair content list, and the handling result with its own
 * three images and URLs. Lombok's @Data generates the getters, setters, equals, hashCode and
 * toString.
 */
package com.evvetra.dianjian.http.jj;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

import java.util.List;

import lombok.Data;

@Data
public class JJRepairInfo {
    private Long areaId;
    private String areaName;
    private Long companyId;
    private String companyName;
    private List<JJRepairContent> content;
    private String createName;
    private String createdTime;
    private Long equipmentId;
    private String equipmentName;
    private String file1;
    private String file2;
    private String file3;
    private Long id;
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
    private List<Long> demand;
    private List<Long> measure;
    private String repairTypes;
    private String repairMeasures;
    private Integer faultEffect;
    private String faultPosition;
    private String handleDesc;
    private Long handleImg1;
    private Long handleImg2;
    private Long handleImg3;
    private String handleImg1Url;
    private String handleImg2Url;
    private String handleImg3Url;
    private String handleTime;

    /**
     * Maps repairLevel 1, 2 or 3 to a string resource through StringUtils. Null or any other
     * value, such as 0 or 4, yields an empty string, so callers can show the result without a null
     * check.
     */
    public String getRepairLevelHint() {
        if (this.repairLevel == null) return "";
        switch (this.repairLevel) {
            case 1: return StringUtils.getString(R.string.upkeep_level_1);
            case 2: return StringUtils.getString(R.string.upkeep_level_2);
            case 3: return StringUtils.getString(R.string.upkeep_level_3);
            default: return "";
        }
    }
}
