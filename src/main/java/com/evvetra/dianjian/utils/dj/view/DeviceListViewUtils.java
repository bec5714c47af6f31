/*
 * Drives two selector dialogs behind two clickable rows: one picks a factory and then a region,
 * and the other picks a check point (device). Lists are read from JJDataDisk.INSTANCE, turned into
 * SelectorBean lists and handed to the dialogs, which are built lazily on the first click.
 * Confirming a region clears the device choice and rebuilds the device list so that it holds only
 * check points in that region. Confirming a device stores it in selectDevice and notifies the
 * optional Callback. The three bean lists are reused across refreshes: they are cleared and
 * refilled in place rather than replaced.
 */
package com.evvetra.dianjian.utils.dj.view;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.dj.CheckPointM;
import com.evvetra.dianjian.model.dj.FactoryM;
import com.evvetra.dianjian.model.dj.JJDataDisk;
import com.evvetra.dianjian.model.dj.RegionM;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.MyLog;
import com.ixmero.wskbase.dialog.MySelectorDialog;
import com.ixmero.wskbase.dialog.bean.SelectorBean;

import java.util.ArrayList;
import java.util.List;

public class DeviceListViewUtils {
    private BaseActivity activity;
    private TextView deviceTV;
    private ConstraintLayout deviceCL;
    /**
     * Filled by getDeviceList; holds only the current region's check points once a region has been
     * chosen.
     */
    private List<SelectorBean> deviceSList = new ArrayList<>();
    private MySelectorDialog myDeviceSDialog;
    public SelectorBean selectDevice = null;
    private Callback callback;
    /**
     * The factory whose regions were last loaded by getAreaList; null means regions were not
     * filtered by factory.
     */
    private SelectorBean nowFactorySB=null;


    private TextView areaTV;
    private ConstraintLayout areaCL;
    private MySelectorDialog myFactorySDialog;
    /**
     * Built once from disk data; after it holds any entries, getFactoryList reuses it instead of
     * rereading.
     */
    private List<SelectorBean> factorySList = new ArrayList<>();
    private List<SelectorBean> regionSList = new ArrayList<>();

    public SelectorBean selectFactory = null;
    public SelectorBean selectRegion = null;

    public DeviceListViewUtils(BaseActivity activity, ConstraintLayout deviceCL, TextView deviceTV, ConstraintLayout areaCL, TextView areaTV) {
        this.activity = activity;
        this.deviceTV = deviceTV;
        this.deviceCL = deviceCL;
        this.areaTV=areaTV;
        this.areaCL=areaCL;
        initListView();
    }

