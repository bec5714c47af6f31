/*
 * Holds one repair-library record; Lombok @Data generates its getters, setters, equals, hashCode
 * and toString.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJRepairLib {
    private String companyName;
    private String createdTime;
    private String equipmentTypeDesc;
    private Long id;
    private String repairContent;
    private String repairName;
    private String repairSn;
}
