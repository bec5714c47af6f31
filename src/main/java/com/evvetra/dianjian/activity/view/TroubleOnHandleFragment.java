/*
 * Shows the trouble handling list from TroubleHandleListVM, fed by two LiveData sources, the
 * trouble list and the finished list. Results from both go into the same rows through
 * refreshDataAdd. A refresh resets pageNum, clears the rows and calls initTroubleList, and each
 * observer adds whatever its source delivers and sets isEnd. Rows open TroubleHandleInfoActivity
 * or TroubleInfoActivity depending on the record state, passing the record through AppManager
 * keys. onResume and becoming visible again both trigger a refresh.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentlistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublehandlebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TroubleHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class TroubleOnHandleFragment extends JJBaseFragment {

    private MyLayout_fragmentlistlay myLayout;
    private TroubleHandleListVM troubleHandleListVM;
    private SwipeViewImpl<TroubleBriefM> swipeViewImpl;

    private Integer pageNum = 1;
    private boolean isEnd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_list_lay, container, false);

        myLayout = new MyLayout_fragmentlistlay(inflate);

        // Uses the handle item layout, which also shows the record's sn.
        swipeViewImpl = new SwipeViewImpl<TroubleBriefM>(parentActivity, myLayout.swipeL, true, 1,
                R.layout.item_troublehandlebrief_lay, new SwipeViewImpl.Callback<TroubleBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int i, TroubleBriefM troubleBriefM) {
                MyLayout_itemtroublehandlebrieflay itemLayout = new MyLayout_itemtroublehandlebrieflay(recyclerViewHolder);

                itemLayout.createTimeTV.setText(troubleBriefM.getCreateTime());
                itemLayout.snTV.setText(troubleBriefM.getSn());
                itemLayout.equipnameTV.setText(troubleBriefM.getTitle());
                itemLayout.areaTV.setText(troubleBriefM.getArea());
                itemLayout.typeTV.setText(troubleBriefM.getName());
                itemLayout.gradeTV.setText(troubleBriefM.getLevel());
                itemLayout.peopleTV.setText(troubleBriefM.getUsername());
                itemLayout.state_HintTV.setText(troubleBriefM.getStateHint());


                itemLayout.state_HintTV.setText(troubleBriefM.getStateHint());

                // State -1 gets one text color and every other state another; both branches set it
                // so a reused row does not keep the previous record's color.
                if (troubleBriefM.getState() == -1) {
                    itemLayout.state_HintTV.setTextColor(0xFFE85B5B);
                } else {
                    itemLayout.state_HintTV.setTextColor(0xFF797979);
                }

                itemLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A state -1 record opens TroubleHandleInfoActivity only when it carries
                        // troubleInfo; without it a tap does nothing.
                        if (troubleBriefM.getState() == -1) {
                            if (troubleBriefM.getTroubleInfo() != null) {
                                AppManager.putValue("trouble_info", troubleBriefM.getTroubleInfo());
                                parentActivity.nextActivity(TroubleHandleInfoActivity.class);
                            }
                        } else {
                            // Other states open TroubleInfoActivity from the handling record.
                            // trouble_info and trouble_info_db are set to null so only
                            // trouble_handle_db is given, the same three keys TroubleLocalFragment
                            // fills for its own rows.
                            AppManager.putValue("trouble_info", null);
                            AppManager.putValue("trouble_info_db", null);
                            AppManager.putValue("trouble_handle_db", troubleBriefM.getTroubleHandleDB());
                            parentActivity.nextActivity(TroubleInfoActivity.class);
                        }
                    }
                });
            }

            @Override
            public void onRefresh() {
                // Clears the rows before initTroubleList so results from both sources are added to
                // an empty list rather than after old rows.
                pageNum = 1;
                swipeViewImpl.dataClear();
                troubleHandleListVM.initTroubleList();
            }

            @Override
            public boolean onLoading() {
                pageNum++;
                // Reports whether more may load, from isEnd as last set by either observer.
                return !isEnd;
            }
        });

        troubleHandleListVM = getParentViewMode(TroubleHandleListVM.class, swipeViewImpl);
        // Both observers use the view lifecycle owner, so they stop with the fragment's view and
        // are registered again on each onCreateView.
        troubleHandleListVM.getTroubleListLD().observe(getViewLifecycleOwner(), new Observer<List<TroubleBriefM>>() {
            @Override
            public void onChanged(List<TroubleBriefM> troubleBriefMS) {
                isEnd = troubleBriefMS == null || troubleBriefMS.size() == 0;
                isEnd = true;
                swipeViewImpl.refreshDataAdd(troubleBriefMS);
            }
        });

        // Finished records are added after whatever rows are already present, so their place
        // relative to the other list follows the order in which the two sources deliver.
        troubleHandleListVM.getTroubleFinishListLD().observe(getViewLifecycleOwner(), new Observer<List<TroubleBriefM>>() {
            @Override
            public void onChanged(List<TroubleBriefM> troubleBriefMS) {
                isEnd = troubleBriefMS == null || troubleBriefMS.size() == 0;
                isEnd = true;
                swipeViewImpl.refreshDataAdd(troubleBriefMS);
            }
        });

        return inflate;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads when the fragment is shown again, matching onResume below.
            swipeViewImpl.toRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        swipeViewImpl.toRefresh();
    }
}
