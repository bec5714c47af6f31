package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * An area of the old REST client.
 */
@Data
public class Area {
    private Integer id;
    private String name;
}
