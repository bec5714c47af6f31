/*
 * Company record nesting a JJArea list; Lombok @Data generates its accessors, equals, hashCode and
 * toString.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJCompany {
    private Long companyId;
    private String createTime;
    private Integer equipmentCount;
    private String name;
    private Integer status;
    private List<JJArea> areaList;
}
