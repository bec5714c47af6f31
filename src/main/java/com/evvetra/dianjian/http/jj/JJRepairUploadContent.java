/*
 * One entry of a repair upload's content list, with Lombok-generated accessors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJRepairUploadContent {
    private String repairContent;
    private String repairLibSn;
    private String repairName;
}
