/*
 * Lombok data bean for one upkeep library entry: its serial number, name, content text, equipment
 * type and company.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJServiceLib {
    private String companyName;
    private String createdTime;
    private String equipmentTypeDesc;
    private Long id;
    private String upkeepContent;
    private String upkeepName;
    private String upkeepSn;
}
