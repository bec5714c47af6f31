/*
 * Carries one repair upload's fields, with accessors generated by Lombok @Data; content nests
 * JJRepairUploadContent entries.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJRepairUpload {
    private Long areaId;
    private Long companyId;
    private List<JJRepairUploadContent> content;
    private List<Integer> demand;
    private List<Integer> measure;
    private Long equipmentId;
    private Integer faultEffect;
    private String faultPosition;
    /**
     * At most three images, each referenced by a file id.
     */
    private Long img1FileId;
    private Long img2FileId;
    private Long img3FileId;
    private String remark;
    private Integer repairLevel;
    private String repairName;
}
