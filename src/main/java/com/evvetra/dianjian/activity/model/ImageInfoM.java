/*
 * Lombok data holder for an image, pairing its local path with a cloud id and path, plus a state
 * code and hint.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class ImageInfoM {
    private Long id;
    private String uuid;
    private String localPath;
    private Long cloudId;
    private String cloudPath;
    /**
     * As a primitive, state is 0 when the builder leaves it unset.
     */
    private int state;
    private String stateHint;
    private Long createTime;
}
