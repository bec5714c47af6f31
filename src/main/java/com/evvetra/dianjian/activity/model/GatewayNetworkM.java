/*
 * Holds a gateway's network status for display. init reads the BleSensorGateway fields, turns the
 * chaka and register state codes into Booleans, and converts each 4G and Wi-Fi address value to a
 * string through ConfigHelper.getIps. The SIM id and signal value are copied unchanged.
 */
package com.evvetra.dianjian.activity.model;

import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.model.BleSensorGateway;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
public class GatewayNetworkM {

    private Boolean  chaka;
    private Boolean  register;
    private String simId;
    private Integer sign;
    private String  gw_4g;//网关4g
    private String  mask_4g;//4g掩码
    private String  ip_4g; //4g的ip
    private String  gw_wifi;//wifi网关
    private String  mask_wifi;//wifi掩码
    private String  ip_wifi; //wifi的ip

    public void init(BleSensorGateway gateway){
        // A null code stays null, so an unknown state is kept apart from false; only the value 1
        // maps to true, so 0 or 2 both give false.
        this.chaka=gateway.getChaka_state()==null?null:gateway.getChaka_state()==1;
        this.register=gateway.getRegister_state()==null?null:gateway.getRegister_state()==1;
        this.simId=gateway.getSim_id();
        this.sign=gateway.getSign_value();
        // The gateway, mask and IP values for both 4G and Wi-Fi pass through the same getIps call,
        // so all six reach the view as strings.
        this.gw_4g=ConfigHelper.getIps(gateway.getGateway_4g());
        this.mask_4g=ConfigHelper.getIps(gateway.getMask_4g());
        this.ip_4g=ConfigHelper.getIps(gateway.getIp_4g());
        this.gw_wifi=ConfigHelper.getIps(gateway.getGateway_wifi());
        this.mask_wifi=ConfigHelper.getIps(gateway.getMask_wifi());
        this.ip_wifi=ConfigHelper.getIps(gateway.getIp_wifi());
    }
}
