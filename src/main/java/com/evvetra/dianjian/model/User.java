package com.evvetra.dianjian.model;

import lombok.Data;

/**
 * The signed-in user of the old REST client. Kept on disk under "mainUser" as Gson JSON.
 */
@Data
public class User {
    private Long id;
    private String userName;
    private String token;
}
