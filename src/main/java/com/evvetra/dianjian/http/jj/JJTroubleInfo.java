/*
 * Holds one hazard record's fields, including its areas, company, creator, danger details and
 * image references. Lombok generates the accessors, and getDangerLevelHint turns the numeric
 * danger level into a localized label.
 */
package com.evvetra.dianjian.http.jj;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.R;

import lombok.Data;

@Data
public class JJTroubleInfo {
    private Long areaId;
    private String areaName;
    private Long companyId;
    private String companyName;
    private Long createdUser;
    private String createdUserName;
    private String dangerDesc;
    private Long dangerHandleId;

    private String equipmentName; //设备名称
    private Integer dangerLevel; //隐患等级
    private String dangerLibName;
    private String dangerLibSn;
    private String dangerName;
    private String dangerReason;
    private String dangerSn;
    private String createdTime;
    private String dangerSolution;
    private Long id;
    private Long img1FileId;
    private String img1FileIdUrl;
    private Long img2FileId;
    private String img2FileIdUrl;
    private Long img3FileId;
    private String img3FileIdUrl;

    private String handleDesc;
    private Long  handleImg1;
    private String handleImg1Url;
    private Long  handleImg2;
    private String handleImg2Url;
    private Long  handleImg3;
    private String handleImg3Url;


    /**
     * Maps levels 1, 2 and 3 to their string resources, so a level of 2 gives trouble_level_2.
     */
    public String getDangerLevelHint() {
        // This null check must come first, because the comparisons below unbox dangerLevel and
        // would throw NullPointerException on null.
        if (dangerLevel == null) return "";
        if (dangerLevel == 1) return StringUtils.getString(R.string.trouble_level_1);
        else if (dangerLevel == 2) return StringUtils.getString(R.string.trouble_level_2);
        else if (dangerLevel == 3) return StringUtils.getString(R.string.trouble_level_3);
        // Any other level, such as 0 or 4, gives an empty label.
        return  "";
    }
}
