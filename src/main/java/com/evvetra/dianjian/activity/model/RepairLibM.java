package com.evvetra.dianjian.activity.model;

import com.google.gson.annotations.SerializedName;

import lombok.Builder;
import lombok.Data;

/**
 * Has no no-arg constructor, so create instances through builder().
 */
@Data
@Builder
public class RepairLibM {
    private String companyName;
    private String createdTime;
    private String equipmentTypeDesc;
    private Long id;
    private String repairContent;
    private String repairName;
    // Saved drafts hold this list as JSON read back as JJRepairContent, whose field is repairLibSn.
    @SerializedName("repairLibSn")
    private String repairSn;
}
