/*
 * Shows the collected data of one finished task point in two tabs, a value page and a wave page,
 * with a back button, a remark button and a history button. It reads the task, equipment and
 * mapping ids from AppManager and creates the TaskFinishCollectVM that the value fragment looks up
 * through getParentViewMode. After the collectId observer is attached, init starts the view
 * model's loading, and the remark button hands the latest collectId to CollectRemarkActivity
 * through AppManager.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activitytaskcollectlay;
import com.evvetra.dianjian.activity.viewmodel.TaskFinishCollectVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

public class TaskFinishCollectActivity extends JJBaseActivity {

    private MyLayout_activitytaskcollectlay myLayout;
    private Long taskId;
    private Long equipId;
    private Long mappingId;

    private TaskFinishCollectVM taskCollectVM;

    /**
     * The newest collection of this point, from the view model. While it is null, the remark
     * button only shows a toast instead of opening CollectRemarkActivity.
     */
    private Long collectId = null;
    private MyPagerAdapter myPagerAdapter;

    private BaseFragment[] fragmentArr;
    private Integer state;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taskcollect_lay);

        myLayout = new MyLayout_activitytaskcollectlay(this);

        // The key is "taskID" with capital ID, the same key the value fragment reads; equipId and
        // mappingId use their own spelling.
        taskId = (Long) AppManager.getValue("taskID");
        equipId = (Long) AppManager.getValue("equipId");
        mappingId = (Long) AppManager.getValue("mappingId");

        myLayout.backIV.setOnClickListener(v -> {
            finish();
        });
        myLayout.bottomLL.setVisibility(View.GONE);

        taskCollectVM = getViewMode(TaskFinishCollectVM.class);

        // Titles and fragments are matched by index, so tab 0 is the value fragment and tab 1 the
        // wave fragment; fragmentArr keeps the same array the adapter gets.
        myPagerAdapter = new MyPagerAdapter(activity, new String[]{StringUtils.getString(R.string.top_value_hint), StringUtils.getString(R.string.top_wave_hint)}, fragmentArr = new BaseFragment[]{new TaskFinishCollectValueFragment(), new TaskFinishCollectWaveFragment()});
        myLayout.viewPager.setAdapter(myPagerAdapter);
        // With a limit of 2 and only two pages, the page that is not shown is kept alive as well.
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
                if (collectId == null) {
                    showToast(StringUtils.getString(R.string.task_collect_toast_null));
                } else {
                    // The id goes through AppManager's shared values under "collectId" rather than
                    // in the intent.
                    AppManager.putValue("collectId", collectId);
                    nextActivity(CollectRemarkActivity.class);
                }
            }
        });

        myLayout.historyTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                nextActivity(TaskHistoryActivity.class);
            }
        });

        // The observer only copies each posted id into collectId; the remark button reads that
        // field at click time.
        taskCollectVM.getCollectLD().observe(this, id -> collectId = id);
        taskCollectVM.init(taskId, equipId, mappingId);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
