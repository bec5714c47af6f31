/*
 * Shows one trouble record in two tabs: a read-only details page and a page for writing and
 * submitting its handling. A TabLayout is bound to a ViewPager whose adapter pairs each tab title
 * with a fragment. Both fragments read the record that was stored in AppManager under
 * "trouble_info" before this screen opened. Activity results arrive here and are passed on to the
 * fragments, because the handling tab's image picker gets its result that way.
 */
package com.evvetra.dianjian.activity.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotevaluelay;
import com.evvetra.dianjian.activity.viewmodel.TroubleHandleListVM;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class TroubleHandleInfoActivity extends JJBaseActivity {
    private MyLayout_activityremotevaluelay myLayout;
    private TroubleHandleListVM troubleHandleListVM;
    private BaseFragment[] fragmentArr;
    private MyPagerAdapter myPagerAdapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotevalue_lay);
        myLayout = new MyLayout_activityremotevaluelay(this);
        myLayout.titleTV.setText(StringUtils.getString(R.string.trouble_title));
        myLayout.backIV.setOnClickListener(v -> finish());
        troubleHandleListVM = getViewMode(TroubleHandleListVM.class);
        myLayout.rightLL.setVisibility(View.GONE);
        // Tab titles and fragments are matched by position. fragmentArr holds the fragments given
        // to the adapter.
        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity, new String[]{
                StringUtils.getString(R.string.trouble_top_info),
                StringUtils.getString(R.string.trouble_top_handle)
        }, fragmentArr = new BaseFragment[]{
                new TroubleHandleInfoFragment(),
                new TroubleHandleToFragment()
        }));
        // A limit of 1 with only two pages keeps both fragments alive, so switching tabs does not
        // rebuild the handling form or lose what was typed or picked.
        myLayout.viewPager.setOffscreenPageLimit(1);
        // setupWithViewPager makes one tab for each adapter page and keeps tab and page selection
        // in step.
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
        // The screen always opens on the details tab, index 0.
        myLayout.viewPager.setCurrentItem(0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to every attached fragment. The handling tab passes it on to its
        // image helper; the details tab gets the same call.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // Only BaseFragment subclasses receive the result. Any other fragment in the manager
            // is skipped.
            if (fragment instanceof BaseFragment) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
