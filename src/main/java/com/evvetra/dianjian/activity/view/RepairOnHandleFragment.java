/*
 * Lists repair records from RepairHandleListVM in one load rather than page by page. A refresh
 * resets pageNum, clears the rows and calls initRepairList. Results arrive through two LiveData
 * sources, getRepairListLD and getRepairFinishListLD, and each emission is appended, so both lists
 * show together. State -1 rows open RepairHandleInfoActivity with their cloud info. Other rows
 * open RepairInfoActivity with their handle record.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.RepairBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentlistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublehandlebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.RepairHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class RepairOnHandleFragment extends JJBaseFragment {
    /**
     * Changed only in onRefresh and onLoading. No request in this class passes it on.
     */
    private Integer pageNum=1;
    /**
     * Set to true after any response from either source, so onLoading returns false from then on.
     */
    private boolean isEnd=false;
    private RepairHandleListVM repairHandleListVM;
    private MyLayout_fragmentlistlay myLayout;
    private SwipeViewImpl<RepairBriefM> swipeViewImpl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_list_lay,container,false);
        myLayout=new MyLayout_fragmentlistlay(view);
        swipeViewImpl=new SwipeViewImpl<>(parentActivity, myLayout.swipeL,true,1, R.layout.item_troublehandlebrief_lay, new SwipeViewImpl.Callback<RepairBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int index, RepairBriefM data) {
                MyLayout_itemtroublehandlebrieflay myLayout=new MyLayout_itemtroublehandlebrieflay(holder);
                myLayout.equipTV.setText(StringUtils.getString(R.string.repair_title));
                myLayout.createTimeHintTV.setText(StringUtils.getString(R.string.repair_report_time));
                myLayout.snHintTV.setText(StringUtils.getString(R.string.repair_id));
                myLayout.gradeHintTV.setText(StringUtils.getString(R.string.repair_level));
                myLayout.createTimeTV.setText(data.getCreateTime());
                myLayout.snTV.setText(data.getSn());
                myLayout.equipnameTV.setText(data.getTitle());
                myLayout.areaTV.setText(data.getArea());
                myLayout.typeTV.setText(data.getName());
                myLayout.gradeTV.setText(data.getLevel());
                myLayout.peopleTV.setText(data.getUsername());

                myLayout.state_HintTV.setText(data.getStateHint());
                myLayout.state_HintTV.setText(data.getStateHint());
                // A state of -1 gets one text color here and a different tap target below.
                if(data.getState()==-1){
                    myLayout.state_HintTV.setTextColor(-1549477);
                } else {
                    myLayout.state_HintTV.setTextColor(-8816263);
                }
                myLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A state -1 row opens nothing unless it has repair info. Other rows
                        // always open RepairInfoActivity with only repair_handle_db set, whatever
                        // getRepairHandleDB returns.
                        if(data.getState()==-1){
                            if(data.getRepairInfo()!=null){
                                AppManager.putValue("repair_info",data.getRepairInfo());
                                parentActivity.nextActivity(RepairHandleInfoActivity.class);
                            }
                        } else {
                            AppManager.putValue("repair_info",null);
                            AppManager.putValue("repair_info_db",null);
                            AppManager.putValue("repair_handle_db",data.getRepairHandleDB());
                            parentActivity.nextActivity(RepairInfoActivity.class);
                        }
                    }
                });
            }

            @Override
            public void onRefresh() {
                pageNum=1;
                // The rows are cleared here because both observers append rather than replace.
                // Without this, a refresh would repeat every row.
                swipeViewImpl.dataClear();
                repairHandleListVM.initRepairList();
            }

            @Override
            public boolean onLoading() {
                // No request is made here. The return value only tells SwipeViewImpl whether more
                // may come, and it is false after any response has arrived.
                pageNum++;
                return !isEnd;
            }
        });
        repairHandleListVM=getParentViewMode(RepairHandleListVM.class,swipeViewImpl);
        repairHandleListVM.getRepairListLD().observe(getViewLifecycleOwner(), new Observer<List<RepairBriefM>>() {
            @Override
            public void onChanged(List<RepairBriefM> list) {
                isEnd=(list==null||list.size()==0);
                isEnd=true;
                // Appending means the order of rows follows the order in which the two sources
                // emit.
                swipeViewImpl.refreshDataAdd(list);
            }
        });
        repairHandleListVM.getRepairFinishListLD().observe(getViewLifecycleOwner(), new Observer<List<RepairBriefM>>() {
            @Override
            public void onChanged(List<RepairBriefM> list) {
                // The finish list marks the end of loading, as onLoading requests no more.
                isEnd=(list==null||list.size()==0);
                isEnd=true;
                swipeViewImpl.refreshDataAdd(list);
            }
        });
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            // Refreshing on show reloads both sources from scratch through onRefresh.
            swipeViewImpl.toRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        swipeViewImpl.toRefresh();
    }
}
