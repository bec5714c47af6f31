/*
 * Lombok @Data bean holding a single name string.
 */
package com.evvetra.dianjian.activity.model;

import lombok.Data;
import lombok.ToString;

@ToString
@Data
public class TestM {
    private String name;
}
