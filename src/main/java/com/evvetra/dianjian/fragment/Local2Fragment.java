/*
 * Shows a home card for the currently bound sensor and opens the task, real-time and device-list
 * screens. onCreateView inflates the layout into a MyLayout_fragmentlocal2lay holder, wires the
 * click handlers, and shows or hides the two entry cards from MineApplication.viewShowM flags
 * once. visibleToUser repaints the card each time the fragment is shown, reading the bound sensor
 * from shared static state. A bound BLE sensor takes precedence over a bound Wi-Fi sensor.
 * visibleToUser dereferences the holder, so it depends on onCreateView having run first.
 */
package com.evvetra.dianjian.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.DeviceList2Activity;
import com.evvetra.dianjian.activity.view.RealTimeShowActivity;
import com.evvetra.dianjian.activity.view.TaskHomeActivity;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.fragment.layout.MyLayout_fragmentlocal2lay;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.BleSensorVB24H;
import com.evvetra.dianjian.model.WifiSensor;
import com.evvetra.dianjian.utils.SensorIconUtils;
import com.ixmero.wskbase.AppManager;

public class Local2Fragment extends JJBaseFragment {

    /**
     * View holder built in onCreateView; it stays null until then, and visibleToUser uses it
     * without a null check.
     */
    private MyLayout_fragmentlocal2lay myLayout;

    public Local2Fragment() {
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local2_lay, container, false);
        myLayout = new MyLayout_fragmentlocal2lay(view);

        // Glide is bound to the host activity's lifecycle, so a pending load is dropped when that
        // activity is destroyed.
        Glide.with(parentActivity).load(R.drawable.task_icon).into(myLayout.taskIV);
        Glide.with(parentActivity).load(R.drawable.connect_icon).into(myLayout.toConnectIV);


        myLayout.helpIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


