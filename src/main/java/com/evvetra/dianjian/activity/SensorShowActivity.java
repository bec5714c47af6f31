/*
 * Shows a screen with only its top bar set up: the more button is hidden, back closes the activity
 * and the title is set to a fixed text.
 */
package com.evvetra.dianjian.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.R;
import com.ixmero.wskbase.BaseActivity;

public class SensorShowActivity extends BaseActivity {

    private ImageView coverIV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_topbar)
                .init();
        setContentView(R.layout.activity_sensorshow_lay);
        // The shared top bar's more button has no use here, so it is removed from the layout.
        findViewById(R.id.moreIB).setVisibility(View.GONE);
        findViewById(R.id.backIV).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        ((TextView) findViewById(R.id.titleTV)).setText("产品列表");


    }
}
