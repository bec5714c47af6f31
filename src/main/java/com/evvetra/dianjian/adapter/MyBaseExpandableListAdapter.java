/*
 * Backs a two-level expandable list in which each group is a TaskDeviceM and its children are that
 * device's TaskPointM entries. Both levels are read straight from the gData list given to the
 * constructor. Group rows show device fields, progress as finished/total and a coloured state
 * hint. Child rows show a point name with alarm and done markers. Clicks go to the registered
 * CallBack together with a type code and the row positions; if no callback is set, clicks do
 * nothing.
 */
package com.evvetra.dianjian.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TaskDeviceM;
import com.evvetra.dianjian.activity.model.TaskPointM;
import com.evvetra.dianjian.adapter.layout.MyLayout_itemcheckdevicegrouplay;

import java.util.List;

/**
 * description: 任务中的一级二级列表适配器
 */

public class MyBaseExpandableListAdapter extends BaseExpandableListAdapter {


    private JJBaseActivity activity;
    /**
     * Holds the caller's list, not a copy, and every count and lookup reads it on each call. Each
     * device's point list must be non-null, because getChildrenCount calls size on it.
     */
    private List<TaskDeviceM> gData;

    /**
     * When true, group rows hide the check button and the trouble-list button.
     */
    private boolean isFinish =false;//是否完成

    public void setFinish(boolean finish) {
        isFinish = finish;
    }

    public MyBaseExpandableListAdapter(List<TaskDeviceM> gData,JJBaseActivity activity) {
        this.gData = gData;
        this.activity = activity;
    }

    @Override
    public int getGroupCount() {
        return gData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return gData.get(i).getPointList().size();
    }

    @Override
    public TaskDeviceM getGroup(int i) {
        return gData.get(i);
    }

    @Override
    public TaskPointM getChild(int i, int i1) {
        return gData.get(i).getPointList().get(i1);
    }

    /**
     * IDs are just positions, and hasStableIds returns false, so rows are not tracked by ID across
     * data changes.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean b, View view, ViewGroup viewGroup) {
        final MyLayout_itemcheckdevicegrouplay myLayout_itemcheckdevicegrouplay;
        // Inflates the layout only for a new row view and keeps the holder in its tag, so recycled
        // views skip the view lookups.
        if(view==null){
            view = LayoutInflater.from(activity).inflate(R.layout.item_checkdevice_grouplay,viewGroup,false);
            myLayout_itemcheckdevicegrouplay = new MyLayout_itemcheckdevicegrouplay(view);
            view.setTag(myLayout_itemcheckdevicegrouplay);

        }else{
            myLayout_itemcheckdevicegrouplay = (MyLayout_itemcheckdevicegrouplay) view.getTag();
        }
        final TaskDeviceM deviceM = gData.get(groupPosition);


        myLayout_itemcheckdevicegrouplay.numTV.setText(deviceM.getIndex()+"");
        myLayout_itemcheckdevicegrouplay.equipTV.setText(deviceM.getDeviceCode()!=null?deviceM.getDeviceCode():"");
        myLayout_itemcheckdevicegrouplay.equipnameTV.setText(deviceM.getName());
        myLayout_itemcheckdevicegrouplay.typeTV.setText(deviceM.getDeviceType());
        myLayout_itemcheckdevicegrouplay.collectTV.setText(deviceM.getCollectMode());
        myLayout_itemcheckdevicegrouplay.equiptypeTV.setText(deviceM.getArea());
        // Shows progress as finished over total, e.g. 3 done of 5 points gives "3/5".
        myLayout_itemcheckdevicegrouplay.donenumTV.setText(deviceM.getFinishNum()+"/"+deviceM.getTotal());


        myLayout_itemcheckdevicegrouplay.state_HintTV.setText(deviceM.getStateHint());
        myLayout_itemcheckdevicegrouplay.state_HintTV.setTextColor(deviceM.getStateColor());

        // b is the expanded flag. The arrow turns 90 degrees while the group is open and back to 0
        // when it is closed.
        if(b){
            myLayout_itemcheckdevicegrouplay.task_IV.setRotation(90);
        }
        else{
            myLayout_itemcheckdevicegrouplay.task_IV.setRotation(0);
        }
        if(isFinish){
            myLayout_itemcheckdevicegrouplay.checkIV.setVisibility(View.GONE);
            myLayout_itemcheckdevicegrouplay.troublelistIV.setVisibility(View.GONE);
        }

        // Listeners are set again on every bind, so a recycled view reports the device and
        // position it now shows. Click type 0 is the check button, 1 is the task state icon and 2
        // is the trouble list.
        myLayout_itemcheckdevicegrouplay.checkIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.clickParent(0,deviceM,groupPosition);
                }
            }
        });
        myLayout_itemcheckdevicegrouplay.taskStateIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.clickParent(1,deviceM,groupPosition);
                }
            }
        });
        myLayout_itemcheckdevicegrouplay.troublelistIV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.clickParent(2,deviceM,groupPosition);
                }
            }
        });
        // This runs after the isFinish block, so the global viewShowM flag alone decides the
        // trouble-list button's visibility on each bind.
        myLayout_itemcheckdevicegrouplay.troublelistIV.setVisibility(MineApplication.viewShowM.isToTroubleShow()?View.VISIBLE:View.GONE);

        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean b, View view, ViewGroup viewGroup) {
        final ViewHolderItem holder;
        if (view == null) {
            view = LayoutInflater.from(activity).inflate(R.layout.item_checkpoint_childlay, viewGroup,false);
            holder = new ViewHolderItem();
            holder.iv_right = (ImageView) view.findViewById(R.id.rightIV);
            holder.iv_alarm = (ImageView) view.findViewById(R.id.alarmIV);
            holder.tv_name = (TextView) view.findViewById(R.id.deviceNameTV);
            holder.itemCL = (ConstraintLayout) view.findViewById(R.id.itemCL);
            view.setTag(holder);
        } else {
            holder = (ViewHolderItem) view.getTag();
        }

        // The alarm icon shows when isAlarmBool is true. The right icon shows only when the
        // point's state equals 1.
        final TaskPointM pointM = gData.get(groupPosition).getPointList().get(childPosition);
        holder.iv_alarm.setVisibility(pointM.isAlarmBool()?View.VISIBLE:View.GONE);
        holder.iv_right.setVisibility(pointM.getState()!=1?View.GONE:View.VISIBLE);
        holder.tv_name.setText(pointM.getName());

        // The whole row is the click target. Its click is always sent with type 0, the group's
        // device and both positions.
        holder.itemCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(callBack!=null){
                    callBack.clickChild(0,gData.get(groupPosition),pointM,groupPosition,childPosition);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * The listeners read this field at click time, so a callback set after the rows are bound
     * still receives clicks.
     */
    private CallBack callBack;
    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }


    /**
     * Receives row clicks.
     */
    public interface CallBack{
        /**
         * clickType is 0, 1 or 2, matching the button that was tapped in getGroupView.
         */
        void clickParent(int clickType,TaskDeviceM device,int groupPosition);
        void clickChild(int clickType,TaskDeviceM device,TaskPointM point,int groupPosition,int childPosition);
    }

    /**
     * Cached in each child row's tag, so findViewById runs only when the row is inflated.
     */
    private static class ViewHolderItem {
        private ImageView iv_right;
        private ImageView iv_alarm;
        private TextView tv_name;
        private ConstraintLayout itemCL;
    }

    private static class ViewHolderGroup {
        private TextView tv_group_name,tv_num;
        private ImageView iv_info,iv_pass;
    }
}
