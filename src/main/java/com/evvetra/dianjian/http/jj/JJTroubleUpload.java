/*
 * Plain data record holding the danger fields plus area, company, equipment, inspect task and
 * three image file ids.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

/**
 * Lombok generates the getters, setters, equals, hashCode and toString for every field.
 */
@Data
public class JJTroubleUpload {
    private Long areaId;
    private Long companyId;
    private String dangerDesc;
    private Integer dangerLevel;
    private Long dangerLibId;
    private String dangerName;
    private String dangerReason;
    private String dangerSolution;
    private Long equipmentId;
    private Long img1FileId;
    private Long img2FileId;
    private Long img3FileId;
    private Long inspectTaskId;
}
