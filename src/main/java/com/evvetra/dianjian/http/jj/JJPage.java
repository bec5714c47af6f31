/*
 * Generic Lombok holder for one page of records of type T plus paging counts.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJPage<T> {

    /**
     * 当前页
     */
    private Long current;

    /**
     * 总条数
     */
    private Long total;

    /**
     * 每页条数
     */
    private Long size;

    private Long pages;

    private Boolean searchCount;

    private List<T> records;
}
