/*
 * Shows the details of one service as two tabs, an info fragment and a handle fragment, in a
 * ViewPager with titles from string resources. The add action in the shared layout is hidden,
 * because this screen does not create records. The shared ServiceHandleListVM is obtained here
 * alongside the tabs. Activity results are passed on to each attached BaseFragment, and the
 * page-change listener takes no action.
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
import com.evvetra.dianjian.activity.viewmodel.ServiceHandleListVM;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class ServiceHandleInfoActivity extends JJBaseActivity {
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


        // The layout is the same one used by the list screen, so its top-right add action is
        // hidden here.
        myLayout.rightLL.setVisibility(View.GONE);


        // The fragment order has to match the two titles below, since the adapter pairs them by
        // position.
        fragmentArr = new BaseFragment[]{new ServiceHandleInfoFragment(), new ServiceHandleToFragment()};
        myPagerAdapter = new MyPagerAdapter(activity, new String[]{StringUtils.getString(R.string.upkeep_top_info), StringUtils.getString(R.string.upkeep_top_handle)}, fragmentArr);

        myLayout.viewPager.setAdapter(myPagerAdapter);
        // With only two pages, a limit of 1 keeps both fragments alive whichever tab is shown.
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
        // Every attached fragment receives every result, so each one must ignore request codes it
        // did not start.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only BaseFragment instances are forwarded the result; any other fragment in the
            // manager is skipped.
            if (fragment instanceof BaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }

    }
}
