/*
 * Shows a list of TroubleBriefM records loaded through RepairListVM, with one filter bar at the
 * top. A pull-to-refresh calls initRepairList, and each value the view model's LiveData emits
 * replaces the whole list, so there is no paging. Tapping the filter bar opens TopFilterHelper's
 * choices. Picking one stores its flag in filterFlag and starts a refresh through
 * swipeViewImpl.toRefresh.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytroublelistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.RepairListVM;
import com.evvetra.dianjian.utils.dj.TopFilterHelper;
import com.ixmero.wskbase.dialog.bean.SelectItemBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.MyList;

public class RepairListActivity extends JJBaseActivity {
    private MyLayout_activitytroublelistlay myLayout;
    private SwipeViewImpl<TroubleBriefM> swipeViewImpl;
    private RepairListVM repairListVM;
    private TopFilterHelper topFilterHelper;
    /**
     * Flag of the chosen filter item. It is "0" until a choice is made and again whenever the
     * choice is cleared to null.
     */
    private String filterFlag ="0";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troublelist_lay);
        myLayout=new MyLayout_activitytroublelistlay(this);
        myLayout.backIV.setOnClickListener((v-> finish()));

        // The callback overrides only updateUI and onRefresh, so refresh is the one path that
        // loads data here.
        swipeViewImpl=new SwipeViewImpl<>(this, myLayout.swipeL,1, R.layout.item_troublebrief_lay, new SwipeViewImpl.Callback<TroubleBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int index, TroubleBriefM data) {
                MyLayout_itemtroublebrieflay myLayout=new MyLayout_itemtroublebrieflay(holder);
                myLayout.timeHintTV.setText(data.getCreateTime());
                myLayout.equipnameTV.setText(data.getTitle());
                myLayout.areaTV.setText(data.getArea());
                myLayout.typeTV.setText(data.getName());
                myLayout.gradeTV.setText(data.getLevel());
                myLayout.peopleTV.setText(data.getUsername());

                myLayout.state_HintTV.setText(data.getStateHint());

                data.getState();
            }

            @Override
            public void onRefresh() {
                repairListVM.initRepairList();
            }
        });
        // Needs swipeViewImpl to exist already, because it is passed in.
        repairListVM=getViewMode(RepairListVM.class, swipeViewImpl);
        // Each emission replaces the rows through refreshData rather than appending.
        repairListVM.getRepairListLD().observe(this,(c-> swipeViewImpl.refreshData(c)));

        // There is a single FilterViewBean, at index 0, holding the bar's views and three choices
        // with flags "0", "1" and "2". The indices in the callback below are positions in this
        // array.
        topFilterHelper=new TopFilterHelper(this, new TopFilterHelper.FilterViewBean[]{
                new TopFilterHelper.FilterViewBean(myLayout.areaSXLL,myLayout.areaSXTV,myLayout.areaSXIV,myLayout.areaSXV,"全部",
                        new MyList<SelectItemBean>()
                        .addItem(new SelectItemBean("0","全部",false))
                        .addItem(new SelectItemBean("1",StringUtils.getString(R.string.upload_state_no_hint),false))
                        .addItem(new SelectItemBean("2",StringUtils.getString(R.string.upload_state_yes_hint),false))
                )
        }, new TopFilterHelper.Callback() {
            @Override
            public void getFilterList(int index) {
                // Only index 0 exists, so any other index is ignored.
                switch (index){
                    case 0:
                        topFilterHelper.refreshDialog();
                        break;
                }
            }

            @Override
            public void startFilter(int index, SelectItemBean selectItemBean) {
                switch (index){
                    case 0:
                        // A null selection falls back to "0", the first item's flag.
                        filterFlag =(selectItemBean==null)?"0":selectItemBean.getFlag();
                        break;
                }
                // The refresh runs after every selection, including indices the switch ignores.
                swipeViewImpl.toRefresh();
            }
        });
        // Opens the choices of filter 0, whose callback then reaches getFilterList(0).
        myLayout.areaSXLL.setOnClickListener((v-> this.topFilterHelper.initFilterView(0)));
    }
}
