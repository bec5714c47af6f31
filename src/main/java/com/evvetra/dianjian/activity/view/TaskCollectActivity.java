/*
 * The screen for one collection run of a task, driven by TaskCollectVM. It reads the task,
 * equipment and mapping ids from AppManager, registers observers, then calls init. The state
 * LiveData sets the start button text and caches the state in a field. The start button, remark
 * button and back handling all branch on that cached state. startCollect prefers a bound BLE
 * sensor and falls back to a bound Wi-Fi sensor; with neither, it opens the device list. A pager
 * shows the value and wave fragments, and a lazily built log dialog shows and clears JJDJLog
 * output.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskcollectlay;
import com.evvetra.dianjian.activity.viewmodel.TaskCollectVM;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.dialog.LogDialog;
import com.evvetra.dianjian.model.BleSensor;
import com.evvetra.dianjian.model.WifiSensor;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;

public class TaskCollectActivity extends JJBaseActivity {
    private MyLayout_activitytaskcollectlay myLayout;
    private BaseFragment[] fragmentArr;
    private MyPagerAdapter myPagerAdapter;
    private TaskCollectVM taskCollectVM;
    /**
     * This field and the two below are read from AppManager and cast to Long. A stored value of
     * another type throws ClassCastException; a missing one stays null.
     */
    private Long taskId;
    private Long equipId;

    private Long mappingId;
    /**
     * Mirrors the last state from the view model. startCollect also sets it to 0 straight away, so
     * repeat taps are blocked before the view model reports.
     */
    private Integer state;
    /**
     * Id of the latest collection, delivered by getCollectLD. The remark button needs it to be
     * non-null.
     */
    private Long collectId = null;//用于添加备注
    private LogDialog logDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcollect_lay);
        myLayout = new MyLayout_activitytaskcollectlay(this);
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        mappingId = (Long) AppManager.getValue("mappingId");

        //返回键
        myLayout.backIV.setOnClickListener(v -> onBackPressed());
        taskCollectVM = getViewMode(TaskCollectVM.class);
        // The field is updated first, so click handlers see the new state. Null shows an error and
        // the retry text. -2 ends the screen, and 3 shows a timeout with the retry text. Values
        // with no case leave the button unchanged.
        taskCollectVM.getStateLD().observe(this, state -> {
            this.state = state;
            if (state == null) {
                showToast("error!");
                myLayout.startTV.setText(StringUtils.getString(R.string.task_collect_button_re));
            } else {
                switch (state) {
                    case 0:
                        myLayout.startTV.setText(StringUtils.getString(R.string.task_collect_button_prep));
                        break;
                    case 1:
                        myLayout.startTV.setText(StringUtils.getString(R.string.task_collect_button_ing));
                        break;
                    case 2:
                        myLayout.startTV.setText(StringUtils.getString(R.string.task_collect_button_finish));
                        break;
                    case -1:
                        myLayout.startTV.setText(StringUtils.getString(R.string.task_collect_button_start));
                        break;
                    case -2:
                        showToast(StringUtils.getString(R.string.task_collect_toast_end));
                        finish();
                        break;
                    case 3:
                        showToast(StringUtils.getString(R.string.task_collect_toast_timeout));
                        myLayout.startTV.setText(StringUtils.getString(R.string.task_collect_button_re));
                        break;
                }
            }

        });
        // Only a value of 1 closes the screen. Null and other values are ignored.
        taskCollectVM.getEndLD().observe(this, integer -> {
            if (integer != null && integer == 1) {
                finish();
            }
        });
        taskCollectVM.getCollectLD().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long id) {
                collectId = id;
            }
        });
        // Offers to discard the old collection identified by id. Confirming removes it and then
        // starts a new collection. Cancel only closes the dialog.
        taskCollectVM.getLongAgoCollectLD().observe(this, new Observer<Long>() {
            @Override
            public void onChanged(Long id) {
                getAlarmHintDialog(StringUtils.getString(R.string.task_collect_dialog_limit), new AlarmSimpleCallBack() {
                    @Override
                    public boolean rightClick(int rightButtonID) {
                        taskCollectVM.removeLongAgoCollect(id);
                        startCollect();
                        return true;
                    }

                    @Override
                    public boolean leftClick(int leftButtonID) {
                        return true;
                    }
                }).setRightButton(StringUtils.getString(R.string.task_collect_dialog_limit_sure))
                        .setLeftButton(StringUtils.getString(R.string.button_cancel)).show();
            }
        });


        // Titles and fragments are given in the same order, so the value tab maps to
        // TaskCollectValueFragment and the wave tab to TaskCollectWaveFragment. fragmentArr is
        // assigned inline.
        myPagerAdapter = new MyPagerAdapter(activity
                , new String[]{StringUtils.getString(R.string.top_value_hint), StringUtils.getString(R.string.top_wave_hint)},
                fragmentArr = new BaseFragment[]{new TaskCollectValueFragment(), new TaskCollectWaveFragment()});
        myLayout.viewPager.setAdapter(myPagerAdapter);
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs.
        myLayout.viewPager.setOffscreenPageLimit(2);
        myLayout.tabLayout.setupWithViewPager(myLayout.viewPager);
        myLayout.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int index) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        myLayout.viewPager.setCurrentItem(0);

        myLayout.remarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order. No collection at all gives one toast; a collection that
                // exists but is not yet in state 2 gives another.
                if (collectId == null) {
                    showToast(StringUtils.getString(R.string.task_collect_toast_null));
                } else if (state == null || state != 2) {
                    showToast(StringUtils.getString(R.string.task_collect_toast_ing));
                } else {
                    AppManager.putValue("collectId", collectId);
                    nextActivity(CollectRemarkActivity.class);
                }
            }
        });


        myLayout.historyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivity(TaskHistoryActivity.class);


            }
        });
        myLayout.startTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // State 2 finishes the screen, and 0 or 1 is refused while a run is active. Null,
                // -1, 3 or any other value falls through and starts a collection.
                if (state != null) {
                    if (state == 2) {
                        showToast(StringUtils.getString(R.string.task_collect_toast_finish));
                        finish();
                        return;
                    } else if (state == 0 || state == 1) {
                        showToast(StringUtils.getString(R.string.task_collect_toast_click_ing));
                        return;
                    }
                }
                startCollect();

            }
        });

        // Called after every observer is registered. Any of the three ids may be null if nothing
        // was stored under its key.
        taskCollectVM.init(taskId, equipId, mappingId);

        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built once and reused, anchored below the tapped view with no
                // offset.
                getLogDialog().showAsDropDown(v, 0, 0);
            }
        });
    }


    /**
     * A sensor is used only if its getState() is 2. BLE is tried first and passes its MAC with
     * false; Wi-Fi passes its id with true. Setting state to 0 makes the start button refuse taps
     * until the view model reports.
     */
    private void startCollect() {
        BleSensor bleSensor = BleUtils.nowBindBleSensor;
        if (bleSensor != null && bleSensor.getState() == 2) {
            state = 0;
            taskCollectVM.startCollect(bleSensor.getMac(), bleSensor.getInstallMode(), bleSensor.getSensorId(),
                    bleSensor.getSensorType(), false);
        } else {
            WifiSensor wifiSensor = MineApplication.getWifiManage().nowBindWifiSensor;
            if (wifiSensor != null && wifiSensor.getState() == 2) {
                state = 0;
                taskCollectVM.startCollect(wifiSensor.getId(), wifiSensor.getInstallMode(), wifiSensor.getSensorId(),
                        wifiSensor.getSensorType(), true);
            } else {
                nextActivity(DeviceList2Activity.class);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onBack() {
        // While state is 0 or 1, leaving needs confirmation. Confirming ends the collection and
        // finishes, and false is returned instead of the base result. Other states use the base
        // onBack.
        if (state != null && (state == 1 || state == 0)) {
            getAlarmHintDialog(StringUtils.getString(R.string.task_collect_dialog_leave), new AlarmSimpleCallBack() {
                @Override
                public boolean leftClick(int leftButtonID) {
                    return super.leftClick(leftButtonID);
                }

                @Override
                public boolean rightClick(int rightButtonID) {
                    taskCollectVM.endCollect();
                    finish();
                    return true;
                }
            }).setLeftButton(StringUtils.getString(R.string.task_collect_dialog_leave_cancel))
                    .setRightButton(StringUtils.getString(R.string.task_collect_dialog_leave_sure))
                    .show();
            return false;
        } else {
            return super.onBack();
        }
    }


    /**
     * The reset callback clears the JJDJLog view log and redraws the dialog. Sure closes it, and
     * dismiss does nothing.
     */
    private LogDialog getLogDialog() {
        if (logDialog == null) {
            logDialog = new LogDialog(activity, StringUtils.getString(R.string.log));
            logDialog.setCallback(new LogDialog.Callback() {
                @Override
                public void reset() {
                    JJDJLog.INSTANCE.logViewClear();
                    logDialog.refreshData();
                }

                @Override
                public void sure() {
                    logDialog.dismiss();
                }

                @Override
                public void dismiss() {

                }
            });
        }
        return logDialog;
    }

}
