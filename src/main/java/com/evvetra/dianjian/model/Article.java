package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * An article of the old REST client.
 */
@Data
public class Article {
    private Integer id;
    private String title;
    private String url;
}