        myLayout.bindStartCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                parentActivity.nextActivity(TaskHomeActivity.class);
            }
        });

        myLayout.bindEndCV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records "VB24H" when the bound BLE sensor is a BleSensorVB24H, and an empty
                // string otherwise, including when only a Wi-Fi sensor or no sensor is bound. The
                // value is written before the next activity is launched.
                if (BleUtils.nowBindBleSensor != null && BleUtils.nowBindBleSensor instanceof BleSensorVB24H) {
                    //vb24H
                    AppManager.putValue("sensor_type","VB24H");
                }else {
                    AppManager.putValue("sensor_type","");
                }
                parentActivity.nextActivity(RealTimeShowActivity.class);
            }
        });
        myLayout.connectLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(DeviceList2Activity.class);
            }
        });


        // These flags are applied only when the view is created, so a later change to viewShowM
        // shows up only after the view is rebuilt.
        myLayout.bindStartCV.setVisibility(MineApplication.viewShowM.isTaskShow() ? View.VISIBLE : View.GONE);
        myLayout.bindEndCV.setVisibility(MineApplication.viewShowM.isDirectShow() ? View.VISIBLE : View.GONE);
        return view;
    }


    @Override
    protected void inVisibleToUser() {

    }

    @Override
    protected void visibleToUser() {
        // The bound sensors are copied into locals so that every branch below reads the same
        // objects, even if the static fields change meanwhile.
        BleSensor nowBindBleSensor = BleUtils.nowBindBleSensor;
        WifiSensor nowBindWifiSensor = MineApplication.getWifiManage().nowBindWifiSensor;

        // A BLE sensor wins: a bound Wi-Fi sensor is shown only when no BLE sensor is bound.
        if (nowBindBleSensor != null) {
            myLayout.connectMacTV.setVisibility(View.VISIBLE);
            myLayout.connectMacTV.setText("ID:" + nowBindBleSensor.getIdString());
            myLayout.connectMacTV.setTextColor(getResources().getColor(R.color.white));
            // The state codes map to the hint strings: 2 gives "connected", 0 "disconnect", and -1
            // "notfound". Any other value, for example 1 or 3, falls through to the "connecting"
            // branch.
            if (nowBindBleSensor.getState() == 2) {
                // toConnectIV, the prompt to connect, is shown only in state 0 and when nothing is
                // bound.
                myLayout.toConnectIV.setVisibility(View.GONE);
                // Opaque ARGB fill marks a live or pending link; Color.WHITE marks an idle one.
                myLayout.bindDeviceCV.setCardBackgroundColor(0xFF6CE8A9);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_connected_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.connect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.white));
                // realIV is set only here and in the no-sensor branch, so states 0, -1 and other
                // codes keep whatever icon was shown last.
                myLayout.realIV.setImageResource(SensorIconUtils.getIcon(nowBindBleSensor.getSensorType()));
            } else if (nowBindBleSensor.getState() == 0) {
                myLayout.toConnectIV.setVisibility(View.VISIBLE);
                myLayout.bindDeviceCV.setCardBackgroundColor(Color.WHITE);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_disconnect_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.unconnect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.text_black));
            } else if (nowBindBleSensor.getState() == -1) {
                myLayout.toConnectIV.setVisibility(View.GONE);
                myLayout.bindDeviceCV.setCardBackgroundColor(Color.WHITE);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_notfound_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.unconnect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.text_black));
            } else {
                myLayout.toConnectIV.setVisibility(View.GONE);
                myLayout.bindDeviceCV.setCardBackgroundColor(0xFF6CE8A9);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_connecting_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.connect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.white));
            }
        } else if (nowBindWifiSensor != null) {
            myLayout.connectMacTV.setVisibility(View.VISIBLE);
            myLayout.connectMacTV.setText("ID:" + nowBindWifiSensor.getAddress());
            myLayout.connectMacTV.setTextColor(getResources().getColor(R.color.white));
            if (nowBindWifiSensor.getState() == 2) {
                myLayout.toConnectIV.setVisibility(View.GONE);
                myLayout.bindDeviceCV.setCardBackgroundColor(0xFF6CE8A9);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_connected_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.connect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.white));
                myLayout.realIV.setImageResource(SensorIconUtils.getIcon(nowBindWifiSensor.getSensorType()));
            } else if (nowBindWifiSensor.getState() == 0) {
                myLayout.toConnectIV.setVisibility(View.VISIBLE);
                myLayout.bindDeviceCV.setCardBackgroundColor(Color.WHITE);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_disconnect_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.unconnect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.text_black));
            } else if (nowBindWifiSensor.getState() == -1) {
                myLayout.toConnectIV.setVisibility(View.GONE);
                myLayout.bindDeviceCV.setCardBackgroundColor(Color.WHITE);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_notfound_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.unconnect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.text_black));
            } else {
                myLayout.toConnectIV.setVisibility(View.GONE);
                myLayout.bindDeviceCV.setCardBackgroundColor(0xFF6CE8A9);
                myLayout.connectHintTV.setText(getString(R.string.local_sensor_connecting_hint));
                myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.connect));
                myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.white));
            }
        } else {
            // With no sensor bound, the ID line is hidden and realIV goes back to its default
            // drawable, so no icon from an earlier sensor is left behind.
            myLayout.toConnectIV.setVisibility(View.VISIBLE);
            myLayout.bindDeviceCV.setCardBackgroundColor(Color.WHITE);
            myLayout.connectMacTV.setVisibility(View.GONE);
            myLayout.connectHintTV.setText(getString(R.string.local_sensor_disconnect_hint));
            myLayout.connentIV.setImageDrawable(getResources().getDrawable(R.drawable.unconnect));
            // The colour is reset even though the view is hidden, so it is already dark if a later
            // refresh shows it again.
            myLayout.connectMacTV.setTextColor(getResources().getColor(R.color.text_black));
            myLayout.connectHintTV.setTextColor(getResources().getColor(R.color.text_black));
            myLayout.realIV.setImageResource(R.drawable.real_icon_right);
        }
    }

}
