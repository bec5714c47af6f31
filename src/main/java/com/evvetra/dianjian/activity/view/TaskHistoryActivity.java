/*
 * Lists the collection history for one task, equipment and mapping, using ids and a title taken
 * from AppManager. The view model's history LiveData fills the list, and initHistory starts the
 * load once the observer is attached. Each row shows its time. Its delete button asks for
 * confirmation before calling deleteHistory with the row id. Tapping the row stores that id as
 * "collectId" and opens TaskHistoryInfoActivity.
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
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class TaskHistoryActivity extends JJBaseActivity {
    private MyLayout_activitytaskhistorylay myLayout;
    private RecyclerViewImpl<TaskHistoryM> recyclerViewImpl;
    private TaskHistoryVM taskHistoryVM;
    /**
     * Held as boxed Long, so an absent AppManager value stays null here instead of failing on
     * unboxing, and goes to initHistory as-is.
     */
    private Long taskId, equipId, mappingId;
    private String mappingName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskhistory_lay);
        myLayout = new MyLayout_activitytaskhistorylay(this);
        // "taskID" is the key TaskFinishHomeActivity stores when a task row is tapped.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        mappingId = (Long) AppManager.getValue("mappingId");
        mappingName = (String) AppManager.getValue("mappingName");
        myLayout.backIV.setOnClickListener(v -> finish());
        myLayout.titleTV.setText(mappingName);
        myLayout.rightLL.setVisibility(View.GONE);

        recyclerViewImpl = new RecyclerViewImpl<>(this, myLayout.mp3RV, 1, R.layout.item_taskhistory_lay, new RecyclerViewImpl.Callback<TaskHistoryM>() {
            @Override
            public void updateUI(RecyclerViewHolder viewHolder, int position, TaskHistoryM data) {
                MyLayout_itemtaskhistorylay itemLayout = new MyLayout_itemtaskhistorylay(viewHolder);
                itemLayout.timeTV.setText(data.getTime());
                // The right button, labelled delete, removes the record through the view model;
                // the left button, labelled cancel, does nothing more. Both callbacks return true.
                itemLayout.deleteTV.setOnClickListener(v -> getAlarmHintDialog("是否确认删除该记录？", new AlarmSimpleCallBack() {
                    @Override
                    public boolean rightClick(int i) {
                        taskHistoryVM.deleteHistory(data.getId());
                        return true;
                    }

                    @Override
                    public boolean leftClick(int i) {
                        return true;
                    }
                }).setRightButton(StringUtils.getString(R.string.button_delete)).setLeftButton(StringUtils.getString(R.string.button_cancel)).show());

                itemLayout.rootView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // TaskHistoryInfoActivity reads this key in its onCreate, so it has to be
                        // set before the activity is started.
                        AppManager.putValue("collectId", data.getId());
                        nextActivity(TaskHistoryInfoActivity.class);
                    }
                });
            }
        });

        taskHistoryVM = getViewMode(TaskHistoryVM.class);
        // The observer is tied to this activity's lifecycle, so list updates arrive only while the
        // screen is active, including those after a delete.
        taskHistoryVM.getTaskHistoryLD().observe(this, historyList ->
                recyclerViewImpl.refreshData(historyList)
        );
        taskHistoryVM.initHistory(taskId, equipId, mappingId);
    }
}
