/*
 * Holds a handling description and up to three image file ids, with Lombok-generated accessors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJServiceHandle {
    private Long upkeepHandleId;
    private Long id;
    private String handleDesc;
    private Long img1FileId;
    private Long img2FileId;
    private Long img3FileId;
}
