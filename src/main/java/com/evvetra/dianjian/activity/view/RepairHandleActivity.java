/*
 * Hosts three repair list pages (RepairLocalFragment, RepairOnHandleFragment,
 * RepairHandledFragment) under matching tabs in a ViewPager. The right header button clears the
 * repair values kept in AppManager and opens RepairEditActivity, and the back icon closes the
 * activity.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotevaluelay;
import com.evvetra.dianjian.activity.viewmodel.RepairHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class RepairHandleActivity extends JJBaseActivity {
    private MyLayout_activityremotevaluelay myLayout;
    private RepairHandleListVM repairHandleListVM;

    private BaseFragment[] fragmentArr;
    private MyPagerAdapter myPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotevalue_lay);
        myLayout = new MyLayout_activityremotevaluelay(this);
        myLayout.titleTV.setText(StringUtils.getString(R.string.repair_title));
        myLayout.backIV.setOnClickListener((View v) -> {
            finish();
        });
        repairHandleListVM = getViewMode(RepairHandleListVM.class);
        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//申请保修
                // All three keys are set to null before navigating, so no value left from an
                // earlier edit is present when RepairEditActivity opens.
                AppManager.putValue("repair_db",null);
                AppManager.putValue("repair_taskId", null);
                AppManager.putValue("repair_equipId", null);
                nextActivity(RepairEditActivity.class);
            }
        });
        // Tab titles are matched to fragments by index in MyPagerAdapter, so both arrays must keep
        // the same order and length.
        String[] tabs = new String[]{StringUtils.getString(R.string.top_page_noupload_hint), StringUtils.getString(R.string.top_page_nohandle_hint),
                StringUtils.getString(R.string.top_page_finish_hint)
        };
        fragmentArr = new BaseFragment[]{
                new RepairLocalFragment(),
                new RepairOnHandleFragment(),
                new RepairHandledFragment()
        };
        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity, tabs, fragmentArr));
        // With three pages, a limit of 2 keeps every fragment attached from any position, so
        // switching tabs does not rebuild a page.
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
