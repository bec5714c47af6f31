/*
 * One maintenance entry in an upload, pairing content text with an upkeep library Sn and name.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJServiceUploadContent {
    /**
     * 保养内容
     */
    private String upkeepContent;
    /**
     * 保养库Sn
     */
    private String upkeepLibSn;
    /**
     * 保养名字
     */
    private String upkeepName;
}
