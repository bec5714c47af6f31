/*
 * Shows the info and handle pages for a repair record as two tabs, reusing the layout of
 * RepairHandleActivity with its right header button hidden. Activity results are passed on to the
 * attached fragments, so the page that started another activity receives its result.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotevaluelay;
import com.evvetra.dianjian.activity.viewmodel.RepairHandleListVM;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class RepairHandleInfoActivity extends JJBaseActivity {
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
        // The shared layout's right button opens a new repair request in RepairHandleActivity;
        // this screen has no such action, so it is hidden.
        myLayout.rightLL.setVisibility(View.GONE);
        String[] tabs = new String[]{
                StringUtils.getString(R.string.repair_top_info),
                StringUtils.getString(R.string.repair_top_handle)
        };
        // The order must match the tabs array: the info fragment sits under the first title and
        // the handle fragment under the second.
        fragmentArr = new BaseFragment[]{
                new RepairHandleInfoFragment(),
                new RepairHandleToFragment()
        };
        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity, tabs, fragmentArr));
        // With two pages, a limit of 1 keeps both fragments attached, so each can still receive
        // the forwarded results below while its tab is not shown.
        myLayout.viewPager.setOffscreenPageLimit(1);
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to each attached fragment, so each fragment must check requestCode
        // itself and ignore results that are not its own.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only fragments added to this activity's own fragment manager are visited; child
            // fragments nested inside them, and fragments not derived from BaseFragment, receive
            // nothing from here.
            if (fragment instanceof BaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
