package com.evvetra.dianjian.model.dj;

/**
 * A check point (device) of the device selector: id, the region it lies in, name and type (shown
 * as the item's icon).
 */
public class CheckPointM {
    private String id;
    private Integer regionId;
    private String name;
    private String type;

    public String getId() {
        return id;
    }

    public Integer getRegionId() {
        return regionId;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
