/*
 * Shows hazard lists in three tabs (not uploaded, not handled, finished), each a fragment in a
 * ViewPager linked to a TabLayout. The top-right control clears the three AppManager keys
 * TroubleEditActivity reads, so that screen opens for a new hazard outside any task and not in
 * reset mode.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotevaluelay;
import com.evvetra.dianjian.activity.viewmodel.TroubleHandleListVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

/**
 * 隐患治理
 */
public class TroubleHandleActivity extends JJBaseActivity {
    private TroubleHandleListVM troubleHandleListVM;
    private MyLayout_activityremotevaluelay myLayout;
    private MyPagerAdapter myPagerAdapter;
    private BaseFragment[] fragmentArr;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotevalue_lay);
        myLayout = new MyLayout_activityremotevaluelay(this);
        myLayout.titleTV.setText(StringUtils.getString(R.string.trouble_title));
        myLayout.backIV.setOnClickListener(v -> finish());
        troubleHandleListVM = getViewMode(TroubleHandleListVM.class);

        myLayout.rightLL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three keys must be cleared, or values left from a previous task or edit
                // would make the editor prefill or lock its fields.
                AppManager.putValue("trouble_db", null);
                AppManager.putValue("trouble_taskId", null);
                AppManager.putValue("trouble_equipId", null);
                nextActivity(TroubleEditActivity.class);
            }
        });

        // Tab titles and fragments are matched by position: index 0 is local, 1 on handle and 2
        // handled.
        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity, new String[]{StringUtils.getString(R.string.top_page_noupload_hint),StringUtils.getString(R.string.top_page_nohandle_hint),StringUtils.getString(R.string.top_page_finish_hint)}, fragmentArr = new BaseFragment[]{
                new TroubleLocalFragment(),
                new TroubleOnHandleFragment(),
                new TroubleHandledFragment()
        }));
        // With three pages a limit of 2 keeps both other pages alive, so switching tabs does not
        // rebuild their fragments.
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
