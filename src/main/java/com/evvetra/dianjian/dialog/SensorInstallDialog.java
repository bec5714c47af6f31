/*
 * Shows a dialog for choosing an install mode and a sensor type, and writes each spinner choice
 * straight onto the currently bound sensor. The Bluetooth-bound sensor is checked first, then the
 * Wi-Fi one. The constructors inflate the layout, wire the listeners and fill placeholder lists.
 * setSensor then rebuilds the lists from the bound sensor and preselects its current values, so it
 * belongs before showing the dialog. Button clicks go, with the stored what code, to an optional
 * Callback, and the setters return the dialog so calls can be chained.
 */
package com.evvetra.dianjian.dialog;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.adapter.MySpinnerAdapter;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.dialog.layout.MyLayout_dialogsensorinstalllay;
import com.evvetra.dianjian.model.SpinnerBean;

import java.util.ArrayList;
import java.util.List;

public  class SensorInstallDialog extends Dialog implements View.OnClickListener {

    protected Context mContext;
    private Callback callback;
    private MyLayout_dialogsensorinstalllay myLayout;
    /**
     * Opaque code handed to every Callback method so one callback can tell several dialogs apart;
     * stays 0 unless setWhat is called.
     */
    private int what = 0;
    private List<SpinnerBean> installList;
    private MySpinnerAdapter installAdapter;
    private List<SpinnerBean> sensorList;
    private MySpinnerAdapter sensorAdapter;

    public SensorInstallDialog(Context context) {
        // This constructor always uses BaseDialogStyle; the second constructor takes the theme
        // from the caller.
        super(context, R.style.BaseDialogStyle);
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View mainView = inflater.inflate(R.layout.dialog_sensorinstall_lay, null);
        setContentView(mainView);
        // All later view access goes through this holder, so it must exist before initViews runs.
        myLayout = new MyLayout_dialogsensorinstalllay(mainView);
        initViews();
    }

    public SensorInstallDialog(Context context, int theme) {
        super(context, theme);
        this.mContext = context;
        View mainView = LayoutInflater.from(context).inflate(R.layout.dialog_sensorinstall_lay, null);
        setContentView(mainView);
        myLayout = new MyLayout_dialogsensorinstalllay(mainView);
        initViews();
    }

