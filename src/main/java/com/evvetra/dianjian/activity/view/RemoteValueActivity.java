/*
 * Shows a sensor's live values in tabs. The mapping name and sensor type come from AppManager,
 * where the sensor list stores them when a row is tapped, and the name becomes the title. The
 * sensor type decides whether the pager holds only the value page or the value page plus a
 * waveform page. The tabs are then bound to the pager, and the first page is selected.
 */
package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.JJBaseActivity;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.layout.MyLayout_activityremotevaluelay;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.adapter.MyPagerAdapter;

/**
 * 传感器实时数据
 */
public class RemoteValueActivity extends JJBaseActivity {
    private MyLayout_activityremotevaluelay myLayout;
    private BaseFragment fragmentArr[];
    private MyPagerAdapter myPagerAdapter;

    private Long mappingId;
    private String mappingName;
    private String sensorType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remotevalue_lay);
        myLayout = new MyLayout_activityremotevaluelay(this);
        myLayout.rightLL.setVisibility(View.GONE);
        // These keys are the ones RemoteEquipInfoActivity writes before it starts this screen.
        mappingId = (Long) AppManager.getValueT("remote_mapping_id", Long.class);
        mappingName = (String) AppManager.getValueT("remote_mapping_name", String.class);
        sensorType = (String) AppManager.getValueT("remote_mapping_type", String.class);
        myLayout.titleTV.setText(mappingName);
        myLayout.backIV.setOnClickListener(view -> {finish();});
        // Types starting with any of these four prefixes get a single page; a null or any other
        // type gets both pages.
        if (sensorType != null && (sensorType.startsWith("VBE50") ||
                sensorType.startsWith("GTL11") ||
                sensorType.startsWith("PT100") ||
                sensorType.startsWith("GTS40"))) {
            //只显示实时数据，不显示波形
            myPagerAdapter = new MyPagerAdapter(activity, new String[]{getString(R.string.top_value_hint)},
                    fragmentArr = new BaseFragment[]{new RemoteValueNormalFragment()});
            myLayout.viewPager.setAdapter(myPagerAdapter);
            // The offscreen limit is set to the page count, so every page's fragment stays created
            // while the user swipes.
            myLayout.viewPager.setOffscreenPageLimit(1);
        } else {
            //实时数据以及波形
            myPagerAdapter = new MyPagerAdapter(activity, new String[]{getString(R.string.top_value_hint), getString(R.string.top_wave_hint)},
                    fragmentArr = new BaseFragment[]{new RemoteValueNormalFragment(), new RemoteValueWaveFragment()});
            myLayout.viewPager.setAdapter(myPagerAdapter);
            myLayout.viewPager.setOffscreenPageLimit(2);
        }
        // Called after setAdapter, so the tabs are built from the adapter's page titles.
        myLayout.tabLayout.setupWithViewPager(myLayout.viewPager);
        myLayout.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}
            @Override
            public void onPageSelected(int position) {}
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The screen always opens on the value page.
        myLayout.viewPager.setCurrentItem(0);
    }
}
