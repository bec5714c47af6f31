/*
 * Lombok builder-enabled holder of an id, name and hint. It can also be built empty or from all
 * three fields in that order.
 */
package com.evvetra.dianjian.activity.model;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.NoArgsConstructor;
import lombok.Setter;
import lombok.ToString;

@ToString
@Setter
@EqualsAndHashCode
@Getter
@Builder
@NoArgsConstructor
@AllArgsConstructor
public class TaskWaveM {
    private Long id;
    private String name;
    private String hint;
}
