/*
 * Lists locally held repair records, paged through RepairHandleListVM.getLocalList, and lets rows
 * in state -1 be uploaded. A refresh requests page 1, and each onLoading call requests the next
 * page. The observer replaces the rows for page 1, appends them otherwise, and records in isEnd
 * whether the list was empty. State -1 rows get a yellow submit button and open RepairEditActivity
 * when tapped. Other rows open RepairInfoActivity with either their cloud info or their local
 * record. An upload result of 1 triggers a refresh.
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
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.RepairHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class RepairLocalFragment extends JJBaseFragment {
    /**
     * The page most recently requested. The observer compares it with 1 to decide between
     * replacing and appending.
     */
    private Integer pageNum=1;
    /**
     * Becomes true after a response whose list is null or empty. It is read only as onLoading's
     * return value.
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
        swipeViewImpl=new SwipeViewImpl<>(parentActivity, myLayout.swipeL,true,1, R.layout.item_troublebrief_lay, new SwipeViewImpl.Callback<RepairBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int index, RepairBriefM data) {
                MyLayout_itemtroublebrieflay myLayout=new MyLayout_itemtroublebrieflay(holder);
                myLayout.equipTV.setText(StringUtils.getString(R.string.repair_title));
                myLayout.timeHintTV.setText(data.getCreateTime());
                myLayout.equipnameTV.setText(data.getTitle());
                myLayout.areaTV.setText(data.getArea());
                myLayout.typeTV.setText(data.getName());
                myLayout.gradeTV.setText(data.getLevel());
                myLayout.peopleTV.setText(data.getUsername());

                myLayout.state_HintTV.setText(data.getStateHint());
                myLayout.submitBt.setText(StringUtils.getString(R.string.repair_submit));
                // State -1 sets both how the row looks and what its tap and submit button do
                // below.
                if(data.getState()==-1){
                    myLayout.submitBt.setBackgroundResource(R.drawable.text_yellow2_normal);
                    myLayout.state_HintTV.setTextColor(-1549477);
                } else {
                    myLayout.submitBt.setBackgroundResource(R.drawable.text_gray2_normal);
                    myLayout.state_HintTV.setTextColor(-8816263);
                }
                // Taps are routed by state. For -1 the local record is edited. Otherwise cloud
                // info is preferred, then the local record, and if both are null nothing opens.
                myLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(data.getState()==-1){
                            AppManager.putValue("repair_db",data.getRepairDB());
                            // Nulled so that repair_db is the only one of these three values set
                            // for this edit.
                            AppManager.putValue("repair_taskId",null);
                            AppManager.putValue("repair_equipId",null);
                            parentActivity.nextActivity(RepairEditActivity.class);
                        } else {
                            // For each tap that opens RepairInfoActivity, one of repair_info,
                            // repair_info_db and repair_handle_db is set and the other two are
                            // nulled, the same pattern the other list fragments use.
                            if(data.getRepairInfo()!=null){
                                AppManager.putValue("repair_info",data.getRepairInfo());
                                AppManager.putValue("repair_info_db",null);
                                AppManager.putValue("repair_handle_db",null);
                                parentActivity.nextActivity(RepairInfoActivity.class);
                            } else if(data.getRepairDB()!=null){
                                AppManager.putValue("repair_info_db",data.getRepairDB());
                                AppManager.putValue("repair_info",null);
                                AppManager.putValue("repair_handle_db",null);
                                parentActivity.nextActivity(RepairInfoActivity.class);
                            }
                        }
                    }
                });
                myLayout.submitBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only state -1 rows upload. The outcome comes back through
                        // getUploadResultVM, observed below.
                        if(data.getState()==-1){
                            repairHandleListVM.upload(data.getRepairDB());
                        }
                    }
                });
            }

            @Override
            public void onRefresh() {
                // This reset must come before the request so that the observer replaces the rows
                // rather than appending.
                pageNum=1;
                repairHandleListVM.getLocalList(pageNum);
            }

            @Override
            public boolean onLoading() {
                // The request is sent before isEnd is read, so the return value reflects the
                // previous response. If page 2 came back empty, the next call still requests page
                // 3 and then returns false.
                pageNum++;
                repairHandleListVM.getLocalList(pageNum);
                return !isEnd;
            }
        });

        repairHandleListVM=getParentViewMode(RepairHandleListVM.class,swipeViewImpl);
        repairHandleListVM.getRepairLocalListVM().observe(getViewLifecycleOwner(), new Observer<List<RepairBriefM>>() {
            @Override
            public void onChanged(List<RepairBriefM> list) {
                isEnd=(list==null||list.size()==0);
                if(pageNum==1){
                    swipeViewImpl.refreshData(list);
                } else {
                    swipeViewImpl.refreshDataAdd(list);
                }
            }
        });
        repairHandleListVM.getUploadResultVM().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                // A null result or any value other than 1 leaves the list as it is.
                if(integer!=null&&integer==1){
                    swipeViewImpl.toRefresh();
                }
            }
        });
        return view;
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if(!hidden){
            swipeViewImpl.toRefresh();
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        swipeViewImpl.toRefresh();
    }
}
