/*
 * Paged, pull-to-refresh list of handled trouble records. It fetches each page through
 * TroubleHandleListVM.getCloudList with the type argument 3. pageNum and pages track paging, and
 * the observer replaces the list for page 1 and appends for later pages. Tapping a row stores its
 * record under "trouble_info", clears two related keys and opens TroubleInfoActivity. The list
 * refreshes each time the fragment resumes or becomes visible again.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;

import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.TroubleBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentlistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublehandlebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.TroubleHandleListVM;
import com.evvetra.dianjian.http.jj.JJPage;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class TroubleHandledFragment extends JJBaseFragment {
    private MyLayout_fragmentlistlay myLayout;
    private SwipeViewImpl<TroubleBriefM> swipeViewImpl;
    private TroubleHandleListVM troubleHandleListVM;
    /**
     * pageNum is the 1-based page last requested. pages is the total from the last response and
     * starts at 0, so a load-more before the first response returns false because 1 >= 0.
     */
    private Integer pageNum = 1;
    private Long pages = 0L;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_list_lay, container, false);
        myLayout = new MyLayout_fragmentlistlay(view);
        swipeViewImpl = new SwipeViewImpl<>(parentActivity, myLayout.swipeL, true, 1, R.layout.item_troublehandlebrief_lay, new SwipeViewImpl.Callback<TroubleBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder recyclerViewHolder, int position, TroubleBriefM troubleBriefM) {
                MyLayout_itemtroublehandlebrieflay myLayout = new MyLayout_itemtroublehandlebrieflay(recyclerViewHolder);
                myLayout.createTimeTV.setText(troubleBriefM.getCreateTime());
                myLayout.snTV.setText(troubleBriefM.getSn());
                myLayout.equipnameTV.setText(troubleBriefM.getTitle());
                myLayout.areaTV.setText(troubleBriefM.getArea());
                myLayout.typeTV.setText(troubleBriefM.getName());
                myLayout.gradeTV.setText(troubleBriefM.getLevel());
                myLayout.peopleTV.setText(troubleBriefM.getUsername());
                myLayout.state_HintTV.setText(troubleBriefM.getStateHint());
                // The status hint always uses the same grey, 0xFF797979, whatever the state.
                myLayout.state_HintTV.setTextColor(0xFF797979);
                myLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Rows without a full troubleInfo do nothing when tapped.
                        if (troubleBriefM.getTroubleInfo() != null) {
                            AppManager.putValue("trouble_info", troubleBriefM.getTroubleInfo());
                            // Both db keys are set to null, so only trouble_info carries a record
                            // into TroubleInfoActivity.
                            AppManager.putValue("trouble_info_db", null);
                            AppManager.putValue("trouble_handle_db", null);
                            parentActivity.nextActivity(TroubleInfoActivity.class);
                        }
                    }
                });
            }

            @Override
            public void onRefresh() {
                // Going back to page 1 makes the observer replace the list instead of appending to
                // it.
                pageNum = 1;
                troubleHandleListVM.getCloudList(3, pageNum);
            }

            @Override
            public boolean onLoading() {
                // Paging stops once the current page reaches or passes the reported total, e.g.
                // pages 4 with pageNum 4 returns false. pageNum is raised before its request completes.
                if (pageNum >= pages) {
                    return false;
                } else {
                    pageNum++;
                    troubleHandleListVM.getCloudList(3, pageNum);
                    return true;
                }
            }
        });
        // This must run after swipeViewImpl is built, because the helper is passed in here.
        troubleHandleListVM = getParentViewMode(TroubleHandleListVM.class, swipeViewImpl);
        // Observed with this fragment's view as owner, so updates are delivered for as long as
        // the view lives.
        troubleHandleListVM.getTroubleHandledListVM().observe(getViewLifecycleOwner(), new Observer<JJPage<TroubleBriefM>>() {
            @Override
            public void onChanged(JJPage<TroubleBriefM> jjPage) {
                // The total is stored before the branch so the next onLoading compares against the
                // newest count.
                pages = jjPage.getPages();
                // The branch uses pageNum as it is when the response arrives. After onLoading
                // raises it to 2, that page's records are appended.
                if (pageNum == 1) {
                    swipeViewImpl.refreshData(jjPage.getRecords());
                } else {
                    swipeViewImpl.refreshDataAdd(jjPage.getRecords());
                }
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible again reloads through swipeViewImpl, so changes made on another screen
        // show up.
        if (!hidden) {
            swipeViewImpl.toRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on each resume, such as when coming back from TroubleInfoActivity after
        // tapping a row.
        swipeViewImpl.toRefresh();
    }
}
