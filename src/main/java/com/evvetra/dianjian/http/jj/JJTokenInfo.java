/*
 * Holds a user id, user name and token; Lombok generates the accessors.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJTokenInfo {
    private Long id;
    private String userName;
    private String token;
}
