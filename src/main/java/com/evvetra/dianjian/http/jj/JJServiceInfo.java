/*
 * Holds one upkeep record as a Lombok data bean: its area, company and equipment, the list of
 * upkeep content items, up to three attached files and image ids, and the handling result with up
 * to three handle images and their URLs. Beyond the generated accessors, it turns the numeric
 * upkeep level into a localized label for display.
 */
package com.evvetra.dianjian.http.jj;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

import java.util.List;

import lombok.Data;

@Data
public class JJServiceInfo {

    private Long areaId;
    private String areaName;
    private Long companyId;
    private String companyName;
    private List<JJServiceContent> content;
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
    private Integer status;
    private Long upkeepHandleId;
    private Integer upkeepLevel;
    private String upkeepName;
    private String upkeepSn;
    private String upkeepUserName;
    private String handleDesc;
    private Long handleImg1;
    private String handleImg1Url;
    private Long handleImg2;
    private String handleImg2Url;
    private Long handleImg3;
    private String handleImg3Url;
    private String handleTime;

    public String getUpkeepLevelHint(){
        if(upkeepLevel==null){
            return "";
        }
        // Levels 1 to 3 map to string resources, while null, 0 and any other value give an empty
        // string, so callers can show the result without a null check.
        switch (upkeepLevel) {
            case 0:
                return "";
            case 1:
                return StringUtils.getString(R.string.repair_level_1);
            case 2:
                return StringUtils.getString(R.string.repair_level_2);
            case 3:
                return StringUtils.getString(R.string.repair_level_3);
            default:
                return "";
        }
    }
}
