/*
 * Plain label/value pair with a translate string; Lombok's @Data supplies its accessors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJRepairLabel {
    private String translate;
    private String label;
    private Integer value;
}
