/*
 * Lombok data holder for one repair entry: numeric id, content text, library serial and part name.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJRepairContent {

    /**
     * 编号
     */
    private Long id;

    /**
     * 维修内容
     */
    private String repairContent;

    /**
     * 维修库编号
     */
    private String repairLibSn;

    /**
     * 部件名称
     */
    private String repairName;
}
