/*
 * Shows one collected record in two swipeable tabs, a value page and a waveform page, with a
 * TabLayout linked to the ViewPager. The task, equipment, mapping and collect ids come from
 * AppManager. The collect id is the one TaskHistoryActivity stored for the tapped row. They are
 * passed to TaskHistoryInfoVM.init as the final step. The remark button opens
 * CollectRemarkActivity. The history button and the start button, restyled as a gray back button,
 * both just close this screen.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskcollectlay;
import com.evvetra.dianjian.activity.viewmodel.TaskHistoryInfoVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class TaskHistoryInfoActivity extends JJBaseActivity {
    private MyLayout_activitytaskcollectlay myLayout;
    private BaseFragment[] fragmentArr;
    private TaskHistoryInfoVM taskCollectVM;
    private MyPagerAdapter myPagerAdapter;
    /**
     * Boxed like in TaskHistoryActivity, so a missing value stays null and is passed on to init
     * unchanged.
     */
    private Long taskId, equipId, mappingId, collectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcollect_lay);
        myLayout = new MyLayout_activitytaskcollectlay(this);
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        mappingId = (Long) AppManager.getValue("mappingId");
        collectId = (Long) AppManager.getValue("collectId");
        myLayout.backIV.setOnClickListener(v -> finish());

        taskCollectVM = getViewMode(TaskHistoryInfoVM.class);

        String[] titleArr = new String[]{
                StringUtils.getString(R.string.top_value_hint),
                StringUtils.getString(R.string.top_wave_hint),
        };
        // Parallel to titleArr: the value fragment sits under the first title and the wave
        // fragment under the second, so both arrays must keep the same order.
        fragmentArr = new BaseFragment[]{
                new TaskHistoryValueFragment(), new TaskHistoryWaveFragment(),
        };
        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity, titleArr, fragmentArr));
        // With only two pages, this keeps both fragments alive, so switching tabs does not rebuild
        // either one.
        myLayout.viewPager.setOffscreenPageLimit(2);
        // Builds the tabs from the pager's adapter, so it must run after setAdapter.
        myLayout.tabLayout.setupWithViewPager(myLayout.viewPager);
        myLayout.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // Opens on the value tab, index 0.
        myLayout.viewPager.setCurrentItem(0);
        myLayout.remarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                nextActivity(CollectRemarkActivity.class);
            }
        });
        myLayout.historyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing returns to whichever screen opened this one, such as the history list.
                finish();
            }
        });

        // Turns the start button into a gray back button; 0xffa5a5a5 is a fully opaque gray in
        // ARGB.
        myLayout.startTV.setBackgroundResource(R.drawable.back_gray_bg);
        myLayout.startTV.setTextColor(0xffa5a5a5);
        myLayout.startTV.setText(StringUtils.getString(R.string.button_back));
        myLayout.startTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Runs after the pages are set up. Any of the four ids may be null if AppManager held no
        // value for it.
        taskCollectVM.init(taskId, equipId, mappingId, collectId);
    }
}
