/*
 * Shows a list of trouble records with one top filter on upload state. The list's refresh
 * callback, onRefresh, asks TroubleListVM for records matching filterFlag, and the ViewModel's
 * LiveData passes the result back to swipeViewImpl. Picking a filter option sets filterFlag and
 * then asks the list to refresh, so filterFlag is the state shared between the filter callback and
 * the refresh callback. The add button opens TroubleEditActivity with its three AppManager trouble
 * keys set to null.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytroublelistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TroubleListVM;
import com.evvetra.dianjian.utils.dj.TopFilterHelper;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.dialog.bean.SelectItemBean;
import com.ixmero.wskbase.list.RecyclerViewHolder;
import com.ixmero.wskbase.utils.MyList;

import java.util.List;

public class TroubleListActivity extends JJBaseActivity {

    private MyLayout_activitytroublelistlay myLayout;
    private SwipeViewImpl<TroubleBriefM> swipeViewImpl;
    private TroubleListVM troubleListVM;

    private TopFilterHelper topFilterHelper;

    /**
     * Flag of the selected filter option, sent with every reload; "0" is the 全部 (all) option,
     * which is also the filter's starting label, so loads before any selection are unfiltered.
     */
    private String filterFlag = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_troublelist_lay);

        myLayout = new MyLayout_activitytroublelistlay(this);

        myLayout.backIV.setOnClickListener(v -> finish());

        // Rows are bound in updateUI, and onRefresh is the only place this list is reloaded from.
        swipeViewImpl = new SwipeViewImpl<TroubleBriefM>(this, myLayout.swipeL, 1,
                R.layout.item_troublebrief_lay, new SwipeViewImpl.Callback<TroubleBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int position, TroubleBriefM troubleBriefM) {
                MyLayout_itemtroublebrieflay itemLayout = new MyLayout_itemtroublebrieflay(recyclerViewHolder);
                itemLayout.timeHintTV.setText(troubleBriefM.getCreateTime());
                itemLayout.equipnameTV.setText(troubleBriefM.getTitle());
                itemLayout.areaTV.setText(troubleBriefM.getArea());
                itemLayout.typeTV.setText(troubleBriefM.getName());
                itemLayout.gradeTV.setText(troubleBriefM.getLevel());
                itemLayout.peopleTV.setText(troubleBriefM.getUsername());

                itemLayout.state_HintTV.setText(troubleBriefM.getStateHint());
                troubleBriefM.getState();
            }

            @Override
            public void onRefresh() {
                // Reads filterFlag when it is called, so a reload started right after startFilter
                // uses the option just chosen.
                troubleListVM.initTroubleList(filterFlag);
            }
        });
        // Obtained after swipeViewImpl exists because it is passed in here; onRefresh reaches the
        // ViewModel through this field.
        troubleListVM = getViewMode(TroubleListVM.class, swipeViewImpl);

        troubleListVM.getTroubleListLD().observe(this, new Observer<List<TroubleBriefM>>() {
            @Override
            public void onChanged(List<TroubleBriefM> troubleBriefMS) {
                // The whole result goes to refreshData rather than refreshDataAdd as in the paged
                // fragments, since this list has no onLoading paging.
                swipeViewImpl.refreshData(troubleBriefMS);

                troubleBriefMS.forEach(System.out::println);
            }
        });

        // Sets the three trouble keys to null before opening TroubleEditActivity, so no stored
        // record, task id or equipment id is handed over; TroubleLocalFragment instead sets
        // trouble_db when reopening an unsent record.
        myLayout.addB.setOnClickListener(v -> {
            AppManager.putValue("trouble_db", null);
            AppManager.putValue("trouble_taskId", null);
            AppManager.putValue("trouble_equipId", null);
            nextActivity(TroubleEditActivity.class);
        });


        // A single filter view at index 0 with options "0" all, "1" upload_state_no_hint and "2"
        // upload_state_yes_hint; the flag of the chosen option becomes filterFlag.
        topFilterHelper = new TopFilterHelper(activity, new TopFilterHelper.FilterViewBean[]{
                new TopFilterHelper.FilterViewBean(myLayout.areaSXLL, myLayout.areaSXTV, myLayout.areaSXIV, myLayout.areaSXV, "全部",
                        new MyList<SelectItemBean>().addItem(new SelectItemBean("0", "全部", false))
                                .addItem(new SelectItemBean("1", StringUtils.getString(R.string.upload_state_no_hint), false))
                                .addItem(new SelectItemBean("2", StringUtils.getString(R.string.upload_state_yes_hint), false))
                )
        }, new TopFilterHelper.Callback() {
            @Override
            public void getFilterList(int i) {
                // Index 0 is the only filter built, so only its dialog is refreshed when its list
                // is requested.
                if (i == 0) {
                    topFilterHelper.refreshDialog();
                }
            }

            @Override
            public void startFilter(int position, SelectItemBean selectItemBean) {
                if (position == 0) {
                    // A null selection falls back to "0", the all option; e.g. choosing option "2"
                    // makes the next onRefresh call initTroubleList("2").
                    filterFlag = selectItemBean == null ? "0" : selectItemBean.getFlag();
                }
                // The refresh runs for any position and after filterFlag is updated, so the reload
                // always sees the new flag.
                swipeViewImpl.toRefresh();
            }
        });
        myLayout.areaSXLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens filter 0, the only one built above, when its area is tapped.
                topFilterHelper.initFilterView(0);
            }
        });
    }
}
