/*
 * Shows the service list screen as three tabs, local, pending and handled, each a fragment in a
 * ViewPager with titles from string resources. The top-right action starts ServiceEditActivity in
 * create mode by first clearing the shared AppManager keys the editor can read. The shared
 * ServiceHandleListVM is obtained here alongside the tabs. The page-change listener has empty
 * bodies and takes no action.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotevaluelay;
import com.evvetra.dianjian.activity.viewmodel.ServiceHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class ServiceHandleActivity extends JJBaseActivity {
    private MyLayout_activityremotevaluelay myLayout;
    private MyPagerAdapter myPagerAdapter;
    private BaseFragment[] fragmentArr;
    private ServiceHandleListVM serviceHandleListVM;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotevalue_lay);
        myLayout = new MyLayout_activityremotevaluelay(this);
        myLayout.titleTV.setText(StringUtils.getString(R.string.upkeep_title));
        myLayout.backIV.setOnClickListener((v) -> finish());
        serviceHandleListVM = getViewMode(ServiceHandleListVM.class);


        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing "service_db" makes ServiceEditActivity find no record and open a blank
                // form. The task and equipment keys are cleared too, so no earlier value carries
                // into the new record.
                AppManager.putValue("service_db", null);
                AppManager.putValue("service_taskId", null);
                AppManager.putValue("service_equipId", null);
                nextActivity(ServiceEditActivity.class);
            }
        });

        // The fragment order has to match the title array below, since the adapter pairs them by
        // position.
        fragmentArr = new BaseFragment[]{new ServiceLocalFragment(), new ServiceOnHandleFragment(), new ServiceHandledFragment()};
        myPagerAdapter = new MyPagerAdapter(activity, new String[]{StringUtils.getString(R.string.top_page_noupload_hint), StringUtils.getString(R.string.top_page_nohandle_hint),
                StringUtils.getString(R.string.top_page_finish_hint)}, fragmentArr);

        myLayout.viewPager.setAdapter(myPagerAdapter);
        // A limit of 2 with three pages keeps every tab alive while the user moves between them.
        myLayout.viewPager.setOffscreenPageLimit(2);
        myLayout.tabLayout.setupWithViewPager(myLayout.viewPager);

        myLayout.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        myLayout.viewPager.setCurrentItem(0);


    }


}
