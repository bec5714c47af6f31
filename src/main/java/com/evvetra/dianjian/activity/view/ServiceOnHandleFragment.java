/*
 * A swipe list of service records in handling, fed by two streams of a shared ServiceHandleListVM:
 * the service list and the finished list. A refresh clears the adapter and calls initServiceList.
 * Each stream then appends its records to the same adapter, so the list shown is both sets
 * together. Scroll loading only increments pageNum and fetches nothing. Both observers leave isEnd
 * true, so after any delivery onLoading returns false. Tapping a row stores one of the record's
 * objects in AppManager and opens the matching screen.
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
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.list.RecyclerViewHolder;

import java.util.List;

public class ServiceOnHandleFragment extends JJBaseFragment {
    private MyLayout_fragmentlistlay myLayout;
    private ServiceHandleListVM serviceHandleListVM;
    private SwipeViewImpl<ServiceBriefM> swipeViewImpl;
    private Integer pageNum = 1;
    /**
     * Written by both list observers and read by onLoading.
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
        swipeViewImpl = new SwipeViewImpl<ServiceBriefM>(parentActivity
                , myLayout.swipeL, true, 1, R.layout.item_troublehandlebrief_lay, new SwipeViewImpl.Callback<ServiceBriefM>() {
            @Override
            public void updateUI(RecyclerViewHolder holder, int position, ServiceBriefM item) {
                MyLayout_itemtroublehandlebrieflay myLayout = new MyLayout_itemtroublehandlebrieflay(holder);
                myLayout.equipTV.setText(StringUtils.getString(R.string.upkeep_title));
                myLayout.createTimeHintTV.setText(StringUtils.getString(R.string.upkeep_report_time));
                myLayout.snHintTV.setText(StringUtils.getString(R.string.upkeep_id));
                myLayout.gradeHintTV.setText(StringUtils.getString(R.string.upkeep_level));
                myLayout.createTimeTV.setText(item.getCreateTime());
                myLayout.snTV.setText(item.getSn());
                myLayout.equipnameTV.setText(item.getTitle());
                myLayout.areaTV.setText(item.getArea());
                myLayout.typeTV.setText(item.getName());
                myLayout.gradeTV.setText(item.getLevel());
                myLayout.peopleTV.setText(item.getUsername());
                myLayout.state_HintTV.setText(item.getStateHint());
                myLayout.state_HintTV.setText(item.getStateHint());
                // State -1 gets the first text colour. Any other state gets the second.
                if (item.getState() == -1) {
                    myLayout.state_HintTV.setTextColor(0xffe85b5b);
                } else {
                    myLayout.state_HintTV.setTextColor(0xff797979);
                }
                myLayout.itemLL.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // State -1 opens the handle-info screen with ServiceInfo. If ServiceInfo
                        // is null, the tap does nothing. Other states clear both info keys and
                        // pass ServiceHandleDB to the info screen, so that screen reads only the
                        // handle record.
                        if (item.getState() == -1) {
                            if (item.getServiceInfo() != null) {
                                AppManager.putValue("service_info", item.getServiceInfo());
                                parentActivity.nextActivity(ServiceHandleInfoActivity.class);
                            }
                        } else {
                            AppManager.putValue("service_info", null);
                            AppManager.putValue("service_info_db", null);
                            AppManager.putValue("service_handle_db", item.getServiceHandleDB());
                            parentActivity.nextActivity(ServiceInfoActivity.class);
                        }


                    }
                });

            }

            @Override
            public void onRefresh() {
                pageNum = 1;
                // The adapter is cleared first because both observers append. Without the clear,
                // each refresh would add another copy of both lists.
                swipeViewImpl.dataClear();
                serviceHandleListVM.initServiceList();
            }

            @Override
            public boolean onLoading() {
                // No request is made here. The return value only reports whether more loading is
                // allowed, which is false once either list has arrived.
                pageNum += 1;
                return !isEnd;
            }
        });
        serviceHandleListVM = getParentViewMode(ServiceHandleListVM.class, swipeViewImpl);
        //数据监听----------------------------------------------
        serviceHandleListVM.getServiceListLD().observe(getViewLifecycleOwner(), new Observer<List<ServiceBriefM>>() {
            @Override
            public void onChanged(List<ServiceBriefM> serviceBriefMS) {
                // Appends instead of replacing, so these records sit alongside the finished list
                // delivered by the other stream.
                isEnd = serviceBriefMS == null || serviceBriefMS.size() == 0;
                isEnd = true;
                swipeViewImpl.refreshDataAdd(serviceBriefMS);
            }
        });
        //数据监听----------------------------------------------
        serviceHandleListVM.getServiceFinishListLD().observe(getViewLifecycleOwner(), new Observer<List<ServiceBriefM>>() {
            @Override
            public void onChanged(List<ServiceBriefM> serviceBriefMS) {
                // Finished records are appended after, or before, the other stream's records,
                // depending on which LiveData delivers first.
                isEnd = serviceBriefMS == null || serviceBriefMS.size() == 0;
                isEnd = true;
                swipeViewImpl.refreshDataAdd(serviceBriefMS);
            }
        });
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Reloads both streams whenever the fragment is shown again.
            swipeViewImpl.toRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also reloads on every resume.
        swipeViewImpl.toRefresh();
    }

}
