/*
 * Shows one gateway's details and lets the user edit, save and upload its wireless and IP
 * settings. onCreate reads a GatewayM stored in AppManager under "gateway_info", sets up click
 * listeners and observes four LiveData values from GatewayInfoVM. Each observer redraws one
 * section: the three lists of label and value rows (initInfo, initNetworkInfo, initWifiInfo) or
 * the editable config rows (initConfig). editBool holds the shared mode: the action button takes a
 * snapshot with keepEditValues and enters edit mode, saves through updateParam while editing, and
 * cancel puts the snapshot back with restoreEditValues. refreshEdit must run after any change to
 * editBool or to the DHCP value so that row clickability, arrows and colors match.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.GatewayM;
import com.evvetra.dianjian.activity.model.GatewayNetworkM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitygatewayinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.GatewayInfoVM;
import com.evvetra.dianjian.dialog.IPEditDialogImpl;
import com.evvetra.dianjian.dialog.ItemSelectDialogImpl;
import com.evvetra.dianjian.dialog.LogDialog;
import com.evvetra.dianjian.http.jj.JJGateway;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * gatewayInfo is the working copy: the select and IP dialogs write into it, and updateParam and
 * uploadConfigToCloud read all six settings from it.
 */
public class GatewayInfoActivity extends JJBaseActivity {

    public static SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * False is view mode. True makes the config rows editable, shows "save" on the action button
     * and keeps the upload button hidden.
     */
    private boolean editBool = false;

    private MyLayout_activitygatewayinfolay myLayout;
    /**
     * Starts as the object read from AppManager and is replaced by each non-null config that
     * initConfig receives, so dialog callbacks always write into whichever object is current.
     */
    private GatewayM gatewayInfo;
    private ItemSelectDialogImpl itemSelectDialogImpl;
    private IPEditDialogImpl ipEditDialogImpl;
    private LogDialog logDialog;

    /**
     * Identity rows use item_simpleinfo_lay, while the network and wifi lists use
     * item_simpleinfo_lay2. All three bind a row the same way.
     */
    private RecyclerViewImpl<SimpleInfoM> recyclerViewImpl;
    private RecyclerViewImpl<SimpleInfoM> networkRecyViewImpl;
    private RecyclerViewImpl<SimpleInfoM> wifiRecyViewImpl;

    private GatewayInfoVM gatewayInfoVM;

