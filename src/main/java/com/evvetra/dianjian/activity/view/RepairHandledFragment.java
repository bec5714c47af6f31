/*
 * Shows a paged list of repair records fetched with getCloudList(3, page) from a
 * RepairHandleListVM obtained through getParentViewMode. SwipeViewImpl drives the list. A
 * pull-to-refresh resets pageNum to 1 and requests the first page, and reaching the end asks
 * onLoading whether to request the next page. Each response reaches the view model's LiveData
 * observer, which stores the total page count and either replaces the rows (page 1) or appends
 * them. Tapping a row hands its repair info to RepairInfoActivity through AppManager values. The
 * list refreshes whenever the fragment resumes or is shown again.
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
import com.evvetra.dianjian.http.jj.JJPage;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class RepairHandledFragment extends JJBaseFragment {
    /**
     * The page most recently requested. The observer reads it to choose between replacing and
     * appending, so it must be set before a request goes out, as onRefresh and onLoading do.
     */
    private Integer pageNum=1;
    /**
     * Total page count from the last response. It starts at 0, so onLoading requests nothing until
     * a first page has arrived: with pages=0 and pageNum=1, 0<=1 returns false.
     */
    private Long pages=0L;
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
        // updateUI is called for each row with the RepairBriefM at that index. onRefresh and
        // onLoading are the only places page requests start.
        swipeViewImpl=new SwipeViewImpl<>(parentActivity, myLayout.swipeL,true,1, R.layout.item_troublehandlebrief_lay, new SwipeViewImpl.Callback<RepairBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int index, RepairBriefM data) {
                MyLayout_itemtroublehandlebrieflay myLayout=new MyLayout_itemtroublehandlebrieflay(holder);
                myLayout.equipTV.setText(StringUtils.getString(R.string.repair_title));
                myLayout.createTimeHintTV.setText(StringUtils.getString(R.string.repair_time));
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
                myLayout.state_HintTV.setTextColor(-8816263);
                // setOnClickListener replaces any earlier listener on the view, so the tap always
                // acts on the data bound last.
                myLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows with no repair info do nothing when tapped. RepairLocalFragment and
                        // RepairOnHandleFragment set repair_info_db and repair_handle_db, so both
                        // are nulled here and only repair_info carries a value for
                        // RepairInfoActivity.
                        if(data.getRepairInfo()!=null){
                            AppManager.putValue("repair_info",data.getRepairInfo());
                            AppManager.putValue("repair_info_db",null);
                            AppManager.putValue("repair_handle_db",null);
                            parentActivity.nextActivity(RepairInfoActivity.class);
                        }
                    }
                });
            }
            @Override
            public void onRefresh() {
                // This reset must come before the request, because the observer uses pageNum==1 to
                // replace the rows rather than append.
                pageNum=1;
                repairHandleListVM.getCloudList(3, pageNum);
            }
            @Override
            public boolean onLoading() {
                // Stops paging once the current page reaches or passes the total reported by the last
                // response. For example, with pages=3 and pageNum=3 no request is made. pageNum*1L
                // makes a Long, so the comparison is made between longs.
                if(pages<=pageNum*1L){
                    return false;
                } else {
                    pageNum++;
                    repairHandleListVM.getCloudList(3,pageNum);
                    return true;
                }
            }
        });
        // Created after swipeViewImpl because the view model takes it as an argument.
        repairHandleListVM=getParentViewMode(RepairHandleListVM.class,swipeViewImpl);
        // Tied to the view lifecycle, so the observer is removed when the view is destroyed and
        // added again on the next onCreateView.
        repairHandleListVM.getRepairHandledListVM().observe(getViewLifecycleOwner(), new Observer<JJPage<RepairBriefM>>() {
            @Override
            public void onChanged(JJPage<RepairBriefM> p) {
                // pages is updated before the rows are added, so the next onLoading check compares
                // against this response's total.
                pages=p.getPages();
                if(pageNum==1){
                    swipeViewImpl.refreshData(p.getRecords());
                } else {
                    swipeViewImpl.refreshDataAdd(p.getRecords());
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
        // Fragment hide and show do not call onResume, so onHiddenChanged covers a return from
        // hidden and this covers a return from another activity.
        swipeViewImpl.toRefresh();
    }
}
