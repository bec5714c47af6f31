package com.evvetra.dianjian.model.dj;

/**
 * A region of a factory: the factory's id, the region's id and name.
 */
public class RegionM {
    private Long factoryId;
    private Integer regionId;
    private String regionName;

    public Long getFactoryId() {
        return factoryId;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }
}
