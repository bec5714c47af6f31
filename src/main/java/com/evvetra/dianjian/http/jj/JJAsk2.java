/*
 * Consultation entry with company name, nickname, creation time and replies; Lombok @Data
 * generates accessors.
 */
package com.evvetra.dianjian.http.jj;

import java.util.List;

import lombok.Data;

@Data
public class JJAsk2 {

    private String companyName;
    private String content;
    private String createdTime;
    private Long id;
    private String nickName;
    private List<JJAskRepaly> askReply;
}
