package com.evvetra.dianjian.model;

import java.util.List;

import lombok.Data;

/**
 * The detail of one collect plan of the old REST client: the plan and its test points.
 */
@Data
public class PlanList {
    private Plan plan;
    private List<AreaTest> list;
}
