/*
 * Top-level record whose company list nests JJCompany, which in turn nests JJArea.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJCompanyInfo {
    private String createTime;
    private Long id;
    private String name;
    private Integer status;
    private List<JJCompany> company;
}
