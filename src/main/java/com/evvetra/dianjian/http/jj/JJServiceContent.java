package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJServiceContent {
    /**
     * The id is a boxed Long, so it stays null until set.
     */
    private Long id;
    private String upkeepContent;
    private String upkeepLibSn;
    private String upkeepName;
}