    private void initViews() {
        myLayout.leftB.setOnClickListener(this);
        myLayout.rightB.setOnClickListener(this);

        // Ids equal list positions; this list is cleared and refilled identically by setSensor.
        installList = new ArrayList<>();
        installList.add(new SpinnerBean(0,StringUtils.getString(R.string.install_type_1)));
        installList.add(new SpinnerBean(1,StringUtils.getString(R.string.install_type_2)));
        installAdapter = new MySpinnerAdapter(mContext,installList);
        myLayout.installTypeS.setAdapter(installAdapter);

        sensorList = new ArrayList<>();
        // Placeholder types shown only until setSensor rebuilds the list from the bound sensor.
        sensorList.add(new SpinnerBean(0,"VB12"));
        sensorList.add(new SpinnerBean(1,"VB31"));
        sensorAdapter = new MySpinnerAdapter(mContext,sensorList);
        myLayout.sensorTypeS.setAdapter(sensorAdapter);

        myLayout.installTypeS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    // The Bluetooth sensor wins when both are bound; with neither bound the choice
                    // is dropped. Any exception is printed and swallowed, so a failed write leaves
                    // the dialog open and the sensor unchanged.
                    if(BleUtils.nowBindBleSensor!=null){
                        // Stored modes are 1-based: position 0 becomes mode 1 and position 1
                        // becomes mode 2, which setSensor maps back when preselecting.
                        BleUtils.nowBindBleSensor.setInstallMode(i+1);
                    }else if(MineApplication.getWifiManage().nowBindWifiSensor != null){
                        MineApplication.getWifiManage().nowBindWifiSensor.setInstallMode(i+1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        myLayout.sensorTypeS.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                try{
                    if(BleUtils.nowBindBleSensor!=null){
                        // The type is stored by name, not index: picking position 2 in the
                        // three-entry list writes "VB13".
                        BleUtils.nowBindBleSensor.setSensorType(sensorList.get(i).getName());
                    }else if(MineApplication.getWifiManage().nowBindWifiSensor != null){
                        MineApplication.getWifiManage().nowBindWifiSensor.setSensorType(sensorList.get(i).getName());
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Rebuilds both lists from whichever sensor is bound, notifies the adapters, then selects the
     * sensor's own values. With no sensor bound the type list ends up empty and both selections
     * fall back to position 0.
     */
    public SensorInstallDialog setSensor(){
        installList.clear();
        installList.add(new SpinnerBean(0,StringUtils.getString(R.string.install_type_1)));
        installList.add(new SpinnerBean(1,StringUtils.getString(R.string.install_type_2)));
        installAdapter.notifyDataSetChanged();
        sensorList.clear();
        Integer installMode = null;
        String sensorType = null;
        if(BleUtils.nowBindBleSensor != null){
            installMode = BleUtils.nowBindBleSensor.getInstallMode();
            sensorType = BleUtils.nowBindBleSensor.getSensorType();
            // An expand type of "VB11" offers three interchangeable types. Any other Bluetooth
            // sensor offers only its own current type, and a Wi-Fi sensor only "VB31".
            if("VB11".equals(BleUtils.nowBindBleSensor.getExpandType())){
                sensorList.add(new SpinnerBean(0,"VB11"));
                sensorList.add(new SpinnerBean(1,"VB12"));
                sensorList.add(new SpinnerBean(2,"VB13"));
            }else {
                sensorList.add(new SpinnerBean(0,BleUtils.nowBindBleSensor.getSensorType()));
            }
        }else if(MineApplication.getWifiManage().nowBindWifiSensor!=null){
            installMode = MineApplication.getWifiManage().nowBindWifiSensor.getInstallMode();
            sensorType = MineApplication.getWifiManage().nowBindWifiSensor.getSensorType();
            sensorList.add(new SpinnerBean(0,"VB31"));
        }
        sensorAdapter.notifyDataSetChanged();
        // The spinners start on the sensor's own values (first entries when it has none), so
        // their selection callbacks write these back instead of overwriting them.
        myLayout.installTypeS.setSelection(installMode != null && installMode == 2 ? 1 : 0);
        // Finds the sensor's current type in the new list. It stays 0 when the type is null or
        // absent, e.g. type "VB13" in the VB11 list gives 2, while "VB31" there gives 0.
        int typeIndex = 0;
        for (int i = 0; i < sensorList.size(); i++) {
            if (sensorType != null && sensorType.equals(sensorList.get(i).getName())) {
                typeIndex = i;
                break;
            }
        }
        myLayout.sensorTypeS.setSelection(typeIndex);
        return this;
    }

    /**
     * Same effect as setBackCancelable; both call setCancelable.
     */
    public SensorInstallDialog setCancel(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    /**
     * A null text hides the button; any other text sets it and makes the button visible.
     */
    public SensorInstallDialog setLeftButton(CharSequence msg) {
        if (msg == null) {
            myLayout.leftB.setVisibility(View.GONE);
        } else {
            myLayout.leftB.setText(msg);
            myLayout.leftB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * The resource-id form always shows the button, unlike the CharSequence form.
     */
    public SensorInstallDialog setLeftButton(int strId) {
        myLayout.leftB.setText(strId);
        myLayout.leftB.setVisibility(View.VISIBLE);
        return this;
    }

    public SensorInstallDialog setLeftButtonColor(int color){
        myLayout.leftB.setTextColor(color);
        return this;
    }

    /**
     * Expects one of the View visibility constants such as View.GONE.
     */
    public SensorInstallDialog setLeftButtonVisibility(int visibility){
        myLayout.leftB.setVisibility(visibility);
        return this;
    }

    public SensorInstallDialog setRightButton(CharSequence msg) {
        if (msg == null) {
            myLayout.rightB.setVisibility(View.GONE);
        } else {
            myLayout.rightB.setText(msg);
            myLayout.rightB.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public SensorInstallDialog setRightButton(int strId) {
        myLayout.rightB.setText(strId);
        myLayout.rightB.setVisibility(View.VISIBLE);
        return this;
    }

    public SensorInstallDialog setRightButtonColor(int color){
        myLayout.rightB.setTextColor(color);
        return this;
    }

    public SensorInstallDialog setRightButtonVisibility(int visibility){
        myLayout.rightB.setVisibility(visibility);
        return this;
    }

    public SensorInstallDialog setWhat(int what) {
        this.what = what;
        return this;
    }

    public SensorInstallDialog setCanceledOutside(boolean cancel) {
        setCanceledOnTouchOutside(cancel);
        return this;
    }

    public SensorInstallDialog setBackCancelable(boolean cancel) {
        setCancelable(cancel);
        return this;
    }

    /**
     * Bottom gravity is tested before top, and either one stretches the root to the full screen
     * width. Any other gravity, such as center, resets the minimum width to 0 so the layout's own
     * width applies.
     */
    public void setGravity(int gravity) {
        getWindow().setGravity(gravity);
        if ((gravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
            DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(d);
            myLayout.rootLL.setMinimumWidth(d.widthPixels);
        } else if ((gravity & Gravity.TOP) == Gravity.TOP) {
            DisplayMetrics d = new DisplayMetrics(); // 获取屏幕宽、高用
            WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(d);
            myLayout.rootLL.setMinimumWidth(d.widthPixels);
        } else {
            myLayout.rootLL.setMinimumWidth(0);
        }
    }

    @Override
    public void onClick(View v) {
        // Routes by view id to the matching hook, passing the current what; ids matching none of
        // the three do nothing.
        int id = v.getId();
        if (id == R.id.leftB) {
            onClickLeft(what);
        } else if (id == R.id.middleB) {
            onClickMiddle(what);
        } else if (id == R.id.rightB) {
            onClickRight(what);
        }
    }

    /**
     * These hooks only forward to the callback and never dismiss, so closing the dialog is left to
     * the callback or the caller; subclasses may override them.
     */
    protected void onClickLeft(int what) {
        if (callback != null) {
            callback.clickLeft(what);
        }
    }

    protected void onClickMiddle(int what) {
        if (callback != null) {
            callback.clickMiddle(what);
        }
    }

    protected void onClickRight(int what) {
        if (callback != null) {
            callback.clickRight(what);
        }
    }

    /**
     * Unlike the other setters this one returns nothing, so it cannot be chained.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Receives the what code of the dialog that was clicked.
     */
    public interface Callback {
        public void clickLeft(int what);

        public void clickMiddle(int what);

        public void clickRight(int what);
    }
}
