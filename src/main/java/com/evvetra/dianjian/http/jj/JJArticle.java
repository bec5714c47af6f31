/*
 * Article data holder whose accessors, equals and hashCode come from Lombok @Data.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJArticle {

    private String articleUrl;
    private String brief;
    private String createdTime;
    private String fileUrl;
    private Long id;
    private Long imgId;
    private String title;


}
