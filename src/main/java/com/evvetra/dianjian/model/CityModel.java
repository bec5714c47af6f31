package com.evvetra.dianjian.model;

import java.util.List;

import lombok.Data;

/**
 * A province and its cities, read from a JSON list.
 */
@Data
public class CityModel {
    private String prov;
    private List<String> city;
}