    /**
     * Loads both lists up front, so the first dialog opens with data already present. At this
     * point the dialogs are still null, so the loaders only fill the lists.
     */
    private void initListView() {
        deviceCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDeviceSDialog().show();
            }
        });
        getDeviceList();

        areaCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFactorySDialog().show();
            }
        });
        getFactoryList();
    }

    /**
     * Created on first use with mode 1 and given deviceSList directly; later refreshes push the
     * same list object through setDatas.
     */
    private MySelectorDialog getDeviceSDialog() {
        if (myDeviceSDialog == null) {
            myDeviceSDialog = new MySelectorDialog(activity, 1);
            myDeviceSDialog.setCallBack(new MySelectorDialog.CallBack() {
                @Override
                public void initItemView(int type, SelectorBean sb, TextView itemTV) {

                }

                @Override
                public void initDataList(int type, SelectorBean nowSB) {
                    getDeviceList();
                }

                @Override
                public void sure(SelectorBean selector1, SelectorBean selector2, SelectorBean selector3) {
                    selectDevice = selector1;
                    deviceTV.setText(selector1.name);
                    if (callback != null) callback.selectDevice();
                    myDeviceSDialog.dismiss();
                }
            }).setTit(StringUtils.getString(R.string.dialog_title_4));
            myDeviceSDialog.setDatas(deviceSList);
        }
        return myDeviceSDialog;
    }

    /**
     * Public so other code can refresh the device list, for example after the check point data has
     * changed. It reads the current selectRegion on each call.
     */
    public void getDeviceList() {
        List<CheckPointM> checkPointList = JJDataDisk.INSTANCE.getCheckPointList();
        if (checkPointList.size()<1){
            JJDataDisk.INSTANCE.initCheckPointList();
        }
        // The list is cleared before refilling, so repeated calls never leave duplicate entries.
        deviceSList.clear();

        for (CheckPointM checkPointM : checkPointList) {
            if (selectRegion != null) {
                MyLog.err(">>>> selectRegion: "+selectRegion.id+" _ "+checkPointM.getRegionId());
                // Both sides are turned into strings before comparing, so an id and a region id of
                // different types still match by text. For example, a selectRegion id of "3" and a
                // region id of the number 3 both become "3", and the check point is kept. When no
                // region has been chosen, every check point is kept.
                if (!(selectRegion.id + "").equals(checkPointM.getRegionId() + "")) continue;
            }
            SelectorBean<CheckPointM> sb = new SelectorBean<>();
            sb.id = checkPointM.getId();
            sb.name = checkPointM.getName();
            // The check point type is carried in the bean's icon field.
            sb.icon = checkPointM.getType();
            deviceSList.add(sb);
        }

        MyLog.err(">>>> "+new Gson().toJson(checkPointList));

        if (myDeviceSDialog != null)myDeviceSDialog.setDatas(deviceSList);
    }

    /**
     * Records the factory the dialog is asking about and then rebuilds regionSList with only that
     * factory's regions, using the same string comparison as the device filter. A null factory
     * keeps every region.
     */
    private void getAreaList(SelectorBean nowFactorySB) {
        this.nowFactorySB = nowFactorySB;
        List<RegionM> regionList = JJDataDisk.INSTANCE.getRegionList();
        if (regionList.size()<1)JJDataDisk.INSTANCE.initRegionList();

        regionSList.clear();
        for (RegionM regionM : regionList) {
            if (this.nowFactorySB != null) {
                if (!(this.nowFactorySB.id + "").equals(regionM.getFactoryId() + "")) continue;
            }
            SelectorBean<RegionM> sb = new SelectorBean<>();
            sb.name = regionM.getRegionName();
            sb.id = regionM.getRegionId() + "";
            regionSList.add(sb);
        }

        // Pushes the region list into the same dialog that shows factories, replacing the list it
        // displays.
        if (myFactorySDialog != null) myFactorySDialog.setDatas(regionSList);
    }

    /**
     * Returns early with the cached list once it has been built, so factory data is read from disk
     * only until the list holds entries.
     */
    private void getFactoryList() {
        if (factorySList.size()>0) {
            getFactorySDialog().setDatas(factorySList);
            return;
        }
        List<FactoryM> factoryList = JJDataDisk.INSTANCE.getFactoryList();
        if (factoryList.size()<1){
            JJDataDisk.INSTANCE.initFactoryList();
        }
        factorySList.clear();
        for (FactoryM factoryM : factoryList) {
            SelectorBean<FactoryM> sb = new SelectorBean<>();
            sb.id = factoryM.getFactoryId() + "";
            sb.name = factoryM.getFactoryName();
            factorySList.add(sb);
        }

        if (myFactorySDialog != null) myFactorySDialog.setDatas(factorySList);
    }

    private MySelectorDialog getFactorySDialog() {
        if (myFactorySDialog == null) {
            // Mode 2 is used for the factory/region picker, in contrast to mode 1 for the
            // single-list device and user pickers.
            myFactorySDialog = new MySelectorDialog(activity, 2);
            myFactorySDialog.setCallBack(new MySelectorDialog.CallBack() {
                @Override
                public void initItemView(int type, SelectorBean sb, TextView itemTV) {

                }

                @Override
                public void initDataList(int type, SelectorBean nowSB) {
                    // The code treats type 0 as a request for the factory list; any other type
                    // loads the regions of the bean the dialog passes in.
                    if (type == 0) {
                        getFactoryList();
                    } else {
                        getAreaList(nowSB);
                    }
                }

                @Override
                public void sure(SelectorBean selector1, SelectorBean selector2, SelectorBean selector3) {
                    selectFactory = selector1;
                    selectRegion = selector2;
                    areaTV.setText(selector1.name+"/"+selector2.name);
                    myFactorySDialog.dismiss();
                    // The device chosen earlier may not lie in the new region, so it is cleared
                    // and the device list is rebuilt under the new filter.
                    selectDevice=null;
                    deviceTV.setText("");
                    getDeviceList();
                }
            }).setTit(StringUtils.getString(R.string.dialog_title_3));
            myFactorySDialog.setDatas(factorySList);
        }
        return myFactorySDialog;
    }

    /**
     * Optional: without a callback, a confirmed device only updates selectDevice and the label.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void selectDevice();
    }
}
