/*
 * Lombok data holder for a service library entry with company, equipment type and upkeep details.
 */
package com.evvetra.dianjian.activity.model;

import lombok.Builder;
import lombok.Data;

@Data
@Builder
public class ServiceLibM {

    /**
     * 服务公司
     */
    private String companyName;

    private String createdTime;

    private String equipmentTypeDesc;

    private Long id;

    private String upkeepContent;

    private String upkeepName;

    private String upkeepSn;
}
