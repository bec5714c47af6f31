/*
 * Shows one recorded collection in two tabs, a value page and a wave page, in a ViewPager linked
 * to a tab bar. It reads task, device, mapping and collect ids from AppManager and passes them to
 * TaskHistoryInfoVM.init after the pager is set up. The bottom button of the shared collect layout
 * becomes a grey back button, and the history link also just closes the screen. The remark link
 * opens FinishCollectRemarkActivity.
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

/**
 * 历史记录详情（数值与波形）
 */
public class TaskFinishHistoryInfoActivity extends JJBaseActivity {

    private BaseFragment[] fragmentArr;
    private MyPagerAdapter myPagerAdapter;
    private MyLayout_activitytaskcollectlay myLayout;
    private TaskHistoryInfoVM taskCollectVM;

    private Long taskId;
    private Long equipId;
    private Long mappingId;
    private Long collectId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcollect_lay);

        myLayout = new MyLayout_activitytaskcollectlay(this);
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        mappingId = (Long) AppManager.getValue("mappingId");
        // collectId is set by TaskFinishHistoryActivity when a history row is tapped.
        collectId = (Long) AppManager.getValue("collectId");

        myLayout.backIV.setOnClickListener(view -> finish());

        taskCollectVM = getViewMode(TaskHistoryInfoVM.class);

        // Titles and fragments are paired by index: value first, wave second.
        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity,
                new String[]{StringUtils.getString(R.string.top_value_hint),
                        StringUtils.getString(R.string.top_wave_hint)},
                fragmentArr = new BaseFragment[]{new TaskFinishHistoryValueFragment(),
                        new TaskFinishHistoryWaveFragment()}));

        // Keeps both pages alive, so switching tabs does not recreate either fragment.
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
        myLayout.remarkTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivity(FinishCollectRemarkActivity.class);
            }
        });

        myLayout.historyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is the previous screen, so finishing this activity returns to it.
                finish();
            }
        });


        // The start button is restyled grey with a back label and only closes the screen.
        myLayout.startTV.setBackgroundResource(R.drawable.back_gray_bg);
        myLayout.startTV.setTextColor(0xffa5a5a5);
        myLayout.startTV.setText(StringUtils.getString(R.string.button_back));
        myLayout.startTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Called last, after the adapter and fragments have been created.
        taskCollectVM.init(taskId, equipId, mappingId, collectId);
    }
}
