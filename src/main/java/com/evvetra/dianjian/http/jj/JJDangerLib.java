/*
 * Four text fields keyed by a Long id; Lombok @Data supplies accessors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJDangerLib {
    private String dangerDesc;
    private String dangerName;
    private String dangerReason;
    private String dangerSolution;
    private Long id;
}
