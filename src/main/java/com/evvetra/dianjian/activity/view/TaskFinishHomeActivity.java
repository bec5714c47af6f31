/*
 * Shows the finished-task summaries for the task type stored in AppManager under "task_type" as a
 * pull-to-refresh list, and closes at once if no type is stored. A pull, and every return to the
 * screen, calls TaskFinishHomeVM.initTaskStat with that type. The view model's task-list LiveData
 * is observed and pushed into the list. Each row shows counts, times, state and a progress bar.
 * Tapping a row stores its task id and name before opening the next screen. Each change to the
 * search box is forwarded to the view model's search.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskfinishhomelay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtaskbrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TaskFinishHomeVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

/**
 * The type read in onCreate is used both for refreshing and for choosing which screen a row tap
 * opens.
 */
public class TaskFinishHomeActivity extends JJBaseActivity {
    private MyLayout_activitytaskfinishhomelay myLayout;
    private SwipeViewImpl<TaskBriefM> swipeViewImpl;
    private TaskFinishHomeVM taskHomeVM;
    private String taskType;
    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskfinishhome_lay);
        taskType = (String) AppManager.getValue("task_type");
        // Calling finish() inside onCreate takes the activity straight to onDestroy, so onResume
        // never runs with swipeViewImpl still null.
        if (taskType == null) {
            finish();
            return;
        }
        myLayout = new MyLayout_activitytaskfinishhomelay(this);
        myLayout.backIV.setOnClickListener(v -> finish());
        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        myLayout.rightLL.setVisibility(View.GONE);
        myLayout.topLL.setVisibility(View.GONE);
        // Single-column list built from item_taskbrief_lay; the callback binds each row and
        // handles pull-to-refresh.
        swipeViewImpl = new SwipeViewImpl<>(this, myLayout.swipeL, 1, R.layout.item_taskbrief_lay, new SwipeViewImpl.Callback<TaskBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder viewHolder, int position, TaskBriefM data) {
                MyLayout_itemtaskbrieflay itemLayout = new MyLayout_itemtaskbrieflay(viewHolder);
                itemLayout.typeHintTV.setText(data.getName());
                itemLayout.startTV.setText(data.getStartTime());
                itemLayout.endTV.setText(data.getEndTime());
                // Concatenating with an empty string turns the count into text, so setText shows
                // the number instead of taking it as a resource id.
                itemLayout.percentTV.setText(data.getFinishCount() + "");
                itemLayout.percent2TV.setText(data.getTotal() + "");

                itemLayout.stateTV.setText(data.getStateHint());
                itemLayout.stateTV.setTextColor(data.getStateColor());

                // The bar is drawn by weights: processIV gets finishCount and its container gets
                // total as weightSum. For example, 3 finished out of 10 gives processIV 3/10 of
                // the weighted width.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) itemLayout.processIV.getLayoutParams();
                layoutParams.weight = data.getFinishCount();
                itemLayout.processLL.setWeightSum(data.getTotal());
                itemLayout.processIV.setLayoutParams(layoutParams);
                // INVISIBLE rather than GONE keeps the clock's space, so rows with and without it
                // line up.
                if (data.isClock()) {
                    itemLayout.clockS.setVisibility(View.VISIBLE);
                } else {
                    itemLayout.clockS.setVisibility(View.INVISIBLE);
                }
                itemLayout.taskItemLL.setOnClickListener(v -> {
                    // These values are read back from AppManager by the opened screen, so they
                    // must be stored before it starts.
                    AppManager.putValue("taskID", data.getTaskId());
                    AppManager.putValue("taskName", data.getName());
                    // The "timeout" type goes to TaskListActivity; every other type goes to
                    // TaskFinishDeviceListActivity.
                    if ("timeout".equals(taskType)) {
                        nextActivity(TaskListActivity.class);
                    } else {
                        nextActivity(TaskFinishDeviceListActivity.class);
                    }
                });
            }

            @Override
            public void onRefresh() {
                taskHomeVM.initTaskStat(taskType);
            }
        });
        taskHomeVM = getViewMode(TaskFinishHomeVM.class, swipeViewImpl);
        taskHomeVM.getTaskListLD().observe(this, new Observer<List<TaskBriefM>>() {
            @Override
            public void onChanged(List<TaskBriefM> taskBriefMS) {
                swipeViewImpl.refreshData(taskBriefMS);
            }
        });
        // Only afterTextChanged acts, so every edit, each keystroke included, runs a new search
        // with the whole current text.
        myLayout.searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String key = myLayout.searchET.getText().toString();
                taskHomeVM.search(key);
            }
        });
    }

    /**
     * Refreshing here reloads the stats on first display and again after returning from a task
     * screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        swipeViewImpl.toRefresh();
    }
}
