/*
 * Consultation entry with content, id and replies; Lombok @Data supplies accessors.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

/**
 * <p>描述：咨询列表&咨询回复列表</p>
 */
@Data
public class JJAsk {

    private List<JJAskRepaly> askRepaly;
    private String content;
    private Long id;
}
