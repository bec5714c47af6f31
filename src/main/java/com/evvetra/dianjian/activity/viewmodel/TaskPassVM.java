/*
 * Records that a piece of equipment was passed, with a reason. An empty reason is rejected with a
 * toast. Otherwise EquipmentInfoHelper.pass runs on MyExecutorService, followed by a success toast
 * and an empty TaskPassM posted as the completion event for observers.
 */
package com.evvetra.dianjian.activity.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.MyExecutorService;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskPassM;
import com.evvetra.dianjian.greendao.EquipmentInfoHelper;

public class TaskPassVM extends BaseViewModel {

    private MutableLiveData<TaskPassM> taskPassLD = new MutableLiveData<>();

    public LiveData<TaskPassM> getTaskPassLD() {
        return taskPassLD;
    }

    public void taskPass(long taskId, Long equipId, String reason) {
        if (StringUtils.isEmpty(reason)) {
            toastLD.postValue(StringUtils.getString(R.string.task_pass_reason_toast));
            return;
        }
        MyExecutorService.INSTANCE.execute(new Runnable() {
            @Override
            public void run() {

                // Both posts follow pass() on the worker thread, so they are sent only after the
                // write returns.
                EquipmentInfoHelper.pass(equipId, reason);
                toastLD.postValue(StringUtils.getString(R.string.task_pass_success_toast));
                taskPassLD.postValue(new TaskPassM());
            }
        });
    }
}
