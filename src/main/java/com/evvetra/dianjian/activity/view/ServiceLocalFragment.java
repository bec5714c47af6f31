/*
 * A swipe list of locally stored service records, paged through a shared ServiceHandleListVM. A
 * pull-to-refresh or a scroll to the end calls onRefresh or onLoading, which set pageNum and ask
 * the view model for that page. The local-list LiveData observer then replaces the list when
 * pageNum is 1 and appends otherwise, and it records whether the page came back empty. Tapping a
 * row stores the record under AppManager keys and opens the edit or info screen, depending on the
 * record's state. Uploads start from the row button, and an upload result of 1 triggers a fresh
 * refresh.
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
import com.evvetra.dianjian.activity.view.layout.MyLayout_itemtroublebrieflay;
import com.evvetra.dianjian.activity.view.utils.SwipeViewImpl;
import com.evvetra.dianjian.activity.viewmodel.ServiceHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class ServiceLocalFragment extends JJBaseFragment {
    private MyLayout_fragmentlistlay myLayout;
    private ServiceHandleListVM serviceHandleListVM;
    private SwipeViewImpl<ServiceBriefM> swipeViewImpl;
    /**
     * Page last requested from the view model. It is always set before the request, so the
     * observer can read it to choose between replacing and appending.
     */
    private Integer pageNum = 1;
    /**
     * Set by the list observer when a page arrives null or empty. onLoading returns its negation,
     * so later scroll loads are refused.
     */
    private boolean isEnd = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_list_lay, container, false);
        myLayout = new MyLayout_fragmentlistlay(view);
        // The callback binds each row and answers refresh and load events. It uses
        // serviceHandleListVM, which is assigned only after this adapter is built, so these
        // callbacks must not fire before that assignment.
        swipeViewImpl = new SwipeViewImpl<ServiceBriefM>(parentActivity
                , myLayout.swipeL, true, 1, R.layout.item_troublebrief_lay, new SwipeViewImpl.Callback<ServiceBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, ServiceBriefM item) {
                // A fresh view wrapper is built around the holder on every bind, so nothing from
                // an earlier item is carried over.
                MyLayout_itemtroublebrieflay myLayout = new MyLayout_itemtroublebrieflay(holder);
                myLayout.equipTV.setText(StringUtils.getString(R.string.upkeep_title));
                myLayout.timeHintTV.setText(item.getCreateTime());
                myLayout.equipnameTV.setText(item.getTitle());
                myLayout.areaTV.setText(item.getArea());
                myLayout.typeTV.setText(item.getName());
                myLayout.gradeTV.setText(item.getLevel());
                myLayout.peopleTV.setText(item.getUsername());
                myLayout.state_HintTV.setText(item.getStateHint());
                myLayout.submitBt.setText(StringUtils.getString(R.string.upkeep_submit));
                // State -1 gets the yellow button background and the first text colour. Every
                // other state gets the gray background and the second colour.
                if (item.getState() == -1) {
                    myLayout.submitBt.setBackgroundResource(R.drawable.text_yellow2_normal);
                    myLayout.state_HintTV.setTextColor(0xffe85b5b);
                } else {
                    myLayout.submitBt.setBackgroundResource(R.drawable.text_gray2_normal);
                    myLayout.state_HintTV.setTextColor(0xff797979);
                }
                // State -1 opens the editor with the record's ServiceDB. Any other state opens the
                // info screen, preferring ServiceInfo and falling back to ServiceDB. The keys not
                // in use are set to null so only one source is filled. If both are null, the tap
                // does nothing.
                myLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState() == -1) {
                            AppManager.putValue("service_db", item.getServiceDB());
                            AppManager.putValue("service_taskId", null);
                            AppManager.putValue("service_equipId", null);
                            parentActivity.nextActivity(ServiceEditActivity.class);

                        } else {
                            if (item.getServiceInfo() != null) {
                                AppManager.putValue("service_info", item.getServiceInfo());
                                AppManager.putValue("service_info_db", null);
                                AppManager.putValue("service_handle_db", null);
                                parentActivity.nextActivity(ServiceInfoActivity.class);
                            } else if (item.getServiceDB() != null) {
                                AppManager.putValue("service_info_db", item.getServiceDB());
                                AppManager.putValue("service_info", null);
                                AppManager.putValue("service_handle_db", null);
                                parentActivity.nextActivity(ServiceInfoActivity.class);
                            }
                        }


                    }
                });
                // Only state -1 uploads. The result comes back through getUploadResultVM, which is
                // observed below.
                myLayout.submitBt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (item.getState() == -1) {
                            serviceHandleListVM.upload(item.getServiceDB());
                        }

                    }
                });
            }

            @Override
            public void onRefresh() {
                // Resetting to 1 before the request makes the observer replace the whole list
                // instead of appending.
                pageNum = 1;
                serviceHandleListVM.getLocalList(pageNum);
            }

            @Override
            public boolean onLoading() {
                // The page is incremented before the request. The return value reflects isEnd from
                // the previous response, because the new page arrives asynchronously. For example,
                // if page 3 came back empty, the next call asks for page 4 and returns false.
                pageNum += 1;
                serviceHandleListVM.getLocalList(pageNum);
                return !isEnd;
            }
        });
        // The swipe view is passed along with the class. The observers below are bound to the view
        // lifecycle, so they stop when this fragment's view is destroyed.
        serviceHandleListVM = getParentViewMode(ServiceHandleListVM.class, swipeViewImpl);
        //数据监听----------------------------------------------
        serviceHandleListVM.getServiceLocalListVM().observe(getViewLifecycleOwner(), new Observer<List<ServiceBriefM>>() {
            @Override
            public void onChanged(List<ServiceBriefM> serviceBriefMS) {
                isEnd = serviceBriefMS == null || serviceBriefMS.size() == 0;
                // pageNum 1 means the data came from onRefresh, so the list is replaced. Any
                // higher page is appended.
                if (pageNum == 1) {
                    swipeViewImpl.refreshData(serviceBriefMS);
                } else {
                    swipeViewImpl.refreshDataAdd(serviceBriefMS);
                }
            }
        });
        serviceHandleListVM.getUploadResultVM().observe(getViewLifecycleOwner(), new Observer<Integer>() {
            @Override
            public void onChanged(Integer state) {
                // Null or any value other than 1 is ignored. A result of 1 reloads from page 1.
                if (state != null && state == 1) {
                    swipeViewImpl.toRefresh();
                }
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads when the fragment becomes visible again, so records changed on other screens are
        // shown.
        if (!hidden) {
            swipeViewImpl.toRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on every resume, such as after returning from the edit or info screens.
        swipeViewImpl.toRefresh();
    }

}
