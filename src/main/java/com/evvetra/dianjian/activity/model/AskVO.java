/*
 * Lombok generates accessors, equals, hashCode and toString; id may be null while type defaults to
 * 0.
 */
package com.evvetra.dianjian.activity.model;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
public class AskVO {
    private String createdTime;
    private Long id;
    private String reply;
    private String content;
    private int type;
}
