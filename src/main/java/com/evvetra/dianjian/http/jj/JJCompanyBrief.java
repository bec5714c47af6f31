/*
 * Flat all-string record; its id and timestamps are unparsed strings.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJCompanyBrief {
    private String brief;
    private String createdTime;
    private String id;
    private String title;
    private String updatedTime;
}
