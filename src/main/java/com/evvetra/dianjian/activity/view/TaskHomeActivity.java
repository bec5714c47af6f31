/*
 * Shows the task home screen: totals of current, finished and unfinished tasks at the top and a
 * swipe-to-refresh list of task briefs, each with a progress bar and an alarm switch. TaskHomeVM
 * supplies both the totals and the list through LiveData, and each list delivery first schedules
 * reminders and then rebinds the rows. A reminder has two parts that share one label: a calendar
 * event written on the calling thread, and a system alarm requested through an AlarmClock intent
 * on a background thread, one task per second. Toggling a row's switch stores the cancel flag
 * through TaskInfoHelper and then either schedules or dismisses that task's reminders. Tapping a
 * row stores the task id and name in AppManager and opens TaskListActivity.
 */
package com.evvetra.dianjian.activity.view;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.AlarmClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitydjtasklistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtaskbrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TaskHomeVM;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.utils.CalendarReminderUtils;
import com.evvetra.dianjian.utils.PermissionCheckUtil;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Activity--任务主页
 */
public class TaskHomeActivity extends JJBaseActivity {
    private MyLayout_activitydjtasklistlay myLayout;
    private SwipeViewImpl<TaskBriefM> swipeViewImpl;
    private TaskHomeVM taskHomeVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_djtasklist_lay);
        myLayout = new MyLayout_activitydjtasklistlay(this);

        myLayout.backIV.setOnClickListener(view -> finish());
        // The onRefresh callback calls taskHomeVM, which is only assigned further down in
        // onCreate. The first refresh is triggered from onResume, which runs after onCreate, so
        // the field is already set by then.
        swipeViewImpl = new SwipeViewImpl<>(this, myLayout.swipeL, 1, R.layout.item_taskbrief_lay,
                new SwipeViewImpl.Callback<TaskBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, TaskBriefM taskBriefM) {
                MyLayout_itemtaskbrieflay itemLayout = new MyLayout_itemtaskbrieflay(holder);
                itemLayout.typeHintTV.setText(taskBriefM.getName());
                itemLayout.startTV.setText(taskBriefM.getStartTime());
                itemLayout.endTV.setText(taskBriefM.getEndTime());
                itemLayout.percentTV.setText(taskBriefM.getFinishCount() + "");
                itemLayout.percent2TV.setText(taskBriefM.getTotal() + "");
                itemLayout.stateTV.setText(taskBriefM.getStateHint());
                itemLayout.stateTV.setTextColor(taskBriefM.getStateColor());
                // The progress bar is a weighted child. The container's weight sum is the task
                // total and the image's weight is the finished count, so 3 finished out of 10
                // fills 3/10 of the row width.
                LinearLayout.LayoutParams imgLP = (LinearLayout.LayoutParams) itemLayout.processIV.getLayoutParams();
                imgLP.weight = taskBriefM.getFinishCount();
                itemLayout.processLL.setWeightSum(taskBriefM.getTotal());
                itemLayout.processIV.setLayoutParams(imgLP);

                // The switch is shown only for tasks that take a clock. INVISIBLE hides it but
                // keeps its space in the row.
                if(taskBriefM.isClock()) {
                    itemLayout.clockS.setVisibility(View.VISIBLE);
                } else {
                    itemLayout.clockS.setVisibility(View.INVISIBLE);
                }
                // Holders are reused, so the previous row's listener is removed before the switch
                // shows this row's clock, then a new listener replaces it.
                itemLayout.clockS.setOnCheckedChangeListener(null);
                // The switch shows on only when a clock was set and the user has not cancelled it.
                itemLayout.clockS.setChecked(taskBriefM.isHasClock() && !taskBriefM.isCancelClock());
                itemLayout.clockS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        // The in-memory flags change together with the stored cancel flag, so the
                        // bound row and the skip checks in addClock(List) both see the new state.
                        if(isChecked) {    // 开启闹钟：添加闹钟(日程,系统闹钟)
                            taskBriefM.setCancelClock(false);
                            taskBriefM.setHasClock(true);
                            TaskInfoHelper.updateClockCancel(taskBriefM.getTaskId(), false);
                            addClock(taskBriefM);
                        } else {           // 清除闹钟：删除闹钟(日程,系统闹钟)
                            taskBriefM.setCancelClock(true);
                            taskBriefM.setHasClock(false);
                            TaskInfoHelper.updateClockCancel(taskBriefM.getTaskId(), true);
                            dismissAlarm(taskBriefM);
                        }
                    }
                });

                // These AppManager keys are read back by key on later screens, for example
                // TaskInfoActivity reads taskID and taskName, so the key strings must stay in
                // step.
                itemLayout.taskItemLL.setOnClickListener(view -> {
                    AppManager.putValue("taskID", taskBriefM.getTaskId());
                    AppManager.putValue("taskName", taskBriefM.getName());
                    nextActivity(TaskListActivity.class);
                });
            }

            @Override
            public void onRefresh() {
                taskHomeVM.initTaskStat();
            }
        });

        // The view model is created after swipeViewImpl because swipeViewImpl is passed in.
        taskHomeVM = getViewMode(TaskHomeVM.class, swipeViewImpl);
        taskHomeVM.getTaskStatLD().observe(this, m -> {
            myLayout.taskNowTV.setText(m.getTotal() + "");
            myLayout.taskFinishTV.setText(m.getFinishCount() + "");
            myLayout.taskUnfinishTV.setText(m.getUnFinishCount() + "");
        });
        taskHomeVM.getTaskListLD().observe(this, new Observer<List<TaskBriefM>>() {
            @Override
            public void onChanged(List<TaskBriefM> taskBriefMS) {
                // Reminders are scheduled before the rows are rebound. addClock(List) skips tasks
                // already flagged as set or cancelled.
                addClock(taskBriefMS);         // 添加/更新闹钟
                swipeViewImpl.refreshData(taskBriefMS);
            }
        });

        myLayout.rightLL.setOnClickListener(view -> taskHomeVM.upload());
    }

    /**
     * Time of the last refresh. Starting at zero means the first onResume always refreshes.
     */
    private long lastTime = 0;

    @Override
    protected void onResume() {
        super.onResume();

        long nowTime = System.currentTimeMillis();
        // For example, returning to the screen 4 s after a refresh does nothing, while returning
        // after 12 s refreshes again.
        if(nowTime - lastTime > 10 * 1000) {         // 距上次刷新超过10秒才刷新
            lastTime = System.currentTimeMillis();
            swipeViewImpl.toRefresh();
        }
    }

    /**
     * 设置闹钟(日程 + 系统闹钟)
     */
    private void addClock(List<TaskBriefM> taskBriefMS) {
        // Everything below runs in onSuccess, so nothing is scheduled unless the calendar read and
        // write permissions are granted.
        PermissionCheckUtil.checkPermission(activity, getString(R.string.dialog_hint_title), getString(R.string.clock_add_hint), new PermissionCheckUtil.OnPermissionListener() {
            @Override
            public void onSuccess() {
                for (TaskBriefM itemM : taskBriefMS) {
                    // A task is scheduled only if it takes a clock, is flagged neither set nor
                    // cancelled, and has a clock date. The background pass below repeats the same
                    // filters.
                    if(itemM.isHasClock() || itemM.isCancelClock()) {      // 已设置闹钟或已关闭
                        continue;
                    }
                    if(!itemM.isClock()) {        // 取消闹钟
                        continue;
                    }
                    if(itemM.getDateClock() == null) {    // 闹钟时间无效
                        continue;
                    }
                    Long taskId = itemM.getTaskId();
                    String taskName = itemM.getName();
                    boolean finished = itemM.isFinished();
                    Date dateClock = itemM.getDateClock();

                    // The label joins the name, a fixed hint and the id. Every builder of this
                    // label must keep the same format, because dismissAlarm rebuilds it to find
                    // both the calendar event and the alarm.
                    String clockName = taskName + " " + getString(R.string.clock_name_hint) + "(" + taskId + ")";
                    // The old event is deleted before the finished check. A finished task
                    // therefore loses its reminder, and an unfinished one gets it re-created
                    // rather than duplicated.
                    CalendarReminderUtils.deleteCalendarEvent(activity, clockName);   // 删除已有的同名日程事件

                    if(finished) {                       // 任务已完成
                        continue;
                    }

                    long clockTime = dateClock.getTime();
                    // A clock time already in the past gets no calendar event.
                    if(clockTime > System.currentTimeMillis()) {         // 尚未到期的定时任务
                        try {
                            CalendarReminderUtils.addCalendarEvent(activity, clockName, taskName, clockTime, 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The system alarms are requested on a separate thread, so the one-second pauses
                // between intents do not block the UI.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        for (TaskBriefM itemM : taskBriefMS) {
                            if(itemM.isHasClock() || itemM.isCancelClock()) {      // 已设置闹钟或已关闭
                                continue;
                            }
                            if(!itemM.isClock()) {        // 取消闹钟
                                continue;
                            }
                            if(itemM.getDateClock() == null) {    // 闹钟时间无效
                                continue;
                            }
                            Long taskId = itemM.getTaskId();
                            String taskName = itemM.getName();
                            boolean finished = itemM.isFinished();
                            Date dateClock = itemM.getDateClock();

                            String clockName = taskName + " " + getString(R.string.clock_name_hint)
                                    + "(" + taskId + ")";

                            if(finished) {                       // 任务已完成
                                continue;
                            }

                            try {
                                long clockTime = dateClock.getTime();
                                // clock() only raises alarms due within the next 24 hours, so
                                // tasks further out get just the calendar event.
                                TaskHomeActivity.this.clock(taskId, clockTime, clockName);
                                // 每次添加后间隔1秒
                                try {
                                    // The pause spaces out the alarm requests, so five qualifying
                                    // tasks take about five seconds to send.
                                    Thread.sleep(1000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }).start();
            }
        }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }

    /**
     * 设置单个任务的闹钟(日程 + 系统闹钟)
     */
    private void addClock(TaskBriefM taskBriefM) {
        // Unlike the list version, this one does not check hasClock or cancelClock. The switch
        // handler sets those flags just before calling it.
        PermissionCheckUtil.checkPermission(activity, getString(R.string.dialog_hint_title), getString(R.string.clock_add_hint), new PermissionCheckUtil.OnPermissionListener() {
            @Override
            public void onSuccess() {
                if(taskBriefM.isClock()) {
                    if(taskBriefM.getDateClock() != null) {
                        Long taskId = taskBriefM.getTaskId();
                        String taskName = taskBriefM.getName();
                        boolean finished = taskBriefM.isFinished();
                        Date dateClock = taskBriefM.getDateClock();

                        String clockName = taskName + " " + getString(R.string.clock_name_hint) + "(" + taskId + ")";
                        CalendarReminderUtils.deleteCalendarEvent(activity, clockName);   // 删除已有的同名日程事件
                        if (!finished) {
                            long clockTime = dateClock.getTime();
                            if (clockTime > System.currentTimeMillis()) {
                                try {
                                    CalendarReminderUtils.addCalendarEvent(activity, clockName, taskName, clockTime, 0);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // The background pass mirrors clock scheduling for the single task and returns
                // without a pause if the task is finished.
                new Thread(new Runnable() {

                    @Override
                    public void run() {
                        if(taskBriefM.isClock()) {
                            if(taskBriefM.getDateClock() != null) {
                                Long taskId = taskBriefM.getTaskId();
                                String taskName = taskBriefM.getName();
                                boolean finished = taskBriefM.isFinished();
                                Date dateClock = taskBriefM.getDateClock();

                                String clockName = taskName + " " + getString(R.string.clock_name_hint)
                                        + "(" + taskId + ")";

                                if(finished) {                       // 任务已完成
                                    return;
                                }

                                try {
                                    long clockTime = dateClock.getTime();
                                    TaskHomeActivity.this.clock(taskId, clockTime, clockName);
                                    // 添加后间隔1秒
                                    try {
                                        Thread.sleep(1000);
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }).start();
            }
        }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }


    // 通过Intent直接设置系统闹钟(开启预约任务)
    private boolean clock(long taskId, Long clockTime, String clockName) {
        // The stored clock flag is set first. It stays set even when a check below returns false
        // without raising an alarm.
        TaskInfoHelper.updateClock(taskId, true);
        if (clockTime < 1000) {
            clockTime = System.currentTimeMillis() + (5 * 60 * 1000);    // 时间无效
            return false;
        }
        // Only times between 1 second and 24 hours from now go through. A task due in 2 hours
        // passes, while one due in 25 hours, or one already past, returns false.
        if(clockTime - System.currentTimeMillis() > 24 * 60 * 60 * 1000) {  // 一天后的定时任务
            return false;
        }
        if(clockTime - System.currentTimeMillis() < 1000) {   // 已过期任务
            return false;
        }

        // The hour and minute come from the default time zone's calendar. EXTRA_SKIP_UI asks the
        // alarm app to set the alarm without showing its own screen.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(clockTime);
        Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
        intent.putExtra(AlarmClock.EXTRA_MESSAGE, clockName);
        intent.putExtra(AlarmClock.EXTRA_DAYS, calendar.get(Calendar.DAY_OF_WEEK));
        intent.putExtra(AlarmClock.EXTRA_HOUR, calendar.get(Calendar.HOUR_OF_DAY));
        intent.putExtra(AlarmClock.EXTRA_MINUTES, calendar.get(Calendar.MINUTE));
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        intent.putExtra(AlarmClock.EXTRA_VIBRATE, true);
        intent.putExtra(AlarmClock.EXTRA_SKIP_UI, true);
        intent.putExtra(AlarmClock.EXTRA_VIBRATE, true);

        // If no app handles the action, startActivity throws, and this is reported as false.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 取消闹钟(日程 + 系统闹钟)
     */
    public void dismissAlarm(TaskBriefM taskBriefM) {
        // Runs only once the calendar permissions are granted.
        PermissionCheckUtil.checkPermission(activity, getString(R.string.dialog_hint_title), getString(R.string.clock_manage_hint), new PermissionCheckUtil.OnPermissionListener() {
            @Override
            public void onSuccess() {
                Long taskId = taskBriefM.getTaskId();
                String taskName = taskBriefM.getName();

                // The label must match the one built in addClock exactly, or neither the calendar
                // event nor the alarm will be found.
                String clockName = taskName + " " + getString(R.string.clock_name_hint) + "(" + taskId + ")";
                CalendarReminderUtils.deleteCalendarEvent(activity, clockName);   // 删除闹钟事件
                // Clears the stored clock flag that clock() set.
                TaskInfoHelper.updateClock(taskId, false);

                // The alarm is found by label search, so only alarms whose message equals
                // clockName are dismissed.
                Intent intent = new Intent(AlarmClock.ACTION_DISMISS_ALARM);
                intent.putExtra(AlarmClock.EXTRA_ALARM_SEARCH_MODE, AlarmClock.ALARM_SEARCH_MODE_LABEL);
                intent.putExtra(AlarmClock.EXTRA_MESSAGE, clockName);
                try {
                    activity.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
    }
}
