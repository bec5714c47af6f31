/*
 * Pairs a handle id and danger id with a description and three image file ids, with
 * Lombok-generated accessors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJTroubleHandle {
    private Long dangerHandleId;
    private Long dangerId;
    private String handleDesc;
    private Long img1FileId;
    private Long img2FileId;
    private Long img3FileId;
}
