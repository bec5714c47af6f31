/*
 * Holds one role's settings and permission strings; Lombok @Data generates accessors, and sysMenus
 * nests JJMenu objects.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJRole {
    private Long companyId;
    private String dataScope;
    private Boolean deptCheckStrictly;
    private Long id;
    private Boolean menuCheckStrictly;
    /**
     * menuIds holds only ids, while sysMenus holds full JJMenu objects.
     */
    private List<Long> menuIds;
    private Long parentCompanyId;
    private List<String> permissions;
    private String remark;
    private String roleKey;
    private String roleName;
    private Long roleSort;
    private Integer status;
    private List<JJMenu> sysMenus;
}
