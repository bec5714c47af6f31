package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * One device in the digest of the old REST client.
 */
@Data
public class Device {
    private Integer id;
    private String name;
    private String devType;
}
