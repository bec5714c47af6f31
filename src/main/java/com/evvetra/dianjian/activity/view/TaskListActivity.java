/*
 * Shows one task's devices and their points in an expandable list, and sends taps to the pass,
 * info, trouble or data-collection screens. The task id and name come from AppManager values, and
 * TaskDeviceListVM delivers the device list through LiveData; onResume, pull-to-refresh and the
 * search box each ask it for a new list. A device flagged as needing order can only be handled
 * once the device above it is finished. A point on a device that needs a tag check first requires
 * a QR scan or NFC read, and onActivityResult compares the result with the expected code before
 * opening collection. Ids such as equipId and mappingId are written to AppManager before each next
 * screen opens, because those screens read them from there.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ExpandableListView;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.LogUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskDeviceM;
import com.evvetra.dianjian.activity.model.TaskPointM;
import com.evvetra.dianjian.activity.model.TaskTagCodeM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytasklistlay;
import com.evvetra.dianjian.activity.viewmodel.TaskDeviceListVM;
import com.evvetra.dianjian.adapter.MyBaseExpandableListAdapter;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.ZxingCodeActivity;

import java.util.ArrayList;
import java.util.List;

public class TaskListActivity extends JJBaseActivity {
    private MyLayout_activitytasklistlay myLayout;
    private MyBaseExpandableListAdapter myAdapter=null;

    private TaskDeviceListVM taskDeviceListVM;
    /**
     * Backing list handed to the adapter; the observer refills it in place so the adapter keeps
     * seeing the same list object.
     */
    private List<TaskDeviceM> taskDeviceList=new ArrayList<>();
    private Long taskId;
    private String taskName;

    /**
     * Expected tag for the pending scan or NFC read, set in clickChild before the reader starts
     * and compared in onActivityResult; its check time stays 0 until a matching code comes back.
     */
    private TaskTagCodeM taskTagCodeCheck;

    /**
     * Both NFC readers share tagRequestCode, so their results are handled the same way.
     */
    private int scanRequestCode=1002;
    private int tagRequestCode=1003;

    InputMethodManager inputMethodManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tasklist_lay);

        // The key is "taskID" with a capital ID, and the cast throws ClassCastException if a
        // non-Long was stored under it.
        taskId=(Long)AppManager.getValue("taskID");
        taskName=(String)AppManager.getValue("taskName");
        myLayout=new MyLayout_activitytasklistlay(this);

        myLayout.backIV.setOnClickListener(v-> finish());

        myLayout.titleTV.setText(taskName);

        inputMethodManager=(InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        //注册vm
        taskDeviceListVM = getViewMode(TaskDeviceListVM.class);
        //注册接收数据
        taskDeviceListVM.getTaskDeviceLD().observe(this, new Observer<List<TaskDeviceM>>() {
            @Override
            public void onChanged(List<TaskDeviceM> taskDeviceMList) {
                // The list is refilled before notifyDataSetChanged so the adapter redraws the new
                // contents rather than stale ones.
                taskDeviceList.clear();
                taskDeviceList.addAll(taskDeviceMList);
                myAdapter.notifyDataSetChanged();
                // This stops the spinner started by a pull-to-refresh and hides the keyboard,
                // since a search may have produced this update.
                myLayout.mySwipe.setRefreshing(false);
                inputMethodManager.hideSoftInputFromWindow(myLayout.searchET.getWindowToken(), 0);
            }
        });

        //EXListView adapter
        myAdapter = new MyBaseExpandableListAdapter(taskDeviceList,this);
        myLayout.taskELV.setAdapter(myAdapter);

        //设置子item点击监听
        myLayout.taskELV.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Unlike clickChild below, this path checks neither order nor tag code and stores
                // no mappingName.
                TaskDeviceM taskDeviceM=taskDeviceList.get(groupPosition);
                TaskPointM taskPointM=taskDeviceM.getPointList().get(childPosition);
                AppManager.putValue("equipId",taskDeviceM.getEquipId());
                AppManager.putValue("mappingId",taskPointM.getMappingId());
                nextActivity(TaskCollectActivity.class);
                // Returning true marks the child click as handled.
                return true;
            }
        });

        //下拉
        myLayout.mySwipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refetches the same task; the device observer stops the spinner when the list
                // arrives.
                taskDeviceListVM.getTaskDeviceList(taskId);
            }
        });

        // Any value emitted here opens the pass screen, which reads the equipId stored in
        // clickParent before pass was called.
        taskDeviceListVM.getPassLD().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer s) {
                nextActivity(TaskPassActivity.class);
            }
        });

        myAdapter.setCallBack(new MyBaseExpandableListAdapter.CallBack(){
            @Override
            public void clickParent(int clickType, TaskDeviceM taskDeviceM, int groupPosition) {
                // Stored before branching so every branch, including the pass screen that reads
                // equipId, sees this device.
                AppManager.putValue("equipId",taskDeviceM.getEquipId());
                // 0 requests a pass, 1 opens info and 2 opens trouble editing; any other value
                // only stores equipId.
                if (clickType==0){
                    // A device whose state is false cannot be passed, and its state hint is shown
                    // instead.
                    if (taskDeviceM.isState()==false){
                        showToast(taskDeviceM.getStateHint());
                        return;
                    }

                    // Group 0 has no predecessor; for any other ordered device only the group
                    // directly above is checked, so tapping group 3 looks at group 2 alone.
                    if (groupPosition!=0){
                        if (taskDeviceM.isNeedOrder()){
                            TaskDeviceM taskDeviceM2Check=taskDeviceList.get(groupPosition-1);
                            if (taskDeviceM2Check.isFinishState()==false){
                                showToast(getString(R.string.task_inorder_hint));
                                return;
                            }
                        }
                    }

                    taskDeviceListVM.pass(taskId,taskDeviceM.getEquipId());
                }else if (clickType==1){
                    nextActivity(TaskInfoActivity.class);

                }else if (clickType==2){
                    // Setting trouble_db to null keeps a value left by an earlier trouble edit
                    // from reaching this one.
                    AppManager.putValue("trouble_db",null);
                    AppManager.putValue("trouble_taskId",taskId);
                    AppManager.putValue("trouble_equipId",taskDeviceM.getEquipId());
                    nextActivity(TroubleEditActivity.class);

                }
            }

            @Override
            public void clickChild(int clickType, TaskDeviceM taskDeviceM, TaskPointM taskPointM, int groupPosition, int childPosition) {

                // Same order rule as in clickParent, applied before any tag check.
                if (groupPosition!=0){
                    if (taskDeviceM.isNeedOrder()){
                        TaskDeviceM taskDeviceM2Check=taskDeviceList.get(groupPosition-1);
                        if (taskDeviceM2Check.isFinishState()==false){
                            showToast(getString(R.string.task_inorder_hint));
                            return;
                        }
                    }
                }

                // Devices needing a tag check reach collection either through a recent matching
                // check or through a fresh scan or read.
                if (taskDeviceM.isNeedCheckCode()){
                    TaskTagCodeM taskTagCodeM=(TaskTagCodeM) AppManager.getValueT(TaskTagCodeM.class);
                    if (taskTagCodeM!=null){
                        // A cached check only counts for the same tag code, so a check made on
                        // another device falls through to a new read.
                        if (taskTagCodeM.getTagCode().equals(taskDeviceM.getTagCode())){
                            //如果1小时之内检查过，直接到下一级
                            if (System.currentTimeMillis()-taskTagCodeM.getCheckTime()<=3600000L){
                                //有的话直接到采集节点
                                AppManager.putValue("equipId",taskDeviceM.getEquipId());
                                AppManager.putValue("mappingId",taskPointM.getMappingId());
                                AppManager.putValue("mappingName",taskPointM.getName());
                                nextActivity(TaskCollectActivity.class);
                                return;
                            }

                        }
                    }

                    //需要检查标签码
                    taskTagCodeCheck =new TaskTagCodeM();
                    // Check time starts at 0 and is only stamped when the returned code matches.
                    taskTagCodeCheck.setTagCode(taskDeviceM.getTagCode());
                    taskTagCodeCheck.setCheckTime(0L);
                    // The ids are stored now because onActivityResult opens TaskCollectActivity
                    // without setting them again.
                    AppManager.putValue("equipId",taskDeviceM.getEquipId());
                    AppManager.putValue("mappingId",taskPointM.getMappingId());
                    AppManager.putValue("mappingName",taskPointM.getName());

                    LogUtils.e("aimCardCode",taskDeviceM.getTagCodeType(),taskDeviceM.getTagCode());
                    // Type 1 uses the barcode scanner and 2 uses MNFCReadActivity; any other value
                    // falls back to NFCReadActivity. Only the NFC readers are given aimCardName
                    // and aimCardCode.
                    if (taskDeviceM.getTagCodeType()==1){
                        Intent intent = new Intent(activity, ZxingCodeActivity.class);
                        activity.startActivityForResult(intent, scanRequestCode);

                    }else if (taskDeviceM.getTagCodeType()==2) {
                        AppManager.putValue("aimCardName",taskDeviceM.getName());
                        AppManager.putValue("aimCardCode",taskDeviceM.getTagCode());

                        Intent intent = new Intent(activity, MNFCReadActivity.class);
                        activity.startActivityForResult(intent, tagRequestCode);

                    }else {
                        AppManager.putValue("aimCardName",taskDeviceM.getName());
                        AppManager.putValue("aimCardCode",taskDeviceM.getTagCode());

                        Intent intent = new Intent(activity, NFCReadActivity.class);
                        activity.startActivityForResult(intent, tagRequestCode);
                    }
                    // Returning here means collection opens only from onActivityResult after a
                    // matching code.
                    return;
                }

                //有的话直接到采集节点
                AppManager.putValue("equipId",taskDeviceM.getEquipId());
                // No tag check is needed, so collection opens at once.
                AppManager.putValue("mappingId",taskPointM.getMappingId());
                AppManager.putValue("mappingName",taskPointM.getName());
                nextActivity(TaskCollectActivity.class);
            }

        });

        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("点击了rightLL");
                // Uploads the whole task, not a single device.
                taskDeviceListVM.upload(taskId);
            }
        });

        myLayout.searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit searches with the full current text, and the results come back through
                // the device-list observer.
                String key=myLayout.searchET.getText().toString();
                taskDeviceListVM.search(key);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume shows updated state after returning from the collection, pass
        // or trouble screens.
        taskDeviceListVM.getTaskDeviceList(taskId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The scan branch and the NFC branch apply the same steps.
        if (requestCode == scanRequestCode) {
            if (resultCode == RESULT_OK) {
                // This assumes data and its extras are present whenever the result is RESULT_OK.
                Bundle bundle = data.getExtras();
                String reuslt = bundle.getString("result");

                // An empty result shows a hint, while a non-empty code that does not match leaves
                // the list shown without any message.
                if (reuslt==null||reuslt.length()<1){
                    showToast(getString(R.string.task_no_code_hint));
                    return;
                }

                if (reuslt.equals(taskTagCodeCheck.getTagCode())){
                    taskTagCodeCheck.setCheckTime(System.currentTimeMillis());
                    // Stamping the match time and adding the object to AppManager records the
                    // check that the one-hour rule measures from.
                    AppManager.addValue(taskTagCodeCheck );

                    nextActivity(TaskCollectActivity.class);
                }

            }
        }else if (requestCode==tagRequestCode){
            // Both NFC readers land here, so their results go through the same comparison.
            if (resultCode == RESULT_OK) {
                Bundle bundle = data.getExtras();
                String reuslt = bundle.getString("result");

                if (reuslt==null||reuslt.length()<1){
                    showToast(getString(R.string.task_no_code_hint));
                    return;
                }

                if (reuslt.equals(taskTagCodeCheck.getTagCode())){
                    taskTagCodeCheck.setCheckTime(System.currentTimeMillis());
                    AppManager.addValue(taskTagCodeCheck );


                    nextActivity(TaskCollectActivity.class);
                }

            }

        }

    }

}
