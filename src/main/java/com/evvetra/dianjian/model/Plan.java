package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * A collect plan (task) of the old REST client.
 */
@Data
public class Plan {
    private Long id;
    private String name;
    private Integer status;
}
