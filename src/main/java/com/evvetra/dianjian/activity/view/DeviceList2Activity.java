/*
 * Shows the locally known BLE sensors as a single-column list. Each row can connect or disconnect
 * its sensor, and connected VB24H sensors can open configuration. Data flows from BleSensorListVM:
 * a refresh of the swipe layout calls init on the view model, its sensor-list LiveData refills the
 * list the adapter shares, and updateUI binds each BleSensorInfoM to one row. A second LiveData
 * opens an install dialog. The overflow menu clears the application's ID-to-MAC map, or writes
 * that map or the JJDJLog lines to a text file on a background executor and passes the file to
 * shareFile.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.StringUtils;
import com.clj.fastble.utils.JJDJLog;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.BleSensorInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitydevicelistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemblesensorlay2;
import com.evvetra.dianjian.activity.viewmodel.BleSensorListVM;
import com.evvetra.dianjian.dialog.SensorInstallDialog;
import com.evvetra.dianjian.utils.SensorIconUtils;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerSimpleLoadMoreAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;
import com.zaaach.toprightmenu.MenuItem;
import com.zaaach.toprightmenu.TopRightMenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceList2Activity extends JJBaseActivity {


    private MyLayout_activitydevicelistlay myLayout;

    private BleSensorListVM bleSensorListVM;

    /**
     * Built on the first tap of the more-actions icon and reused afterwards; see itemMenu.
     */
    private TopRightMenu itemMenu;

    private RecyclerSimpleLoadMoreAdapter<BleSensorInfoM> recylerAdapter;
    /**
     * Backing list shared with recylerAdapter, which keeps this same reference, so after the
     * adapter is built it must be changed in place and never reassigned.
     */
    private List<BleSensorInfoM> bleSensorList;

    /**
     * Created on first use by getSensorInstallDialog, so its callback is registered only once.
     */
    private SensorInstallDialog sensorInstallDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_devicelist_lay);
        this.myLayout = new MyLayout_activitydevicelistlay(this);
        myLayout.backIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        bleSensorListVM = getViewMode(BleSensorListVM.class);
        bleSensorListVM.getBleSensorListLD().observe(this, new Observer<List<BleSensorInfoM>>() {
            @Override
            public void onChanged(List<BleSensorInfoM> bleSensorInfoMS) {
                // The list is cleared and refilled rather than replaced because the adapter reads
                // from bleSensorList; the new size is then passed to loadOrRefreshFinish so the
                // swipe layout can end the refresh for that row count.
                bleSensorList.clear();
                bleSensorList.addAll(bleSensorInfoMS);

                recylerAdapter.notifyDataSetChanged();
                myLayout.swipeL.loadOrRefreshFinish(bleSensorList.size());
            }
        });
        bleSensorListVM.getSensorTypeLD().observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The emitted type string is not used; any new value opens the same install
                // dialog.
                getSensorInstallDialog().setSensor().show();
            }
        });
        // A staggered grid with span count 1 and vertical orientation lays the rows out as a plain
        // vertical list.
        myLayout.swipeL.setRecyclerViewLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        bleSensorList = new ArrayList<>();
        recylerAdapter = new RecyclerSimpleLoadMoreAdapter<BleSensorInfoM>(activity, bleSensorList, R.layout.item_blesensor_lay2) {
            @Override
            public void updateUI(RecyclerViewHolder holder, final int position, final BleSensorInfoM bleSensor) {
                MyLayout_itemblesensorlay2 layout = new MyLayout_itemblesensorlay2(holder);
                layout.iconIV.setImageResource(SensorIconUtils.getIcon(bleSensor.getType()));
                // Only VB24H sensors get the config icon; for them the fourth reading shows getzR
                // under the z_hint_2_2 label, while every other type shows getzF under z_hint_2.
                layout.configIV.setVisibility("VB24H".equals(bleSensor.getType()) ? View.VISIBLE : View.GONE);
                layout.nameTV.setText(bleSensor.getName());
                layout.batteryTV.setText(bleSensor.getBatteryHint());
                layout.batteryIV.setImageResource(bleSensor.getBatteryIcon());
                layout.temTV.setText(bleSensor.getTemHint());
                layout.temIV.setImageResource(bleSensor.getTemIcon());

                layout.macTV.setText(bleSensor.getMac());
                layout.idTV.setText(bleSensor.getId());
                layout.vZTV.setText(bleSensor.getzV());
                layout.zFHintTV.setText("VB24H".equals(bleSensor.getType()) ? R.string.z_hint_2_2 : R.string.z_hint_2);
                layout.fZTV.setText("VB24H".equals(bleSensor.getType()) ? bleSensor.getzR() : bleSensor.getzF());
                layout.sZTV.setText(bleSensor.getzS());
                layout.aZTV.setText(bleSensor.getzA());
                layout.timeTV.setText(bleSensor.getUpdateTime());

                layout.connB.setText(bleSensor.getStateHint());
                // getStateColor yields a color resource id, so it is resolved through getResources
                // before being applied.
                layout.connB.setTextColor(getResources().getColor(bleSensor.getStateColor()));
                layout.connB.setBackgroundResource(bleSensor.getStateBG());
                layout.connB.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The wait dialog goes up before the view model call. If
                        // changeConnectState throws, the message is toasted, the dialog is
                        // dismissed here, and a refresh reloads the list so the row shows the
                        // current state again.
                        showWaitDialog(getString(R.string.loading_tip));
                        try {
                            bleSensorListVM.changeConnectState(bleSensor.getMac(), bleSensor.isWifi());
                        } catch (Exception e) {
                            showToast(e.getMessage());
                            dismissWaitDialog();
                            myLayout.swipeL.onRefresh();
                        }
                    }
                });
                layout.configIV.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The blue round background serves as the connected marker. Only when the
                        // row's state background is that drawable is the MAC stored under
                        // blesensor_mac in AppManager and SensorConfigActivity opened; otherwise a
                        // toast asks the user to connect first.
                        if (R.drawable.button_round_blue_bg == bleSensor.getStateBG()) {
                            AppManager.putValue("blesensor_mac", bleSensor.getMac());
                            nextActivity(SensorConfigActivity.class);
                        } else {
                            showToast("请先连接设备！");
                        }
                    }
                });
            }
        };
        myLayout.swipeL.setRecyclerViewAdapter(recylerAdapter);
        // Paging is off and onLoading returns false, so the whole list comes from one view model
        // load and only a refresh calls init.
        myLayout.swipeL.setLoadEnable(false);
        myLayout.swipeL.setEmptyString(getString(R.string.local_sensor_list_null_hint),"  ");
        myLayout.swipeL.setEmptyButtonVisibility(View.GONE);
        myLayout.swipeL.setEmptyOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        myLayout.swipeL.setOnLoadListener(new SwipeLoadMoreLayout.OnLoadListener() {
            @Override
            public boolean onLoading() {
                return false;
            }

            @Override
            public void onRefresh() {
                bleSensorListVM.init();
            }
        });

        myLayout.moreActionIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemMenu(v);
            }
        });
    }

    /**
     * Builds the three-entry menu on the first call and shows it under the anchor view. The
     * entries' order fixes the positions that onMenuItemClick switches on: 0 delete, 1 share
     * sensor list, 2 DEBUG log export. The click listener is set again on each call, replacing the
     * previous one.
     */
    private TopRightMenu itemMenu(View itemView) {
        if (null == itemMenu) {
            itemMenu = new TopRightMenu(activity);
            List<MenuItem> menuItems = new ArrayList<>();
            menuItems.add(new MenuItem(R.drawable.ble_icon, StringUtils.getString(R.string.button_delete)));
            menuItems.add(new MenuItem(R.drawable.ble_icon, StringUtils.getString(R.string.file_share_2)));
            menuItems.add(new MenuItem(R.drawable.ble_icon, "DEBUG"));
            itemMenu.setHeight(400)
                    .setWidth(260)
                    .showIcon(false)
                    .dimBackground(true)
                    .needAnimationStyle(true)
                    .addMenuList(menuItems);
        }
        // The x offset of anchor width minus 265 shifts the 260-wide menu to the left; for
        // example, a 48-pixel-wide icon gives an offset of -217.
        itemMenu.setOnMenuItemClickListener(new TopRightMenu.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(int position) {
                switch (position) {
                    case 0:
                        // Clears the application's ID-to-MAC map; the success toast follows
                        // without checking any result.
                        MineApplication.clearIdAndMacMap();
                        showToast(StringUtils.getString(R.string.success_delete_tip));
                        break;
                    case 1:
                        exportTxt();
                        break;
                    case 2:
                        exportLogTxt();
                        break;
                }

            }
        }).showAsDropDown(itemView, itemView.getWidth() - 265, 0);
        return itemMenu;
    }

    /**
     * Writes sensor.txt under files/jjdj in app-private storage off the main thread. The file
     * holds a tab-separated header line, then one MAC and ID line per map entry; an entry "mac"
     * mapped to 7 becomes "mac\t\t7\t\t", and an empty map yields only the header.
     */
    public void exportTxt() {
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String path = getFilesDir().getPath() + File.separator + "jjdj" + File.separator + "sensor.txt";

                StringBuilder sb = new StringBuilder();
                sb.append("MAC地址\t\tID\t\t").append("\n");
                Map<String, Integer> sensors = MineApplication.getIdAndMacMap();
                for (String mac : sensors.keySet()) {
                    sb.append(mac).append("\t\t").append(sensors.get(mac)).append("\t\t").append("\n");
                }

                FileIOUtils.writeFileFromString(path, sb.toString());

                shareFile(path);
            }
        });
    }

    /**
     * Has JJDJLog fill a fresh list through initList, then writes one log entry per line to
     * debug.txt beside sensor.txt before sharing it.
     */
    public void exportLogTxt() {

        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {
                String path = getFilesDir().getPath() + File.separator + "jjdj" + File.separator + "debug.txt";

                StringBuilder sb = new StringBuilder();

                List<String> temp = new ArrayList<>();
                JJDJLog.INSTANCE.initList(temp);
                for(String log : temp){
                    sb.append(log).append("\n");
                }
                FileIOUtils.writeFileFromString(path, sb.toString());

                shareFile(path);
            }
        });
    }

    /**
     * Is called from the executor thread, so the file check, FileProvider URI and chooser are
     * posted to the UI thread with runOnUiThread. A file that does not exist, for instance because
     * the write did not create it, produces the share-failure toast instead.
     */
    public void shareFile(String path) {

        final File file = new File(path);


        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (null != file && file.exists()) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    // The URI comes from the FileProvider authority held by AppManager, so the
                    // receiving app reads the private file through a content URI with a read
                    // grant.
                    Uri uri = FileProvider.getUriForFile(activity, AppManager.getFileProviderPath(), file);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    intent.setType("text/plain");

                    // setFlags replaces every flag set so far, including the read grant added
                    // above, so the grant is added again on the next line while NEW_TASK stays
                    // set.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    activity.startActivity(Intent.createChooser(intent, StringUtils.getString(R.string.file_share)));
                } else {
                    showToast(StringUtils.getString(R.string.file_share_fail));
                }
            }
        });
    }


    /**
     * Callbacks: the left button only dismisses, the right button dismisses and finishes this
     * activity, and the middle button does nothing.
     */
    private SensorInstallDialog getSensorInstallDialog() {
        if (null == sensorInstallDialog) {
            sensorInstallDialog = new SensorInstallDialog(this);
            sensorInstallDialog.setCallback(new SensorInstallDialog.Callback() {
                @Override
                public void clickLeft(int pos) {
                    sensorInstallDialog.dismiss();
                }

                @Override
                public void clickRight(int pos) {
                    sensorInstallDialog.dismiss();
                    finish();
                }

                @Override
                public void clickMiddle(int pos) {

                }
            });
        }
        return sensorInstallDialog;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the layout's refresh on each resume, including the first one after onCreate; no
        // other place in this class starts the initial list load.
        myLayout.swipeL.onRefresh();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
