/*
 * Shows the recorded collections for one inspection point of a device. It reads task, device and
 * mapping ids from AppManager and asks TaskHistoryVM for the history once, in onCreate. Each row
 * shows the collection time. Tapping a row stores that record's id as collectId and opens
 * TaskFinishHistoryInfoActivity.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskHistoryM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskhistorylay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtaskhistorylay;
import com.evvetra.dianjian.activity.view.utils.RecyclerViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TaskHistoryVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

/**
 * 历史记录
 */
public class TaskFinishHistoryActivity extends JJBaseActivity {
    private RecyclerViewImpl<TaskHistoryM> recyclerViewImpl;
    private MyLayout_activitytaskhistorylay myLayout;
    private TaskHistoryVM taskHistoryVM;

    private Long taskId;
    private Long equipId;
    private Long mappingId;
    private String mappingName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskhistory_lay);
        myLayout = new MyLayout_activitytaskhistorylay(this);
        // These ids are put into AppManager by the device list screen before this activity opens.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        mappingId = (Long) AppManager.getValue("mappingId");
        mappingName = (String) AppManager.getValue("mappingName");

        myLayout.backIV.setOnClickListener(view -> finish());
        myLayout.titleTV.setText(mappingName);
        myLayout.rightLL.setVisibility(View.GONE);

        recyclerViewImpl = new RecyclerViewImpl<TaskHistoryM>(TaskFinishHistoryActivity.this,
                myLayout.mp3RV, 1, R.layout.item_taskhistory_lay,
                new RecyclerViewImpl.Callback<TaskHistoryM>() {
                    @Override
                    public void updateUI(RecyclerViewHolder holder, int position, TaskHistoryM o) {
                        MyLayout_itemtaskhistorylay layout_itemtaskhistorylay = new MyLayout_itemtaskhistorylay(holder);
                        layout_itemtaskhistorylay.timeTV.setText(o.getTime());
                        // The row's second label shows the "details" text for every entry.
                        layout_itemtaskhistorylay.deleteTV.setText(StringUtils.getString(R.string.details));
                        layout_itemtaskhistorylay.rootView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // TaskFinishHistoryInfoActivity reads collectId to load this
                                // record.
                                AppManager.putValue("collectId", o.getId());
                                nextActivity(TaskFinishHistoryInfoActivity.class);
                            }
                        });
                    }
                });

        taskHistoryVM = getViewMode(TaskHistoryVM.class);
        // Replaces the whole list each time the view model posts a new history.
        taskHistoryVM.getTaskHistoryLD().observe(TaskFinishHistoryActivity.this, list -> {
            recyclerViewImpl.refreshData(list);
        });
        // Loaded once per creation; returning from the details screen does not reload the list.
        taskHistoryVM.initHistory(taskId, equipId, mappingId);
    }
}
