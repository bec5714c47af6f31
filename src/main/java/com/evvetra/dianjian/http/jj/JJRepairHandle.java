package com.evvetra.dianjian.http.jj;

import lombok.Data;

/**
 * <p>
 * 维修处理
 * </p>
 */
@Data
public class JJRepairHandle {

    /**
     * 处理说明
     */
    private String handleDesc;

    /**
    * ID
    */
    private Long id;

    /**
     * 图片1
     */
    private Long img1FileId;

    /**
     * 图片2
     */
    private Long img2FileId;

    /**
     * 图片3
     */
    private Long img3FileId;

    /**
     * 维修ID
     */
    private Long repairHandleId;
}
