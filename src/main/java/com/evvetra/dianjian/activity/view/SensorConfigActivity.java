/*
 * Drives the configuration screen of one BLE sensor: onCreate reads the MAC, builds two lists,
 * observes three LiveData streams of SensorConfigVM and then asks it to refresh. The sensor's
 * configuration and its cloud record arrive separately, and each arrival rebuilds both lists from
 * the sensorConfig and sensorInfo fields, with empty models standing in for whichever is still
 * missing. Rows of the parameter list carry their own click and switch handlers, which write
 * straight into sensorConfig and then rebuild the list. Edits therefore build up in that one
 * object until the action button hands it to updateParam or cancel asks the view model to reset.
 * editBool decides whether switches and selectors respond and whether upload is offered.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.BleSensorVB24HM;
import com.evvetra.dianjian.activity.model.SensorConfigHeaderM;
import com.evvetra.dianjian.activity.model.SensorConfigM;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitysensorconfiglay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemconfigheaderlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemconifglay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.view.utils.ConfigHelper;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.SensorConfigVM;
import com.evvetra.dianjian.dialog.ItemSelectDialogImpl;
import com.evvetra.dianjian.dialog.LogDialog;
import com.evvetra.dianjian.http.jj.EvveTraInfo;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Configuration screen of one connected VB24H sensor, whose MAC is stored under "blesensor_mac"
 * in AppManager before this screen starts. It shows the sensor's identity (from the sensor and its
 * cloud record) and its parameters read over BLE. In edit mode the selectable parameters can be
 * changed and written to the sensor; outside edit mode the configuration can be uploaded to the
 * cloud.
 */
public class SensorConfigActivity extends JJBaseActivity {

    /**
     * SensorConfigM.what of a row that can be changed in edit mode. Rows with 0 only show a value.
     */
    private static final int WHAT_SELECT = 1;

    /**
     * False is view mode and true is edit mode.
     */
    private boolean editBool = false;

    private MyLayout_activitysensorconfiglay myLayout;
    /**
     * Key of the sensor for the view model; set once in onCreate and also shown in the info list.
     */
    private String mac;
    /**
     * The configuration shown and edited. Each non-null config from the view model replaces it.
     */
    private BleSensorVB24HM sensorConfig;
    /**
     * Cloud record of the sensor; null until the view model posts it. While null, the info list
     * shows an empty record and interval defaults have no cloud value to start from.
     */
    private EvveTraInfo sensorInfo;
    /**
     * One selector dialog shared by every selectable row; each click sets its title, list and
     * callback again before showing it.
     */
    private ItemSelectDialogImpl itemSelectDialogImpl;
    private LogDialog logDialog;

    /**
     * Identity lines of the sensor, rebuilt whole by initInfo.
     */
    private RecyclerViewImpl<SimpleInfoM> infoRecyclerViewImpl;
    /**
     * Mixed list of section headers and parameter rows, rebuilt whole by initConfig.
     */
    private RecyclerViewImpl<Object> configRecyclerViewImpl;

