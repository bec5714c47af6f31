/*
 * Holds gateway network and wireless settings; Lombok's @Data generates its accessors, equals,
 * hashCode and toString.
 */
package com.evvetra.dianjian.activity.view;

import lombok.Data;

@Data
public class JJGatewayUpload {
    private Integer dhcp;
    private String gatewayId;
    private String gatewayIp;
    private String staticIp;
    private String subnetMask;
    private Integer wirelessChannel;
    private Integer wirelessFrequency;
}
