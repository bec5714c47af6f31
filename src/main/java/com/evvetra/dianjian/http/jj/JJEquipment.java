/*
 * Equipment record linking to its area, company and parent company by Long ids.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJEquipment {
    private Long areaId;
    private Long companyId;
    private Long id;
    private String name;
    private Integer online;
    private Long parentCompanyId;
}
