/*
 * Holds the display data for one gateway. init copies the identity and network settings from a
 * BleSensorGateway and renders the raw id bytes as a hex string. setState stores a status code and
 * at once derives the background drawable and text color resources from it. getDHCPStr turns the
 * DHCP flag into a readable label.
 */
package com.evvetra.dianjian.activity.model;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.BleSensorGateway;
import com.ixmero.wskbase.utils.StringUtil;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@AllArgsConstructor
@NoArgsConstructor
public class GatewayM {
    private String  id;//  网关ID
    private String  mac; // 网关的 mac 地址
    private String  ip;	//当前IP

    private Integer state; //状态
    private String  stateHint;
    private int stateBG;
    private int stateColor;

    private Long    gatewayId;	//网关编号
    private Integer wirelessChannel;//	无线信道
    private Integer wirelessFrequency;//无线速率
    private Integer dhcp;
    private int[]   gatewayIp;
    private int[]   staticIp;//	IP地址
    private int[]   subnetMask;	//网络掩码

    /**
     * Only identity and network settings are copied here; state, stateHint, mac and ip keep
     * whatever values they already had.
     */
    public void init(BleSensorGateway gateway){
        this.id= StringUtil.bytesToHexString(gateway.getIdBytes());
        this.gatewayId=gateway.getGatewayId();
        this.wirelessChannel=gateway.getWirelessChannel();
        this.wirelessFrequency=gateway.getWirelessFrequency();
        this.dhcp=gateway.getDhcp() ;
        this.gatewayIp=gateway.getGatewayIp();
        this.staticIp=gateway.getStaticIp();
        this.subnetMask=gateway.getSubnetMask();
    }

    /**
     * Example: dhcp 0 gives the static-assignment label, 1 the dynamic one, any other value such
     * as 2 is returned as the text "2", and null gives "-".
     */
    public String getDHCPStr() {
        if(dhcp==null) return "-";
        switch ((int)dhcp) {
            case 0:
                return "静态分配";
            case 1:
                return "动态分配";
        }
        return dhcp + "";
    }

    /**
     * A null state, -1 and any code other than 0 or 1 all share the grey look; 0 gives light blue
     * with blue text, 1 gives solid blue with white text.
     */
    public void initState(){
        if(state==null) {
            setStateBG(R.drawable.button_round_grey_bg);
            // This stores the color resource id, not a resolved color value.
            setStateColor(R.color.my_b_black);

        }else if(state==-1) {
            setStateBG(R.drawable.button_round_grey_bg);
            setStateColor(R.color.my_b_black);

        }else if(state==0) {
            setStateBG(R.drawable.button_round_lightblue_bg);
            setStateColor(R.color.my_blue);

        }else if(state==1) {
            setStateBG(R.drawable.button_round_blue_bg);
            setStateColor(R.color.white);

        }else{
            setStateBG(R.drawable.button_round_grey_bg);
            setStateColor(R.color.my_b_black);
        }
    }

    /**
     * Calling initState here keeps stateBG and stateColor in step with state after every change.
     */
    public void setState(Integer state) {
        this.state = state;
        initState();
    }
}
