/*
 * Passes one device of a task with a typed reason. The task id and equipId are read from
 * AppManager values that TaskListActivity set earlier. The unbind button sends the reason to
 * TaskPassVM, and the screen closes when TaskPassVM's LiveData emits.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskPassM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskpasslay;
import com.evvetra.dianjian.activity.viewmodel.TaskPassVM;
import com.ixmero.wskbase.AppManager;

public class TaskPassActivity extends JJBaseActivity {
    private MyLayout_activitytaskpasslay myLayout;

    private Long taskId;
    private Long equipId;

    private TaskPassVM taskPassVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskpass_lay);

        taskId=(Long) AppManager.getValue("taskID");
        // Set by TaskListActivity's clickParent before the pass was requested.
        equipId=(Long) AppManager.getValue("equipId");

        myLayout=new MyLayout_activitytaskpasslay(this);

        myLayout.backIV.setOnClickListener(v-> finish());

        myLayout.cancelB.setOnClickListener(v -> finish());

        // The reason text is read when the button is tapped and sent even if it is empty.
        myLayout.unbindB.setOnClickListener(v ->
                taskPassVM.taskPass(taskId,equipId,myLayout.reasonET.getText().toString())
        );

        //注册vm
        taskPassVM = getViewMode(TaskPassVM.class);
        //注册接收数据
        taskPassVM.getTaskPassLD().observe(this, new Observer<TaskPassM>() {
            @Override
            public void onChanged(TaskPassM s) {
                // Any emitted value closes the screen, and TaskListActivity then reloads its
                // devices in onResume.
                finish();
            }
        });
    }
}
