/*
 * Lombok data holder for three separate logo URL strings.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJLogo {

    private String appManageLogoUrl;

    private String appPlatformLogoUrl;

    private String appUserLogoUrl;
}