    /**
     * Values held when edit mode was entered, put back when editing is cancelled.
     */
    private Integer editChannel;
    private Integer editFrequency;
    private Integer editDhcp;
    private int[] editStaticIp;
    private int[] editSubnetMask;
    private int[] editGatewayIp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gatewayinfo_lay);
        myLayout = new MyLayout_activitygatewayinfolay(this);
        myLayout.titleTV.setText(StringUtils.getString(R.string.manage_gateway_hint));
        myLayout.backIV.setOnClickListener(v -> finish());
        // When nothing is stored, the screen closes before any listener or observer is set up, so
        // the code below can take gatewayInfo as non-null from the start.
        gatewayInfo = (GatewayM) AppManager.getValue("gateway_info");
        if (gatewayInfo == null) {
            finish();
            return;
        }
        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The log dialog is built on first click by getLogDialog and reused after that,
                // anchored under the clicked title area.
                getLogDialog().showAsDropDown(v, 0, 0);
            }
        });
        itemSelectDialogImpl = new ItemSelectDialogImpl(this);
        ipEditDialogImpl = new IPEditDialogImpl(this);
        gatewayInfoVM = getViewMode(GatewayInfoVM.class);
        // A non-null gateway hides the upload button first. initInfo then sets its visibility
        // again based on editBool.
        gatewayInfoVM.getGatewayInfoLD().observe(this, gateway -> {
            if (gateway != null) {
                myLayout.uploadB.setVisibility(View.GONE);
            }
            initInfo(gateway);
        });
        // Rendering runs inside try/catch, so an exception while filling the rows is logged
        // through JJDJLog instead of ending the activity. A null config hides the upload button,
        // and initConfig then falls back to the current gatewayInfo.
        gatewayInfoVM.getGatewayConfigLD().observe(this, gatewayInfo -> {
            if (gatewayInfo == null) {
                myLayout.uploadB.setVisibility(View.GONE);
            }
            try {
                initConfig(gatewayInfo);
            } catch (Exception e) {
                JJDJLog.INSTANCE.logView("INFO", "ui渲染失败" + e.toString());
            }
        });
        // Both lists are filled from the same object in this order. If initNetworkInfo throws, the
        // wifi list is not refreshed for that update.
        gatewayInfoVM.getGatewayNetworkLD().observe(this, gatewayNetworkM -> {
            try {
                initNetworkInfo(gatewayNetworkM);
                initWifiInfo(gatewayNetworkM);
            } catch (Exception e) {
                JJDJLog.INSTANCE.logView("INFO", "ui渲染失败" + e.toString());
            }
        });
        // Only a true value ends edit mode: editBool is cleared, upload comes back, the button
        // text resets and refreshEdit locks the rows. Any other non-null value leaves the user in
        // edit mode with the values they entered.
        gatewayInfoVM.getParamConfigLD().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    editBool = false;
                    myLayout.uploadB.setVisibility(View.VISIBLE);
                    myLayout.actionB.setText(R.string.button_edit);
                    refreshEdit();
                }
            }
        });

        // The callback creates a binder on the holder and copies hint, text and text color from
        // the SimpleInfoM into the row.
        recyclerViewImpl = new RecyclerViewImpl<>(this,
                myLayout.infoRV,
                1,
                R.layout.item_simpleinfo_lay,
                new RecyclerViewImpl.Callback<SimpleInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM info) {
                        MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(holder);
                        myLayout.hintTV.setText(info.getHint());
                        myLayout.textTV.setText(info.getText());
                        myLayout.textTV.setTextColor(info.getTextColor());
                    }
                });
        networkRecyViewImpl = new RecyclerViewImpl<>(this,
                myLayout.networkRV,
                1,
                R.layout.item_simpleinfo_lay2,
                new RecyclerViewImpl.Callback<SimpleInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM info) {
                        MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(holder);
                        myLayout.hintTV.setText(info.getHint());
                        myLayout.textTV.setText(info.getText());
                        myLayout.textTV.setTextColor(info.getTextColor());
                    }
                });
        wifiRecyViewImpl = new RecyclerViewImpl<>(this,
                myLayout.wifiRV,
                1,
                R.layout.item_simpleinfo_lay2,
                new RecyclerViewImpl.Callback<SimpleInfoM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM info) {
                        MyLayout_itemsimpleinfolay myLayout = new MyLayout_itemsimpleinfolay(holder);
                        myLayout.hintTV.setText(info.getHint());
                        myLayout.textTV.setText(info.getText());
                        myLayout.textTV.setTextColor(info.getTextColor());
                    }
                });
        // The dialog preselects the stored channel, or -1 when none is set. The chosen list index
        // itself becomes the channel value, and getWlanChannelGateway later turns that same index
        // back into text in initConfig and restoreEditValues.
        myLayout.channelCL.setOnClickListener(v -> itemSelectDialogImpl
                .setTitle(StringUtils.getString(R.string.sensor_info_wu_xian_tong_dao))
                .setList(ConfigHelper.wlanChannelGatewayList,
                        gatewayInfo.getWirelessChannel() == null ? -1 : gatewayInfo.getWirelessChannel())
                .setCallback(new ItemSelectDialogImpl.Callback() {
                    @Override
                    public void select(int index, String str) {
                        gatewayInfo.setWirelessChannel(index);
                        myLayout.channelTV.setText(str);
                    }
                }).show());
        // Same pattern as the channel row, using wlanFList. The selected index is stored as the
        // frequency value.
        myLayout.pinDuanCL.setOnClickListener(v -> itemSelectDialogImpl
                .setTitle(StringUtils.getString(R.string.sensor_info_wu_xian_pin_duan))
                .setList(ConfigHelper.wlanFList,
                        gatewayInfo.getWirelessFrequency() == null ? -1 : gatewayInfo.getWirelessFrequency())
                .setCallback(new ItemSelectDialogImpl.Callback() {
                    @Override
                    public void select(int index, String str) {
                        gatewayInfo.setWirelessFrequency(index);
                        myLayout.pinDuanTV.setText(str);
                    }
                }).show());
        // refreshEdit runs right after the choice. Picking index 1 locks the IP, mask and gateway
        // rows at once; any other index unlocks them while in edit mode.
        myLayout.dhcpCL.setOnClickListener(v -> itemSelectDialogImpl
                .setTitle(StringUtils.getString(R.string.gateway_dhcp))
                .setList(ConfigHelper.dhcpList,
                        gatewayInfo.getDhcp() == null ? -1 : gatewayInfo.getDhcp())
                .setCallback(new ItemSelectDialogImpl.Callback() {
                    @Override
                    public void select(int index, String str) {
                        gatewayInfo.setDhcp(index);
                        myLayout.dhcpTV.setText(str);
                        refreshEdit();
                    }
                }).show());
        // The dialog opens with the current static IP. The callback accepts only a non-null array
        // of exactly four ints, stores it, shows it via getIps and returns true. For example,
        // {192,168,1,10} is accepted, while a three-element array returns false and changes
        // nothing.
        myLayout.ipCL.setOnClickListener(v -> ipEditDialogImpl.setEditText(gatewayInfo.getStaticIp())
                .setTitle(StringUtils.getString(R.string.gateway_ip))
                .setEditDialogCallback(new IPEditDialogImpl.EditDialogCallback() {
                    @Override
                    public boolean editIp(int[] ips) {
                        if (ips != null && ips.length == 4) {
                            gatewayInfo.setStaticIp(ips);
                            myLayout.ipTV.setText(ConfigHelper.getIps(ips));
                            return true;
                        }
                        return false;
                    }
                }).show());
        // Same rule as the IP row: only a four-element array replaces the subnet mask.
        myLayout.maskCL.setOnClickListener(v -> ipEditDialogImpl.setEditText(gatewayInfo.getSubnetMask())
                .setTitle(StringUtils.getString(R.string.gateway_maskcode))
                .setEditDialogCallback(new IPEditDialogImpl.EditDialogCallback() {
                    @Override
                    public boolean editIp(int[] ips) {
                        if (ips != null && ips.length == 4) {
                            gatewayInfo.setSubnetMask(ips);
                            myLayout.maskTV.setText(ConfigHelper.getIps(ips));
                            return true;
                        }
                        return false;
                    }
                }).show());
        // Same rule again, applied to the gateway address.
        myLayout.gwCL.setOnClickListener(v -> ipEditDialogImpl.setEditText(gatewayInfo.getGatewayIp())
                .setTitle(StringUtils.getString(R.string.gateway_base))
                .setEditDialogCallback(new IPEditDialogImpl.EditDialogCallback() {
                    @Override
                    public boolean editIp(int[] ips) {
                        if (ips != null && ips.length == 4) {
                            gatewayInfo.setGatewayIp(ips);
                            myLayout.gwTV.setText(ConfigHelper.getIps(ips));
                            return true;
                        }
                        return false;
                    }
                }).show());
        // In edit mode this only sends the six current values to updateParam. Leaving edit mode
        // waits for getParamConfigLD to emit true, so a failed save keeps the form open.
        myLayout.actionB.setOnClickListener(v -> {
            if (editBool) {
                gatewayInfoVM.updateParam(
                        gatewayInfo.getWirelessChannel(),
                        gatewayInfo.getWirelessFrequency(),
                        gatewayInfo.getDhcp(),
                        gatewayInfo.getGatewayIp(),
                        gatewayInfo.getStaticIp(),
                        gatewayInfo.getSubnetMask()
                );
            } else {
                // The snapshot must be taken before editBool turns true and before any dialog can
                // change gatewayInfo, so that cancel restores exactly what was shown. A fresh
                // snapshot is taken each time edit mode is entered.
                keepEditValues();
                editBool = true;
                myLayout.uploadB.setVisibility(View.GONE);
                myLayout.actionB.setText(R.string.button_save);
                refreshEdit();
            }
        });
        // Sends the current values in the same order as updateParam. The button is only visible
        // outside edit mode.
        myLayout.uploadB.setOnClickListener(v -> {
            gatewayInfoVM.uploadConfigToCloud(
                    gatewayInfo.getWirelessChannel(),
                    gatewayInfo.getWirelessFrequency(),
                    gatewayInfo.getDhcp(),
                    gatewayInfo.getGatewayIp(),
                    gatewayInfo.getStaticIp(),
                    gatewayInfo.getSubnetMask()
            );
        });
        // While editing, cancel rolls back to the snapshot and returns to view mode. Otherwise it
        // closes the screen.
        myLayout.cancelB.setOnClickListener(v -> {
            if (editBool) {
                editBool = false;
                restoreEditValues();
                myLayout.uploadB.setVisibility(View.VISIBLE);
                myLayout.actionB.setText(R.string.button_edit);
                refreshEdit();
            } else {
                finish();
            }
        });
        // Placeholder rows appear before any data arrives. The view model is then asked to load
        // data for the stored gateway, and upload stays hidden until an observer shows it.
        initInfo(null);
        gatewayInfoVM.refresh(gatewayInfo);
        myLayout.uploadB.setVisibility(View.GONE);
    }

    /**
     * A null gateway is replaced by an empty JJGateway, so all eight rows still appear with
     * whatever getStr gives for missing fields, and upload is hidden. With real data, upload shows
     * only outside edit mode.
     */
    private void initInfo(JJGateway gateway) {
        if (gateway == null) {
            gateway = new JJGateway();
            myLayout.uploadB.setVisibility(View.GONE);
        } else {
            myLayout.uploadB.setVisibility(editBool ? View.GONE : View.VISIBLE);
        }
        List<SimpleInfoM> list = new ArrayList<>();
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_company),
                ConfigHelper.getStr(gateway.getCompanyName()),
                0xff101010
        ));
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_area),
                ConfigHelper.getStr(gateway.getAreaName()),
                0xff101010
        ));
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_name),
                ConfigHelper.getStr(gateway.getName()),
                0xff101010
        ));
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_id),
                ConfigHelper.getStr(gateway.getDevID()),
                0xff101010
        ));
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_mac),
                ConfigHelper.getStr(gateway.getMac()),
                0xff101010
        ));
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_ip),
                ConfigHelper.getStr(gateway.getDevIP()),
                0xff101010
        ));
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_port),
                ConfigHelper.getStr(gateway.getDevPort()),
                0xff101010
        ));
        // The type row uses getTypeStr directly and does not pass through ConfigHelper.getStr like
        // the other rows.
        list.add(new SimpleInfoM(
                StringUtils.getString(R.string.gateway_info_type),
                gateway.getTypeStr(),
                0xff101010
        ));
        recyclerViewImpl.refreshData(list);
    }

    /**
     * A null model becomes an empty GatewayNetworkM, so the seven rows always render. Chaka and
     * register values go through their own ConfigHelper converters; the other five use getStr.
     */
    private void initNetworkInfo(GatewayNetworkM networkM) {
        if (networkM == null) {
            networkM = new GatewayNetworkM();
        }
        List<SimpleInfoM> list = new ArrayList<>();
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_chaka),
                ConfigHelper.getChaka(networkM.getChaka()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_register),
                ConfigHelper.getRegister(networkM.getRegister()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_sim),
                ConfigHelper.getStr(networkM.getSimId()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_sign),
                ConfigHelper.getStr(networkM.getSign()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_4gip),
                ConfigHelper.getStr(networkM.getIp_4g()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_4gmask),
                ConfigHelper.getStr(networkM.getMask_4g()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_4gwg),
                ConfigHelper.getStr(networkM.getGw_4g()),
                0xff101010));
        networkRecyViewImpl.refreshData(list);
    }

    /**
     * Same null fallback as the network list, giving three wifi rows: address, mask and gateway.
     */
    private void initWifiInfo(GatewayNetworkM networkM) {
        if (networkM == null) {
            networkM = new GatewayNetworkM();
        }
        List<SimpleInfoM> list = new ArrayList<>();
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_wifiip),
                ConfigHelper.getStr(networkM.getIp_wifi()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_wifimask),
                ConfigHelper.getStr(networkM.getMask_wifi()),
                0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_wifiwg),
                ConfigHelper.getStr(networkM.getGw_wifi()),
                0xff101010));
        wifiRecyViewImpl.refreshData(list);
    }

    /**
     * A null config keeps the current gatewayInfo and hides upload. A non-null config shows its id
     * as the title, formatted with Locale.CHINA, and shows upload only outside edit mode.
     */
    private void initConfig(GatewayM info) {
        if (info == null) {
            info = gatewayInfo;
            myLayout.actionB.setVisibility(View.GONE);
            myLayout.uploadB.setVisibility(View.GONE);
        } else {
            myLayout.titleTV.setText(String.format(Locale.CHINA, "%s", info.getId()));
            myLayout.uploadB.setVisibility(editBool ? View.GONE : View.VISIBLE);
        }
        myLayout.actionB.setVisibility(View.VISIBLE);
        // Adopting the new object discards unsaved edits held by the old one. The snapshot fields
        // still hold the values from when edit mode was entered, so cancel restores those.
        gatewayInfo = info;
        myLayout.channelTV.setText(ConfigHelper.getWlanChannelGateway(info.getWirelessChannel()));
        myLayout.pinDuanTV.setText(ConfigHelper.getWlanF(info.getWirelessFrequency()));
        myLayout.dhcpTV.setText(ConfigHelper.getDHCP(info.getDHCPStr()));
        myLayout.ipTV.setText(ConfigHelper.getIps(info.getStaticIp()));
        myLayout.maskTV.setText(ConfigHelper.getIps(info.getSubnetMask()));
        myLayout.gwTV.setText(ConfigHelper.getIps(info.getGatewayIp()));
        // refreshEdit, called at the end, sets these same views again with its own DHCP rule, so
        // its result is what stays on screen.
        if (info.getDhcp() != null && info.getDhcp() != 0) {
            myLayout.ipIV.setVisibility(View.GONE);
            myLayout.maskIV.setVisibility(View.GONE);
            myLayout.gwIV.setVisibility(View.GONE);
            myLayout.ipCL.setAlpha(0.6f);
            myLayout.maskCL.setAlpha(0.6f);
            myLayout.gwCL.setAlpha(0.6f);
        } else {
            myLayout.ipIV.setVisibility(View.VISIBLE);
            myLayout.maskIV.setVisibility(View.VISIBLE);
            myLayout.gwIV.setVisibility(View.VISIBLE);
            myLayout.ipCL.setAlpha(1f);
            myLayout.maskCL.setAlpha(1f);
            myLayout.gwCL.setAlpha(1f);
        }
        refreshEdit();
    }

    /**
     * A DHCP value of exactly 1 locks the IP, mask and gateway rows in both modes: no clicks, no
     * arrows, alpha 0.6. Any other value, including null, makes them follow editBool. For example,
     * with dhcp 0 and editBool true the rows are clickable with arrows at full alpha; with
     * editBool false they are not clickable and have no arrows.
     */
    private void refreshEdit() {
        if (gatewayInfo != null
                && gatewayInfo.getDhcp() != null
                && gatewayInfo.getDhcp() == 1) {
            myLayout.ipCL.setClickable(false);
            myLayout.maskCL.setClickable(false);
            myLayout.gwCL.setClickable(false);
            myLayout.ipIV.setVisibility(View.GONE);
            myLayout.maskIV.setVisibility(View.GONE);
            myLayout.gwIV.setVisibility(View.GONE);
            myLayout.ipCL.setAlpha(0.6f);
            myLayout.maskCL.setAlpha(0.6f);
            myLayout.gwCL.setAlpha(0.6f);
        } else {
            myLayout.ipCL.setClickable(editBool);
            myLayout.maskCL.setClickable(editBool);
            myLayout.gwCL.setClickable(editBool);
            myLayout.ipIV.setVisibility(editBool ? View.VISIBLE : View.GONE);
            myLayout.maskIV.setVisibility(editBool ? View.VISIBLE : View.GONE);
            myLayout.gwIV.setVisibility(editBool ? View.VISIBLE : View.GONE);
            myLayout.ipCL.setAlpha(1f);
            myLayout.maskCL.setAlpha(1f);
            myLayout.gwCL.setAlpha(1f);
        }
        // Channel, frequency and DHCP rows are clickable with arrows only in edit mode. Value text
        // switches between jj_text_normal in edit mode and jj_text_gray in view mode.
        myLayout.channelTV.setTextColor(getColor(editBool ? R.color.jj_text_normal : R.color.jj_text_gray));
        myLayout.channelIV.setVisibility(editBool ? View.VISIBLE : View.GONE);
        myLayout.channelCL.setClickable(editBool);
        myLayout.channelCL.setFocusable(editBool);
        myLayout.pinDuanTV.setTextColor(getColor(!editBool ? R.color.jj_text_gray : R.color.jj_text_normal));
        myLayout.pinDuanIV.setVisibility(editBool ? View.VISIBLE : View.GONE);
        myLayout.pinDuanCL.setClickable(editBool);
        myLayout.pinDuanCL.setFocusable(editBool);
        myLayout.dhcpTV.setTextColor(getColor(!editBool ? R.color.jj_text_gray : R.color.jj_text_normal));
        myLayout.dhcpIV.setVisibility(editBool ? View.VISIBLE: View.GONE);
        myLayout.dhcpCL.setClickable(editBool);
        myLayout.ipTV.setTextColor(getColor(!editBool ? R.color.jj_text_gray : R.color.jj_text_normal));
        myLayout.maskTV.setTextColor(getColor(!editBool ? R.color.jj_text_gray : R.color.jj_text_normal));
        myLayout.gwTV.setTextColor(getColor(!editBool ? R.color.jj_text_gray : R.color.jj_text_normal));
    }

    /**
     * Requires a non-null gatewayInfo. Integer values are kept as they are, while arrays are
     * cloned so that later in-place changes to gatewayInfo's arrays cannot alter the snapshot.
     */
    private void keepEditValues() {
        editChannel = gatewayInfo.getWirelessChannel();
        editFrequency = gatewayInfo.getWirelessFrequency();
        editDhcp = gatewayInfo.getDhcp();
        editStaticIp = copyIps(gatewayInfo.getStaticIp());
        editSubnetMask = copyIps(gatewayInfo.getSubnetMask());
        editGatewayIp = copyIps(gatewayInfo.getGatewayIp());
    }

    /**
     * Writes the snapshot back and redraws the six value texts. It does not touch clickability or
     * arrows, so the caller runs refreshEdit afterwards. The snapshot arrays themselves are handed
     * back, and the next keepEditValues clones them again.
     */
    private void restoreEditValues() {
        gatewayInfo.setWirelessChannel(editChannel);
        gatewayInfo.setWirelessFrequency(editFrequency);
        gatewayInfo.setDhcp(editDhcp);
        gatewayInfo.setStaticIp(editStaticIp);
        gatewayInfo.setSubnetMask(editSubnetMask);
        gatewayInfo.setGatewayIp(editGatewayIp);
        myLayout.channelTV.setText(ConfigHelper.getWlanChannelGateway(gatewayInfo.getWirelessChannel()));
        myLayout.pinDuanTV.setText(ConfigHelper.getWlanF(gatewayInfo.getWirelessFrequency()));
        myLayout.dhcpTV.setText(ConfigHelper.getDHCP(gatewayInfo.getDHCPStr()));
        myLayout.ipTV.setText(ConfigHelper.getIps(gatewayInfo.getStaticIp()));
        myLayout.maskTV.setText(ConfigHelper.getIps(gatewayInfo.getSubnetMask()));
        myLayout.gwTV.setText(ConfigHelper.getIps(gatewayInfo.getGatewayIp()));
    }

    /**
     * A null array stays null. clone on an int[] copies every element into a new array of the same
     * length.
     */
    private static int[] copyIps(int[] ips) {
        return ips == null ? null : ips.clone();
    }

    /**
     * The dialog is created once and reused. reset clears JJDJLog's view log and reloads the
     * dialog's contents, sure closes it, and the dismiss callback does nothing.
     */
    private LogDialog getLogDialog() {
        if (logDialog == null) {
            logDialog = new LogDialog(activity, "LOG");
            logDialog.setCallback(new LogDialog.Callback() {
                @Override
                public void reset() {
                    JJDJLog.INSTANCE.logViewClear();
                    logDialog.refreshData();
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void sure() {
                    logDialog.dismiss();
                }
            });
        }
        return logDialog;
    }
}
