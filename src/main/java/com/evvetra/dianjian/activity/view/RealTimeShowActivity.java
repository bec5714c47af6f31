/*
 * Hosts the real-time sensor pages in a tabbed ViewPager, with a header showing the current name,
 * value and unit from RealTimeInfoVM. A "VB24H" sensor type from AppManager gives six pages,
 * adding RealTimeShowHighAFragment; any other type gives five. The ViewModel is owned by this
 * activity, so page fragments that request it through requireActivity() share this instance. Page
 * changes are forwarded to the ViewModel and toggle the previous and next buttons, which move one
 * page within range. init is called last, after all listeners and the starting page are set.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.RealTimeInfoM;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityrealtimeshowlay;
import com.evvetra.dianjian.activity.viewmodel.RealTimeInfoVM;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

/**
 * 实时数据展示
 */
public class RealTimeShowActivity extends JJBaseActivity {

    private MyLayout_activityrealtimeshowlay myLayout;

    private boolean isVB24H = false;
    private String[] pageArr = null;

    private MyPagerAdapter myPagerAdapter;
    private BaseFragment[] fragmentArr;

    private RealTimeInfoVM realTimeInfoVM;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_realtimeshow_lay);

        myLayout = new MyLayout_activityrealtimeshowlay(this);
        myLayout.backIV.setOnClickListener(v->finish());

        // Comparing from the literal side means a missing sensor_type gives false, and with it the
        // five-page layout.
        isVB24H = "VB24H".equals((String) AppManager.getValue("sensor_type"));

        realTimeInfoVM = new ViewModelProvider(this, new ViewModelProvider.NewInstanceFactory()).get(RealTimeInfoVM.class);
        // Tied to this activity's lifecycle, so the header updates only while the activity is
        // started.
        realTimeInfoVM.getRealTimeInfoLD().observe(this, new Observer<RealTimeInfoM>() {
            @Override
            public void onChanged(RealTimeInfoM realTimeInfoM) {
                myLayout.topTitleTV.setText(realTimeInfoM.getNameRes());
                myLayout.topValueTV.setText(realTimeInfoM.getValue());
                myLayout.topUnitTV.setText(realTimeInfoM.getUnit());
            }
        });

        //设置ViewPager
        if (isVB24H) {
            // Titles and fragments are matched by index, so pageArr and fragmentArr must stay the
            // same length and order; pageArr.length also bounds the buttons and the offscreen
            // limit.
            pageArr = new String[]{
                    getString(R.string.value_1_hint),
                    getString(R.string.value_2_hint),
                    getString(R.string.value_3_hint),
                    getString(R.string.value_4_hint),
                    getString(R.string.value_13_hint),
                    getString(R.string.value_11_hint)
            };
            fragmentArr = new BaseFragment[]{
                    new RealTimeShowAFragment(),
                    new RealTimeShowVFragment(),
                    new RealTimeShowSFragment(),
                    new RealTimeShowTFragment(),
                    new RealTimeShowHighAFragment(),
                    new RealTimeShowBFragment()
            };

        }else{
            pageArr = new String[]{
                    getString(R.string.value_1_hint),
                    getString(R.string.value_2_hint),
                    getString(R.string.value_3_hint),
                    getString(R.string.value_4_hint),
                    getString(R.string.value_11_hint)
            };
            fragmentArr = new BaseFragment[]{
                    new RealTimeShowAFragment(),
                    new RealTimeShowVFragment(),
                    new RealTimeShowSFragment(),
                    new RealTimeShowTFragment(),
                    new RealTimeShowBFragment()
            };
        }

        myLayout.viewPager.setAdapter(myPagerAdapter = new MyPagerAdapter(activity,
                pageArr, fragmentArr));
        // With the limit equal to the page count, the ViewPager keeps every page's fragment view
        // alive, so off-screen charts keep receiving data.
        myLayout.viewPager.setOffscreenPageLimit(pageArr.length);
        myLayout.tabLayout.setupWithViewPager(myLayout.viewPager);

        myLayout.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // The selected index goes to the ViewModel before the buttons are updated.
                realTimeInfoVM.pageSelected(position);

                // The first page hides the previous button and the last page hides the next
                // button. With five pages, position 4 hides next; with six, position 5 does.
                if (position==0){
                    myLayout.preB.setVisibility(View.GONE);
                    myLayout.nextB.setVisibility(View.VISIBLE);
                }else if (position==pageArr.length-1){
                    myLayout.nextB.setVisibility(View.GONE);
                    myLayout.preB.setVisibility(View.VISIBLE);
                }else{
                    myLayout.nextB.setVisibility(View.VISIBLE);
                    myLayout.preB.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        myLayout.preB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curIndex = myLayout.viewPager.getCurrentItem();
                // The index is clamped at 0, so pressing previous on the first page sets the same
                // item again and nothing moves.
                if (curIndex>0){
                    curIndex--;
                }
                myLayout.viewPager.setCurrentItem(curIndex);
            }
        });

        myLayout.nextB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int curIndex = myLayout.viewPager.getCurrentItem();
                // The index is capped at the last page, for example 4 with five pages.
                if (curIndex<pageArr.length-1){
                    curIndex++;
                }
                myLayout.viewPager.setCurrentItem(curIndex);
            }
        });

        // Opens on the second page. The page-change listener is already attached, so this move
        // from 0 to 1 fires onPageSelected(1), which shows both buttons and reports index 1 to the
        // ViewModel.
        myLayout.viewPager.setCurrentItem(1);

        // The ViewModel is told the sensor type only after every observer and listener above is in
        // place.
        realTimeInfoVM.init(isVB24H);
    }
}
