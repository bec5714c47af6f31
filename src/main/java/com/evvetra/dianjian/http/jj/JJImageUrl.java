/*
 * Lombok data holder wrapping a single file URL string.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJImageUrl {

    private String fileUrl;
}
