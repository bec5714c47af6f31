/*
 * Lists the devices of a finished task as an expandable list, with each device's inspection points
 * as children. Data is loaded through TaskFinishDeviceListVM on every resume and on
 * pull-to-refresh, and the search box sends each edit to the view model's search. One list
 * instance, taskDeviceList, is shared with the adapter and refilled in place by the LiveData
 * observer. Clicks on devices or points store ids in AppManager and then open the matching detail
 * screen.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskDeviceM;
import com.evvetra.dianjian.activity.model.TaskPointM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytasklistlay;
import com.evvetra.dianjian.activity.viewmodel.TaskFinishDeviceListVM;
import com.evvetra.dianjian.adapter.MyBaseExpandableListAdapter;
import com.ixmero.wskbase.AppManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 巡检记录
 * 按设备点检结果与方式进行展示
 */
public class TaskFinishDeviceListActivity extends JJBaseActivity {
    private MyBaseExpandableListAdapter myAdapter = null;
    private MyLayout_activitytasklistlay myLayout;
    private TaskFinishDeviceListVM taskDeviceListVM;

    private Long taskId;
    private String taskName;

    /**
     * Handed to the adapter by reference, so it must be refilled in place and never replaced.
     */
    private List<TaskDeviceM> taskDeviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_lay);
        taskId = (Long) AppManager.getValue("taskID");
        taskName = (String) AppManager.getValue("taskName");

        myLayout = new MyLayout_activitytasklistlay(this);
        myLayout.backIV.setOnClickListener(view -> finish());
        myLayout.titleTV.setText(taskName);
        // Used after each data update to hide the keyboard opened by the search box.
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        taskDeviceListVM = getViewMode(TaskFinishDeviceListVM.class);
        taskDeviceListVM.getTaskDeviceLD().observe(this, new Observer<List<TaskDeviceM>>() {
            @Override
            public void onChanged(List<TaskDeviceM> taskDeviceMS) {
                // Clear and addAll keep the adapter's list reference valid before notifying it.
                taskDeviceList.clear();
                taskDeviceList.addAll(taskDeviceMS);
                myAdapter.notifyDataSetChanged();
                // Stops the pull-to-refresh spinner once results arrive.
                myLayout.mySwipe.setRefreshing(false);
                inputMethodManager.hideSoftInputFromWindow(myLayout.searchET.getWindowToken(), 0);
            }
        });

        // The observer above uses myAdapter, but LiveData delivers only after the activity starts,
        // so the adapter is set by then.
        myAdapter = new MyBaseExpandableListAdapter(taskDeviceList, this);
        myLayout.taskELV.setAdapter(myAdapter);
        myAdapter.setFinish(true);
        myLayout.mySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                taskDeviceListVM.getTaskDeviceList(taskId);
            }
        });
        myAdapter.setCallBack(new MyBaseExpandableListAdapter.CallBack() {
            @Override
            public void clickParent(int clickType, TaskDeviceM taskDeviceM, int groupPosition) {
                // equipId is stored for every click type, including type 0, which does nothing
                // else.
                AppManager.putValue("equipId", taskDeviceM.getEquipId());
                switch (clickType) {
                    case 0:
                        break;
                    case 1:// 基本信息
                        nextActivity(TaskInfoActivity.class);
                        break;
                    case 2:// 故障
                        // Clears trouble_db and passes the task and device ids to the trouble
                        // editor through AppManager.
                        AppManager.putValue("trouble_db", null);
                        AppManager.putValue("trouble_taskId", taskId);
                        AppManager.putValue("trouble_equipId", taskDeviceM.getEquipId());
                        nextActivity(TroubleEditActivity.class);
                        break;
                }
            }

            @Override
            public void clickChild(int clickType, TaskDeviceM taskDeviceM, TaskPointM taskPointM, int groupPosition, int childPosition) {
                // TaskFinishHistoryActivity reads these mapping values; the title there comes from
                // mappingName.
                AppManager.putValue("equipId", taskDeviceM.getEquipId());
                AppManager.putValue("mappingId", taskPointM.getMappingId());
                AppManager.putValue("mappingName", taskPointM.getName());
                nextActivity(TaskFinishHistoryActivity.class);
            }
        });

        myLayout.rightLL.setVisibility(View.GONE);
        myLayout.searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including when the text becomes empty.
                String search = myLayout.searchET.getText().toString();
                taskDeviceListVM.search(search);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume refreshes the list after returning from the detail screens.
        taskDeviceListVM.getTaskDeviceList(taskId);
    }

    InputMethodManager inputMethodManager;
}
