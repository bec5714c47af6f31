/*
 * Shows the inspection details of one task and one piece of equipment as a single-column list of
 * hint and text rows. The task id, equipment id and title come from AppManager values stored by
 * earlier screens. TaskInfoVM loads the rows and publishes them through LiveData, which refills
 * the adapter's list. The unbind button opens TaskCollectActivity, and the cancel button closes
 * the screen.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.SimpleInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskinfolay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemsimpleinfolay;
import com.evvetra.dianjian.activity.viewmodel.TaskInfoVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerSimpleAdapter;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity--任务巡更信息页面
 */
public class TaskInfoActivity extends JJBaseActivity {
    private MyLayout_activitytaskinfolay myLayout;
    private TaskInfoVM taskInfoVM;
    private RecyclerSimpleAdapter<SimpleInfoM> myAdapter;

    private Long taskId;
    private Long equipId;
    private List<SimpleInfoM> infoList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskinfo_lay);
        myLayout = new MyLayout_activitytaskinfolay(this);
        // The casts require these keys to hold Long values; TaskHomeActivity stores taskID from
        // getTaskId.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        String taskName = (String) AppManager.getValue("taskName");
        myLayout.titleTV.setText(taskName);
        myLayout.backIV.setOnClickListener(view -> finish());

        taskInfoVM = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(TaskInfoVM.class);
        taskInfoVM.getSimpleInfoLD().observe(this, new Observer<List<SimpleInfoM>>() {
            @Override
            public void onChanged(List<SimpleInfoM> simpleInfoMS) {
                // infoList is the instance passed to the adapter's constructor, so it is refilled
                // in place instead of being replaced.
                infoList.clear();
                infoList.addAll(simpleInfoMS);
                myAdapter.notifyDataSetChanged();
            }
        });

        myAdapter = new RecyclerSimpleAdapter<SimpleInfoM>(activity, infoList, R.layout.item_simpleinfo_lay) {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, SimpleInfoM simpleInfoM) {
                MyLayout_itemsimpleinfolay itemLayout = new MyLayout_itemsimpleinfolay(holder);
                itemLayout.hintTV.setText(simpleInfoM.getHint());
                itemLayout.textTV.setText(simpleInfoM.getText());
                // Each row sets its own text color, so a reused holder never keeps the previous
                // row's color.
                itemLayout.textTV.setTextColor(simpleInfoM.getTextColor());
            }
        };
        // A single span makes the staggered grid a plain vertical list.
        myLayout.infoRV.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL));
        myLayout.infoRV.setAdapter(myAdapter);

        myLayout.unbindB.setOnClickListener(view -> nextActivity(TaskCollectActivity.class));
        myLayout.cancelB.setOnClickListener(view -> finish());
        // The load is requested last, after myAdapter is assigned, because the observer above
        // calls myAdapter when the data arrives.
        taskInfoVM.getSimpleInfoList(taskId, equipId);
    }
}
