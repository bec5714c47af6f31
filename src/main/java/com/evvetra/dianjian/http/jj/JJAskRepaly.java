/*
 * Plain data holder for one reply: its text, id and creation-time string.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJAskRepaly {

    private String createdTime;

    private Long id;

    private String reply;
}
