/*
 * Describes a gateway's network settings, area and company, and turns its numeric type and model
 * codes into display labels, returning a dash when a code is null.
 */
package com.evvetra.dianjian.http.jj;

import lombok.Data;

@Data
public class JJGateway {
    private Long areaId;
    private String areaName;
    private Long companyId;
    private String companyName;
    private String devID;
    private String devIP;
    private String devPort;
    private Integer dhcp;
    private String gatewayIp;
    private Integer gatewayModel;
    private String mac;
    private String name;
    private String staticIp;
    private String subnetMask;
    private Integer type;
    private Integer wirelessChannel;
    private Integer wirelessFrequency;

    /**
     * Every non-null type, including 1, yields the same label.
     */
    public String getTypeStr(){
        if(type == null) return "-";
        switch (type){
            case 1:
            default:
                return "NGWP02";
        }

    }

    /**
     * Only model 2 has a name; any other code comes back as its own digits, so 5 gives "5".
     */
    public String getModelStr(){
        if(gatewayModel == null) return "-";
        switch (gatewayModel){
            case 2:
                return "VB24H";
            default:
                return ""+gatewayModel;
        }

    }
}
