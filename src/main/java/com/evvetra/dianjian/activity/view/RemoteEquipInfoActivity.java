/*
 * Shows the sensors of one remote device as a pull-to-refresh list, with a status summary above
 * it. The device id and name come from AppManager. SwipeViewImpl's onRefresh asks
 * RemoteEquipInfoVM to load that device. The view model publishes a status object, which
 * refreshView draws as a ring chart with counts and percentages, and a sensor list, which is
 * handed back to SwipeViewImpl. Tapping a row stores the sensor's mapping id, name and type in
 * AppManager and opens RemoteValueActivity, which reads them.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotesensorlistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsensorstatlay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.RemoteEquipInfoVM;
import com.evvetra.dianjian.http.jj.EvveTra;
import com.evvetra.dianjian.http.jj.EvveTraList;
import com.evvetra.dianjian.http.jj.EvveTraStat;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.utils.SensorIconUtils;
import com.evvetra.dianjian.utils.dj.ImageUrlUtils;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Optional;

/**
 * 远程监测设备的传感器列表
 */
public class RemoteEquipInfoActivity extends JJBaseActivity {
    private MyLayout_activityremotesensorlistlay myLayout;
    private RemoteEquipInfoVM remoteEquipInfoVM;
    private SwipeViewImpl<EvveTraList> swipeViewImpl;
    private Long equipId;
    private String equipName;
    /**
     * Always prints two decimals and at least one integer digit, e.g. 33.333 becomes "33.33".
     */
    private DecimalFormat df = new DecimalFormat("##0.00");
    /**
     * Used only to hide the soft keyboard once a list arrives.
     */
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotesensorlist_lay);
        // Reads the device id and name stored in AppManager under these keys; the title and every
        // refresh use them.
        equipId = (Long) AppManager.getValueT("remote_equip_id", Long.class);
        equipName = (String) AppManager.getValueT("remote_equip_name", String.class);
        myLayout = new MyLayout_activityremotesensorlistlay(this);
        myLayout.backIV.setOnClickListener(view -> finish());
        myLayout.titleTV.setText(equipName);
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // updateUI binds one row per call; onRefresh reloads the whole device.
        swipeViewImpl = new SwipeViewImpl<EvveTraList>(this, myLayout.swipeL, 1, R.layout.item_sensorstat_lay, new SwipeViewImpl.Callback<EvveTraList>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, EvveTraList evveTraList) {
                // A new wrapper is made on each bind, because the holder may be recycled from
                // another row.
                MyLayout_itemsensorstatlay myLayout = new MyLayout_itemsensorstatlay(holder);
                myLayout.nameTV.setText(evveTraList.getMappingName());
                //在线状态样式
                myLayout.stateTV.setText(evveTraList.getOnline() != null && evveTraList.getOnline() == 1 ? RemoteEquipInfoActivity.this.getString(R.string.device_online_hint) : RemoteEquipInfoActivity.this.getString(R.string.device_offline_hint));
                // A sensor counts as online only when getOnline is non-null and equals 1; null or
                // any other value gives the offline text, colour and off icons. The null check
                // comes first so that unboxing cannot throw.
                myLayout.stateTV.setTextColor(evveTraList.getOnline() != null && evveTraList.getOnline() == 1 ? 0xff10d430 : 0xff818181);
                myLayout.stateIconIV.setImageResource(evveTraList.getOnline() != null && evveTraList.getOnline() == 1 ? R.drawable.state_icon : R.drawable.state_off_icon);
                myLayout.typeIV.setImageResource(evveTraList.getOnline() != null && evveTraList.getOnline() == 1 ? R.drawable.sensor_icon : R.drawable.sensor_icon_off);
                String logoImg = evveTraList.getHttpImage();
                // With an image path, the picture is loaded from the logo address plus that path,
                // and a tap shows the same URL. Otherwise the icon comes from the sensor type. The
                // click listener is set in both branches, so a recycled row never keeps the
                // previous row's handler.
                if (logoImg != null) {
                    Glide.with(activity).load(MyApi.INSTANCE.getLogoAddress() + logoImg).into(myLayout.iconIV);
                    myLayout.iconIV.setOnClickListener(view -> {
                        ImageUrlUtils.showImage(activity, MyApi.INSTANCE.getLogoAddress() + logoImg);
                    });
                } else {
                    myLayout.iconIV.setImageResource(SensorIconUtils.getIcon(evveTraList.getSensorType()));
                    myLayout.iconIV.setOnClickListener(view -> {
                        ImageUrlUtils.showImageDrawable(activity, SensorIconUtils.getIcon(evveTraList.getSensorType()));
                    });
                }
                //电池电量
                double batteryLevel = Optional.ofNullable(evveTraList.getBattery()).orElse(0.0);
                // A missing battery value becomes 0.0 and so shows as low. The test is strict: 3.3
                // shows low and 3.31 shows normal.
                if (batteryLevel > 3.3) {
                    myLayout.batteryTV.setTextColor(Color.BLACK);
                    myLayout.batteryTV.setText(RemoteEquipInfoActivity.this.getString(R.string.battery_normal_hint));
                    myLayout.batteryIV.setImageResource(R.drawable.battery_full);
                } else {
                    myLayout.batteryTV.setTextColor(0xffff534f);
                    myLayout.batteryTV.setText(RemoteEquipInfoActivity.this.getString(R.string.battery_low_hint));
                    myLayout.batteryIV.setImageResource(R.drawable.battery_low);
                }
                //温度
                double temp = Optional.ofNullable(evveTraList.getTemp()).orElse(0.0);
                // Temperature is always styled as normal. A missing value prints as 0.0, and a
                // double prints with its decimal, e.g. 25 becomes "25.0℃".
                myLayout.temTV.setTextColor(getColor(R.color.jj_value_normal));
                myLayout.temTV.setText(RemoteEquipInfoActivity.this.getString(R.string.temp_hint) + temp + "℃");
                myLayout.temIV.setImageResource(R.drawable.temp_normal);
                // Sections are hidden by type prefix; hasVibration drops three prefixes and
                // hasBattery five. A null type falls to the else branch, and all three sections
                // stay visible.
                if (evveTraList.getSensorType() != null) {
                    //通道数，振动值
                    boolean hasVibration = !(evveTraList.getSensorType().startsWith("GTL11") ||
                            evveTraList.getSensorType().startsWith("PT100") ||
                            evveTraList.getSensorType().startsWith("GTS40"));
                    // INVISIBLE rather than GONE keeps the hidden section's space, so rows of
                    // different sensor types keep the same layout.
                    myLayout.numTV.setVisibility(hasVibration ? View.VISIBLE : View.INVISIBLE);
                    myLayout.vLL.setVisibility(hasVibration ? View.VISIBLE : View.INVISIBLE);
                    //电池电压显示
                    boolean hasBattery = !(evveTraList.getSensorType().startsWith("GTL11") ||
                            evveTraList.getSensorType().startsWith("PT100") ||
                            evveTraList.getSensorType().startsWith("VBL11") ||
                            evveTraList.getSensorType().startsWith("VBL12") ||
                            evveTraList.getSensorType().startsWith("VBL50"));
                    myLayout.batteryLL.setVisibility(hasBattery ? View.VISIBLE : View.INVISIBLE);
                } else {
                    myLayout.numTV.setVisibility(View.VISIBLE);
                    myLayout.vLL.setVisibility(View.VISIBLE);
                    myLayout.batteryLL.setVisibility(View.VISIBLE);
                }
                // Each axis value missing from the item is shown as 0.0 after its label and a
                // colon.
                myLayout.vXTV.setText(StringUtils.getString(R.string.x_hint) + ":" + String.valueOf(Optional.ofNullable(evveTraList.getVibrateX()).orElse(0.0)));
                myLayout.vYTV.setText(StringUtils.getString(R.string.y_hint) + ":" + String.valueOf(Optional.ofNullable(evveTraList.getVibrateY()).orElse(0.0)));
                myLayout.vZTV.setText(StringUtils.getString(R.string.z_hint) + ":" + String.valueOf(Optional.ofNullable(evveTraList.getVibrateZ()).orElse(0.0)));
                // A null or empty id sets empty text, so a recycled row cannot keep an earlier
                // sensor's id.
                if (evveTraList.getSensorId() != null && evveTraList.getSensorId().length() > 0) {
                    myLayout.idTV.setText("ID:" + evveTraList.getSensorId());
                } else {
                    myLayout.idTV.setText("");
                }
                myLayout.timeTV.setText(evveTraList.getCreateTime());
                myLayout.itemV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // RemoteValueActivity reads these three keys in its onCreate to set its
                        // title and choose its tabs.
                        AppManager.putValue("remote_mapping_id", evveTraList.getMappingId());
                        AppManager.putValue("remote_mapping_name", evveTraList.getMappingName());
                        AppManager.putValue("remote_mapping_type", evveTraList.getSensorType());
                        nextActivity(RemoteValueActivity.class);
                    }
                });
            }

            @Override
            public void onRefresh() {
                // Every pull-to-refresh reloads the device with the id read in onCreate.
                remoteEquipInfoVM.getEquipInfo(equipId);
            }
        });
        // onRefresh reads remoteEquipInfoVM, which is first assigned here, after swipeViewImpl is
        // built; no refresh may run before this line. The refresh in onResume comes after
        // onCreate.
        remoteEquipInfoVM = getViewMode(RemoteEquipInfoVM.class, swipeViewImpl);
        remoteEquipInfoVM.getSensorStatLD().observe(this, new Observer<EvveTraStat>() {
            @Override
            public void onChanged(EvveTraStat evveTraStat) {
                refreshView(evveTraStat);
            }
        });
        remoteEquipInfoVM.getSensorListLD().observe(this, new Observer<List<EvveTraList>>() {
            @Override
            public void onChanged(List<EvveTraList> evveTraLists) {
                // The keyboard is hidden on every list emission, whether it came from a search or
                // a refresh.
                swipeViewImpl.refreshData(evveTraLists);
                //搜索完毕后，隐藏搜索栏软键盘
                inputMethodManager.hideSoftInputFromWindow(myLayout.searchB.getWindowToken(),0);
            }
        });
        myLayout.searchB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw field text, which may be empty, goes to the view model unchanged.
                String searchWord = myLayout.searchET.getText().toString();
                remoteEquipInfoVM.search(searchWord);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume follows onCreate, so this gives the first load and also a reload each time the
        // user comes back from RemoteValueActivity.
        swipeViewImpl.toRefresh();
    }

    private void refreshView(EvveTraStat evveTraStat) {
        // If the status object or its sensor part is null, sensor is null and each count below
        // defaults to 0.
        EvveTra sensor = Optional.ofNullable(evveTraStat).map(EvveTraStat::getSensor).isPresent() ? evveTraStat.getSensor() : null;
        int normalNum = Optional.ofNullable(sensor).map(EvveTra::getNormal).orElse(0L).intValue();
        int alarmNum = Optional.ofNullable(sensor).map(EvveTra::getCAlarm).orElse(0L).intValue();
        int dangerNum = Optional.ofNullable(sensor).map(EvveTra::getDAlarm).orElse(0L).intValue();
        int offNum = Optional.ofNullable(sensor).map(EvveTra::getOffAlarm).orElse(0L).intValue();
        int totalNum = normalNum + alarmNum + dangerNum + offNum;
        // The ring chart takes the counts in this order: normal, alarm, danger, offline.
        myLayout.annularChartView.setData(new int[]{normalNum, alarmNum, dangerNum, offNum});
        myLayout.annularChartView.setTitleStr(null);
        myLayout.nAlarmNumTV.setText(format(R.string.num, normalNum));
        myLayout.cAlarmNumTV.setText(format(R.string.num, alarmNum));
        myLayout.dAlarmNumTV.setText(format(R.string.num, dangerNum));
        myLayout.offAlarmNumTV.setText(format(R.string.num, offNum));
        // With no sensors, 0 * 100f / 0 would give NaN, so every percentage is set to "0%"
        // directly.
        if (totalNum == 0) {
            myLayout.nPercentTV.setText("0%");
            myLayout.cPercentTV.setText("0%");
            myLayout.dPercentTV.setText("0%");
            myLayout.offPercentTV.setText("0%");
        } else {
            // Float division before formatting, e.g. 1 normal out of 3 gives 33.333 and prints
            // "33.33%". Rounding means the four figures need not add up to exactly 100.
            myLayout.nPercentTV.setText(df.format(normalNum * 100f / totalNum) + "%");
            myLayout.cPercentTV.setText(df.format(alarmNum * 100f / totalNum) + "%");
            myLayout.dPercentTV.setText(df.format(dangerNum * 100f / totalNum) + "%");
            myLayout.offPercentTV.setText(df.format(offNum * 100f / totalNum) + "%");
        }
    }
}
