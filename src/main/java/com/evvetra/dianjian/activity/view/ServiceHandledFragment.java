/*
 * Paged list of handled service records. SwipeViewImpl drives paging through onRefresh and
 * onLoading, which request pages from the parent's ServiceHandleListVM. That view model's LiveData
 * stores the page count and either replaces or extends the list depending on pageNum. Tapping an
 * item stores its JJServiceInfo under "service_info", clears two related AppManager keys and opens
 * ServiceInfoActivity. The list refreshes on resume and whenever the fragment becomes visible
 * again.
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
import com.evvetra.dianjian.activity.model.ServiceBriefM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentlistlay;
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublehandlebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.ServiceHandleListVM;
import com.evvetra.dianjian.http.jj.JJPage;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

public class ServiceHandledFragment extends JJBaseFragment {
    private MyLayout_fragmentlistlay myLayout;
    private SwipeViewImpl<ServiceBriefM> swipeViewImpl;
    private ServiceHandleListVM serviceHandleListVM;
    /**
     * Page index starting at 1; set back to 1 on refresh and increased by onLoading.
     */
    private Integer pageNum = 1;
    /**
     * Total page count from the latest response; 0 until the first page arrives.
     */
    private  Long pages = 0l;
    public ServiceHandledFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_lay, container, false);
        myLayout = new MyLayout_fragmentlistlay(view);
        swipeViewImpl = new SwipeViewImpl<>(parentActivity, myLayout.swipeL, true, 1,
                R.layout.item_troublehandlebrief_lay, new SwipeViewImpl.Callback<ServiceBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, ServiceBriefM item) {
                MyLayout_itemtroublehandlebrieflay myLayout_itemtroublehandlebrieflay =
                        new MyLayout_itemtroublehandlebrieflay(holder);
                // The header labels are fixed strings and the rest of the card comes from the
                // item.
                myLayout_itemtroublehandlebrieflay.equipTV.setText(StringUtils.getString(R.string.upkeep_title));
                myLayout_itemtroublehandlebrieflay.createTimeHintTV.setText(StringUtils.getString(R.string.upkeep_time));
                myLayout_itemtroublehandlebrieflay.snHintTV.setText(StringUtils.getString(R.string.upkeep_id));
                myLayout_itemtroublehandlebrieflay.gradeHintTV.setText(StringUtils.getString(R.string.upkeep_level));
                myLayout_itemtroublehandlebrieflay.createTimeTV.setText(item.getCreateTime());
                myLayout_itemtroublehandlebrieflay.snTV.setText(item.getSn());
                myLayout_itemtroublehandlebrieflay.equipnameTV.setText(item.getTitle());
                myLayout_itemtroublehandlebrieflay.areaTV.setText(item.getArea());
                myLayout_itemtroublehandlebrieflay.typeTV.setText(item.getName());
                myLayout_itemtroublehandlebrieflay.gradeTV.setText(item.getLevel());
                myLayout_itemtroublehandlebrieflay.peopleTV.setText(item.getUsername());
                myLayout_itemtroublehandlebrieflay.state_HintTV.setText(item.getStateHint());
                // Every item's state text gets this one fixed color.
                myLayout_itemtroublehandlebrieflay.state_HintTV.setTextColor(-8816263);
                myLayout_itemtroublehandlebrieflay.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Items without an attached service record ignore taps.
                        if (item.getServiceInfo() != null) {
                            AppManager.putValue("service_info", item.getServiceInfo());
                            // Both related keys are set to null before the detail screen opens.
                            AppManager.putValue("service_info_db", null);
                            AppManager.putValue("service_handle_db", null);
                            parentActivity.nextActivity(ServiceInfoActivity.class);
                        }
                    }
                });

            }

            @Override
            public void onRefresh() {
                // Resetting to 1 makes the observer replace the list instead of appending.
                pageNum = 1;
                // Every request for this list passes 3 as its first argument.
                serviceHandleListVM.getCloudList(3, pageNum);
            }

            @Override
            public boolean onLoading() {
                // pageNum * 1l promotes to long. With pages = 4, loading stops once page 4 has
                // been requested; with pages = 0 (no records) nothing more is requested.
                if (pages <= pageNum * 1l) return false;
                pageNum++;
                serviceHandleListVM.getCloudList(3, pageNum);
                return true;
            }
        });
        // The view model comes from the parent, and the observer below is bound to this
        // fragment's view lifecycle.
        serviceHandleListVM = getParentViewMode(ServiceHandleListVM.class, swipeViewImpl);
        serviceHandleListVM.getServiceHandledListVM().observe(getViewLifecycleOwner(), new Observer<JJPage<ServiceBriefM>>() {
            @Override
            public void onChanged(JJPage<ServiceBriefM> page) {
                // Updated on every response, so onLoading checks against the latest count.
                pages = page.getPages();
                // Page 1 replaces the adapter data and later pages are appended; for example, a
                // response for page 2 adds its records below page 1.
                if (pageNum == 1) {
                    swipeViewImpl.refreshData(page.getRecords());
                } else {
                    swipeViewImpl.refreshDataAdd(page.getRecords());
                }
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again through hide and show does not trigger onResume, so it
        // refreshes here as well.
        if (hidden == false) {
            swipeViewImpl.toRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 each time the fragment resumes.
        swipeViewImpl.toRefresh();
    }
}