    private SensorConfigVM sensorConfigVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sensorconfig_lay);
        myLayout = new MyLayout_activitysensorconfiglay(this);
        myLayout.backIV.setOnClickListener(v -> finish());
        // The MAC is handed over through AppManager rather than the intent; without it the screen
        // has nothing to load.
        mac = (String) AppManager.getValue("blesensor_mac");
        if (mac == null) {
            // finish() does not end onCreate, so the return keeps the rest of setup from running
            // with a null MAC.
            finish();
            return;
        }
        myLayout.titleTV.setText(mac);
        // The right button opens the log dialog as a drop-down under itself; the same dialog
        // instance is reused.
        myLayout.rightLL.setOnClickListener(v -> getLogDialog().showAsDropDown(v, 0, 0));
        itemSelectDialogImpl = new ItemSelectDialogImpl(this);

        infoRecyclerViewImpl = new RecyclerViewImpl<>(this,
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
        // Section headers (SensorConfigHeaderM) and parameter rows (SensorConfigM) in one list.
        configRecyclerViewImpl = new RecyclerViewImpl<>(this,
                myLayout.configRV,
                1,
                new int[]{R.layout.item_configheader_lay, R.layout.item_conifg_lay},
                new RecyclerViewImpl.Callback<Object>() {
                    @Override
                    public int getLayIndex(int position, Object item) {
                        // The returned index selects from the layout array above: 0 is the header
                        // layout, 1 the parameter row layout.
                        return item instanceof SensorConfigHeaderM ? 0 : 1;
                    }

                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, Object item) {
                        if (item instanceof SensorConfigHeaderM) {
                            updateHeader(new MyLayout_itemconfigheaderlay(holder), position, (SensorConfigHeaderM) item);
                        } else {
                            // Anything that is not a header is cast to SensorConfigM, so the list
                            // must hold only these two types.
                            updateItem(new MyLayout_itemconifglay(holder), position, (SensorConfigM) item);
                        }
                    }
                });

        sensorConfigVM = getViewMode(SensorConfigVM.class);
        sensorConfigVM.getSensorConfigLD().observe(this, config -> {
            // A null config hides edit and upload, but the sensorConfig field keeps whatever it
            // held before, so the lists are rebuilt from the last values received, or from
            // placeholders if none came.
            if (config == null) {
                myLayout.actionB.setVisibility(View.GONE);
                myLayout.uploadB.setVisibility(View.GONE);
            } else {
                sensorConfig = config;
                // The title starts as the MAC and is replaced by the sensor's own ID once its
                // config arrives.
                myLayout.titleTV.setText(config.getSensorId());
                myLayout.actionB.setVisibility(View.VISIBLE);
                refreshUploadVisibility();
            }
            // Rendering failures here are only logged, so a bad config value leaves the screen
            // open; the sensor-info observer below has no such guard.
            try {
                initInfo();
                initConfig();
            } catch (Exception e) {
                JJDJLog.INSTANCE.logView("INFO", "ui渲染失败" + e.toString());
            }
        });
        sensorConfigVM.getSensorInfoLD().observe(this, info -> {
            // A null record is stored as is; initInfo and initConfig then fall back to an empty
            // record or null cloud intervals.
            sensorInfo = info;
            refreshUploadVisibility();
            initInfo();
            initConfig();
        });
        sensorConfigVM.getParamConfigLD().observe(this, written -> {
            // Only true returns the screen to view mode.
            if (Boolean.TRUE.equals(written)) {
                editBool = false;
                myLayout.actionB.setText(R.string.button_edit);
                refreshUploadVisibility();
                initConfig();
            }
        });

        // In edit mode this writes the edited values and stays in edit mode until the view model
        // posts true. In view mode it enters edit mode and hides the upload button.
        myLayout.actionB.setOnClickListener(v -> {
            if (editBool) {
                // The edits were written into this same object by the row callbacks, so passing
                // sensorConfig sends every change made since entering edit mode.
                sensorConfigVM.updateParam(sensorConfig);
            } else {
                // initConfig runs after the flag flips so rows are rebuilt with switches enabled
                // and selector arrows shown.
                editBool = true;
                myLayout.actionB.setText(R.string.button_save);
                refreshUploadVisibility();
                initConfig();
            }
        });
        // Uploads the configuration held now; the button is only visible outside edit mode, so
        // this is the last state read or written.
        myLayout.uploadB.setOnClickListener(v -> sensorConfigVM.uploadConfigToCloud(sensorConfig));
        myLayout.cancelB.setOnClickListener(v -> {
            // Leaving edit mode drops the edits: the last values read from the sensor come back.
            if (editBool) {
                editBool = false;
                myLayout.actionB.setText(R.string.button_edit);
                refreshUploadVisibility();
                sensorConfigVM.resetConfig();
            } else {
                finish();
            }
        });

        // Placeholder rows until the sensor answers. Edit and upload stay hidden until then.
        myLayout.actionB.setVisibility(View.GONE);
        myLayout.uploadB.setVisibility(View.GONE);
        initInfo();
        initConfig();
        // Called last, after all observers are registered and placeholder rows are shown, so every
        // value the view model posts has somewhere to go.
        sensorConfigVM.refresh(mac);
    }

    /**
     * Upload is offered once both the sensor's values and its cloud record are loaded, and only
     * outside edit mode.
     */
    private void refreshUploadVisibility() {
        // Both loaded objects are needed, as upload sends the sensor's values and the cloud record
        // must be present; edit mode hides it so unsaved edits are never uploaded.
        myLayout.uploadB.setVisibility(!editBool && sensorConfig != null && sensorInfo != null
                ? View.VISIBLE : View.GONE);
    }

    private void initInfo() {
        // Empty models keep every getter call below valid before data arrives; their fields render
        // through ConfigHelper as the placeholder text.
        BleSensorVB24HM config = sensorConfig == null ? new BleSensorVB24HM() : sensorConfig;
        EvveTraInfo info = sensorInfo == null ? new EvveTraInfo() : sensorInfo;
        List<SimpleInfoM> list = new ArrayList<>();
        // Each line passes an explicit opaque dark color; the adapter applies textColor
        // unconditionally, and 0 would make the text transparent.
        list.add(new SimpleInfoM("传感器ID", ConfigHelper.getStr(config.getSensorId()), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_info_mac), mac, 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_info_name), ConfigHelper.getStr(info.getName()), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_info_type), ConfigHelper.getStr(info.getType()), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_info_company), ConfigHelper.getStr(info.getCompanyName()), 0xff101010));
        list.add(new SimpleInfoM(StringUtils.getString(R.string.gateway_info_area), ConfigHelper.getStr(info.getAreaName()), 0xff101010));
        list.add(new SimpleInfoM("设备", ConfigHelper.getStr(info.getEquipmentName()), 0xff101010));
        list.add(new SimpleInfoM("测点", ConfigHelper.getStr(info.getMappingName()), 0xff101010));
        list.add(new SimpleInfoM("网关", ConfigHelper.getStr(info.getGateWayName()), 0xff101010));
        list.add(new SimpleInfoM("安装方式", ConfigHelper.getInstallByIM(info.getInstallMode()), 0xff101010));
        list.add(new SimpleInfoM("安装方向", info.getInstallDir(), 0xff101010));
        list.add(new SimpleInfoM("驱动类型", info.getDriveTypeStr(), 0xff101010));
        list.add(new SimpleInfoM("硬件版本", ConfigHelper.getStr(config.getHardwareV()), 0xff101010));
        list.add(new SimpleInfoM("软件版本", ConfigHelper.getStr(config.getSoftwareV()), 0xff101010));
        list.add(new SimpleInfoM("信号强度", ConfigHelper.getValue(config.getWlanRssi()), 0xff101010));
        infoRecyclerViewImpl.refreshData(list);
    }

    /**
     * Rebuilds the parameter list from sensorConfig. Call it after any change to editBool or to a
     * value.
     */
    private void initConfig() {
        // When sensorConfig is set, m is that very object, so every setter in the lambdas below
        // edits the live configuration rather than a copy.
        BleSensorVB24HM m = sensorConfig == null ? new BleSensorVB24HM() : sensorConfig;
        List<Object> list = new ArrayList<>();

        // Turning a collection on with no interval yet picks a default so the sensor is never
        // written an enabled collection without an interval.
        list.add(switchHeader("中频采集", m.isMiddleBool(), checked -> {
            m.setMiddleBool(checked);
            if (checked && m.getMiddleFInterval() == null) {
                // The default comes from the cloud's configured interval when the record is
                // loaded; passing null for the current value makes only the cloud value count.
                int index = ConfigHelper.getMiddleIntervalNowIndex(null, sensorInfo == null ? null : sensorInfo.getMiddleSetInterval());
                // A negative index means no match, and Math.max turns it into the first entry of
                // the interval list.
                m.setMiddleFInterval(ConfigHelper.getTimeByStr(ConfigHelper.middleIntervalList.get(Math.max(index, 0))));
            }
        }));
        // The level code is 1-based: a stored level 3 preselects index 2, and choosing index 2
        // writes back 3.
        list.add(selectItem("采样频率", ConfigHelper.getMiddleF(m.getMiddleFLevel()), true,
                ConfigHelper.middleFList, indexOfCode(m.getMiddleFLevel()),
                (index, str) -> m.setMiddleFLevel(index + 1)));
        list.add(selectItem("采样点数", ConfigHelper.getMiddlePoint(m.getMiddleFPoint()), true,
                ConfigHelper.middleFPointList, indexOfCode(m.getMiddleFPoint()),
                (index, str) -> m.setMiddleFPoint(index + 1)));
        // Interval rows store a time parsed from the chosen label rather than an index; the
        // preselected entry comes from the current value or, failing that, the cloud interval.
        list.add(selectItem("采样间隔", ConfigHelper.getMiddleIntervalStr(m.getMiddleFInterval()), false,
                ConfigHelper.middleIntervalList,
                ConfigHelper.getMiddleIntervalNowIndex(m.getMiddleFInterval(), sensorInfo == null ? null : sensorInfo.getMiddleSetInterval()),
                (index, str) -> m.setMiddleFInterval(ConfigHelper.getTimeByStr(str))));

        list.add(switchHeader("高频采集", m.isHighBool(), checked -> {
            m.setHighBool(checked);
            if (checked && m.getHighFInterval() == null) {
                int index = ConfigHelper.getHighIntervalNowIndex(null, sensorInfo == null ? null : sensorInfo.getHighSetInterval());
                m.setHighFInterval(ConfigHelper.getTimeByStr(ConfigHelper.highIntervalList.get(Math.max(index, 0))));
            }
        }));
        list.add(selectItem("采样频率", ConfigHelper.getHighF(m.getHighFLevel()), true,
                ConfigHelper.highFList, indexOfCode(m.getHighFLevel()),
                (index, str) -> m.setHighFLevel(index + 1)));
        list.add(selectItem("采样点数", ConfigHelper.getHighPoint(m.getHighFPoint()), true,
                ConfigHelper.highFPointList, indexOfCode(m.getHighFPoint()),
                (index, str) -> m.setHighFPoint(index + 1)));
        list.add(selectItem("采样间隔", ConfigHelper.getHighIntervalStr(m.getHighFInterval()), false,
                ConfigHelper.highIntervalList,
                ConfigHelper.getHighIntervalNowIndex(m.getHighFInterval(), sensorInfo == null ? null : sensorInfo.getHighSetInterval()),
                (index, str) -> m.setHighFInterval(ConfigHelper.getTimeByStr(str))));

        list.add(switchHeader("高频长波形采集", m.isHighLongBool(), checked -> {
            m.setHighLongBool(checked);
            if (checked && m.getHighFLongInterval() == null) {
                int index = ConfigHelper.getHighLongIntervalNowIndex(null, sensorInfo == null ? null : sensorInfo.getHighLongSetInterval());
                m.setHighFLongInterval(ConfigHelper.getTimeByStr(ConfigHelper.highLongIntervalList.get(Math.max(index, 0))));
            }
        }));
        list.add(selectItem("采样点数", ConfigHelper.getHighLongPoint(m.getHighFLongPoint()), true,
                ConfigHelper.highFPointLongList, indexOfCode(m.getHighFLongPoint()),
                (index, str) -> m.setHighFLongPoint(index + 1)));
        list.add(selectItem("采样间隔", ConfigHelper.getHighLongIntervalStr(m.getHighFLongInterval()), false,
                ConfigHelper.highLongIntervalList,
                ConfigHelper.getHighLongIntervalNowIndex(m.getHighFLongInterval(), sensorInfo == null ? null : sensorInfo.getHighLongSetInterval()),
                (index, str) -> m.setHighFLongInterval(ConfigHelper.getTimeByStr(str))));

        list.add(header("采集与上传"));
        // The listen interval shows the sensor's value when it has one, otherwise the cloud's
        // sleep time if the record is loaded; with neither, getTime receives null.
        list.add(new SensorConfigM("侦听间隔", m.getListerTime() != null || sensorInfo == null
                ? ConfigHelper.getTime(m.getListerTime()) : ConfigHelper.getTime(sensorInfo.getSleepT()), true));
        // Rows built without a what value only display; updateItem never makes them clickable.
        list.add(new SensorConfigM("特征值采集间隔", ConfigHelper.getTime(m.getCharacterCollectInterval()), true));
        list.add(selectItem("上传间隔", ConfigHelper.getUploadTime(m.getCharacterUploadInterval()), false,
                ConfigHelper.uploadTimeList, ConfigHelper.getUploadTimeNowIndex(m.getCharacterUploadInterval()),
                (index, str) -> m.setCharacterUploadInterval(ConfigHelper.getTimeByStr(str))));

        list.add(header("报警参数"));
        list.add(new SensorConfigM("X轴包络最大值", ConfigHelper.getTwoDecimal(m.getMiddleFEnvelopeMaxX()), true));
        list.add(new SensorConfigM("X轴包络最小值", ConfigHelper.getTwoDecimal(m.getMiddleFEnvelopeMinX()), true));
        list.add(new SensorConfigM("Y轴包络最大值", ConfigHelper.getTwoDecimal(m.getMiddleFEnvelopeMaxY()), true));
        list.add(new SensorConfigM("Y轴包络最小值", ConfigHelper.getTwoDecimal(m.getMiddleFEnvelopeMinY()), true));
        list.add(new SensorConfigM("Z轴包络最大值", ConfigHelper.getTwoDecimal(m.getMiddleFEnvelopeMaxZ()), true));
        list.add(new SensorConfigM("Z轴包络最小值", ConfigHelper.getTwoDecimal(m.getMiddleFEnvelopeMinZ()), true));
        list.add(new SensorConfigM("X轴速度最大值", ConfigHelper.getTwoDecimal(m.getMiddleFVMaxX()), true));
        list.add(new SensorConfigM("Y轴速度最大值", ConfigHelper.getTwoDecimal(m.getMiddleFVMaxY()), true));
        list.add(new SensorConfigM("Z轴速度最大值", ConfigHelper.getTwoDecimal(m.getMiddleFVMaxZ()), true));
        list.add(new SensorConfigM("Z轴高频加速度最大值", ConfigHelper.getTwoDecimal(m.getHighFAMaxZ()), true));
        list.add(new SensorConfigM("Z轴中频停止值", ConfigHelper.getTwoDecimal(m.getMiddleFAStopZ()), true));
        // Last alarm row, so its divider is hidden.
        list.add(new SensorConfigM("Z轴高频停止值", ConfigHelper.getTwoDecimal(m.getHighFAStopZ()), false));

        list.add(header("无线设置"));
        // Unlike the sampling rows, the band and channel codes are used directly as list indices,
        // so index 0 is stored as 0 with no offset.
        list.add(selectItem(StringUtils.getString(R.string.sensor_info_wu_xian_pin_duan), ConfigHelper.getWlanF(m.getWlanF()), true,
                ConfigHelper.wlanFList, m.getWlanF() == null ? -1 : m.getWlanF(),
                (index, str) -> m.setWlanF(index)));
        list.add(selectItem(StringUtils.getString(R.string.sensor_info_wu_xian_tong_dao), ConfigHelper.getWlanChannel(m.getWlanChannel()), false,
                ConfigHelper.wlanChannelList, m.getWlanChannel() == null ? -1 : m.getWlanChannel(),
                (index, str) -> m.setWlanChannel(index)));

        configRecyclerViewImpl.refreshData(list);
    }

    /**
     * Codes are 1-based; the index into a label list is the code minus one.
     */
    private static int indexOfCode(Integer code) {
        // A null code becomes -1, which is passed to the selector as its preselected index.
        return code == null ? -1 : code - 1;
    }

    private SensorConfigHeaderM header(String title) {
        // A plain section title: no switch shown and never checked.
        return new SensorConfigHeaderM(title, false, false);
    }

    /**
     * A header whose switch turns a collection on or off in edit mode; the list is rebuilt after
     * each change.
     */
    private SensorConfigHeaderM switchHeader(String title, boolean checked, CheckedChange change) {
        // The anonymous subclass captures change, so each header knows which collection flag it
        // sets.
        return new SensorConfigHeaderM(title, checked, true) {
            @Override
            public void checkedChanged(int position) {
                // The header already holds the new state, set by updateHeader before this call;
                // rebuilding then refreshes rows such as an interval chosen by the default above.
                change.changed(isChecked());
                initConfig();
            }
        };
    }

    /**
     * A row that, in edit mode, opens a selector over list; the chosen entry is applied by select
     * and the list is rebuilt.
     */
    private SensorConfigM selectItem(String title, String content, boolean lineVisible,
                                     List<String> list, int selected, ItemSelectDialogImpl.Callback select) {
        // selected is captured at build time; because every choice rebuilds the list, the next
        // click always opens on the current value.
        return new SensorConfigM(title, content, lineVisible, WHAT_SELECT) {
            @Override
            public void click(int position) {
                itemSelectDialogImpl
                        .setTitle(title)
                        .setList(list, selected)
                        .setCallback((index, str) -> {
                            select.select(index, str);
                            // Rebuilding after applying the choice makes the row show the new
                            // label and its next click preselect it.
                            initConfig();
                        }).show();
            }
        };
    }

    private void updateHeader(MyLayout_itemconfigheaderlay layout, int position, SensorConfigHeaderM header) {
        layout.titleTV.setText(header.getTitle());
        layout.controlS.setVisibility(header.isCheckedVisible() ? View.VISIBLE : View.GONE);
        // The listener is cleared first, so setting the recycled row's state reports no change.
        layout.controlS.setOnCheckedChangeListener(null);
        layout.controlS.setChecked(header.isChecked());
        // Outside edit mode the switch only shows the state and cannot be toggled.
        layout.controlS.setEnabled(editBool);
        // position is the one this row was bound at; it is passed on but the shown headers'
        // handler ignores it.
        layout.controlS.setOnCheckedChangeListener((buttonView, isChecked) -> {
            header.setChecked(isChecked);
            header.checkedChanged(position);
        });
    }

    private void updateItem(MyLayout_itemconifglay layout, int position, SensorConfigM item) {
        // Only rows built by selectItem carry WHAT_SELECT, and even those respond only in edit
        // mode.
        boolean editable = editBool && item.getWhat() == WHAT_SELECT;
        layout.titleTV.setText(item.getTitle());
        layout.contentTV.setText(item.getContent());
        // Gray text marks a value that cannot be changed right now.
        layout.contentTV.setTextColor(getColor(editable ? R.color.jj_text_normal : R.color.jj_text_gray));
        layout.selectIV.setVisibility(editable ? View.VISIBLE : View.GONE);
        layout.lineV.setVisibility(item.isLineVisible() ? View.VISIBLE : View.GONE);
        layout.itemCL.setClickable(editable);
        // Setting a null listener removes a handler left by an earlier binding of a recycled row,
        // so a read-only row never opens the selector.
        layout.itemCL.setOnClickListener(editable ? v -> item.click(position) : null);
    }

    /**
     * Created on first use and then reused, so the callback is attached once.
     */
    private LogDialog getLogDialog() {
        if (logDialog == null) {
            // activity is passed as the dialog's owner, and LOG is its title.
            logDialog = new LogDialog(activity, "LOG");
            logDialog.setCallback(new LogDialog.Callback() {
                @Override
                public void reset() {
                    // Clears the stored log, then reloads the dialog so it shows the empty log.
                    JJDJLog.INSTANCE.logViewClear();
                    logDialog.refreshData();
                }

                @Override
                public void dismiss() {

                }

                @Override
                public void sure() {
                    // Confirm only closes the dialog; the dismiss callback above does nothing.
                    logDialog.dismiss();
                }
            });
        }
        return logDialog;
    }

    /**
     * Receives the switch's new state, so each header can store it in its own field of the
     * configuration.
     */
    private interface CheckedChange {
        void changed(boolean checked);
    }
}
