/*
 * Builds the main screen: five tab fragments with icons on a bottom RadioGroup, whose tabs are
 * hidden according to the stored mode and ViewShowManager settings. The fragments, the group and
 * the starting tab are handed to BottomMenusAdapter, which switches the content shown in
 * tab_content. After the tabs are set up it starts the uploads and restarts MqttService. Pressing
 * back never closes the screen directly but opens a confirmation dialog that exits the app and
 * then calls AppManager.editLogin.
 */
package com.evvetra.dianjian.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.ViewShowManager;
import com.evvetra.dianjian.activity.view.ManageFragment2;
import com.evvetra.dianjian.adapter.BottomMenusAdapter;
import com.evvetra.dianjian.fragment.Local2Fragment;
import com.evvetra.dianjian.fragment.MineFragment;
import com.evvetra.dianjian.fragment.NewsFragment;
import com.evvetra.dianjian.fragment.RemoteFragment;
import com.evvetra.dianjian.mqtt.MqttService;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseActivity;
import com.ixmero.wskbase.dialog.AlarmDialog;
import com.ixmero.wskbase.dialog.AlarmSimpleCallBack;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    private ArrayList<Fragment> fragments;

    private RadioGroup rgs;

    private BottomMenusAdapter tabAdapter;

    private int currentTab = 0;

    private String mode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarColor(R.color.my_topbar)
                .init();
        setContentView(R.layout.activity_home_lay);
        // ViewShowManager must be initialised from MineApplication.viewShowM before
        // getViewShowIntMin and getViewShow are used below.
        ViewShowManager.INSTANCE.init(MineApplication.viewShowM);
        MineApplication.isRunning = true;
        fragments = new ArrayList<>();
        mode = (String) AppManager.getValueT("mode", String.class);
        if("local".equals(mode)) currentTab = 0;

        // The starting tab is raised to the lowest visible tab index; for example a minimum of 2
        // makes the manage tab the first one shown.
        int minVisibleTab = ViewShowManager.INSTANCE.getViewShowIntMin();
        if(currentTab < minVisibleTab)
            currentTab = minVisibleTab;

        // The order of adds fixes tab indices 0 to 4, which must match the RadioGroup child order,
        // the drawables array slots and the key mapping in the loop.
        fragments.add(new Local2Fragment());


        fragments.add(new RemoteFragment());

        fragments.add(new ManageFragment2());

        fragments.add(new NewsFragment());

        fragments.add(new MineFragment());
        // setCompoundDrawables uses each drawable's bounds as given, so every icon is bounded to a
        // 25dp square; without bounds the icons would not be drawn.
        Drawable[] drawables = new Drawable[5];
        Drawable remoteDrawable = getDrawable(R.drawable.menu_remote_icon);
        remoteDrawable.setBounds(0, 0, Dp2Px(25), Dp2Px(25));
        drawables[1] = remoteDrawable;
        Drawable localDrawable = getDrawable(R.drawable.menu_local_icon);
        localDrawable.setBounds(0, 0, Dp2Px(25), Dp2Px(25));
        drawables[0] = localDrawable;
        Drawable manageDrawable = getDrawable(R.drawable.menu_manage_icon);
        manageDrawable.setBounds(0, 0, Dp2Px(25), Dp2Px(25));
        drawables[2] = manageDrawable;
        Drawable newsDrawable = getDrawable(R.drawable.menu_news_icon);
        newsDrawable.setBounds(0, 0, Dp2Px(25), Dp2Px(25));
        drawables[3] = newsDrawable;
        Drawable mineDrawable = getDrawable(R.drawable.menu_mine_icon);
        mineDrawable.setBounds(0, 0, Dp2Px(25), Dp2Px(25));
        drawables[4] = mineDrawable;

        rgs = (RadioGroup) findViewById(R.id.radiogroup);
        // Assumes the RadioGroup has at least five RadioButton children in the same order as the
        // fragments.
        for(int i = 0; i < fragments.size(); i ++) {
            RadioButton tabButton = (RadioButton) rgs.getChildAt(i);
            // The icon is set before the visibility checks, so hidden buttons still carry their
            // icon.
            tabButton.setCompoundDrawables(null,  drawables[i], null, null);

            // In local mode the remote tab (index 1) is hidden whatever ViewShowManager says.
            if(i == 1 && "local".equals(mode)) {
                tabButton.setVisibility(View.GONE);
                continue;
            }

            // Maps the index to its visibility key: 0 HOME_TASK, 1 HOME_REMOTE, 2 HOME_MANAGE, 3
            // HOME_NEWS, and any other index HOME_MINE.
            String viewShowKey = i == 1 ? ViewShowManager.HOME_REMOTE : (i == 0 ? ViewShowManager.HOME_TASK : (i == 2 ? ViewShowManager.HOME_MANAGE : (i == 3 ? ViewShowManager.HOME_NEWS : ViewShowManager.HOME_MINE)));

            if(!ViewShowManager.INSTANCE.getViewShow(viewShowKey)) {
                tabButton.setVisibility(View.GONE);
                continue;
            }


            // Only the visible button at currentTab is checked; hidden buttons skip this step.
            if(currentTab == i) {
                tabButton.setChecked(true);

            }else {
                tabButton.setChecked(false);

            }
        }

        tabAdapter = new BottomMenusAdapter(this, fragments, R.id.tab_content, rgs, currentTab);
        tabAdapter.setOnRgsExtraCheckedChangedListener(new BottomMenusAdapter.OnRgsExtraCheckedChangedListener() {
            @Override
            public void OnRgsExtraCheckedChanged(RadioGroup radioGroup, int checkedId, int index) {
            }
        });

        MineApplication.startUpload();

        Intent intent = new Intent(MineApplication.context, MqttService.class);
        // The service connects only when it is created, so one still running from an earlier login
        // (closed by a change of user) is stopped first and the new one connects for this user.
        stopService(intent);
        // From Android O a service started this way must go through startForegroundService, which
        // requires the service to call startForeground soon after starting.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(intent);
        } else {
            startService(intent);
        }
    }

    private AlarmDialog alarmDialog;

    /**
     * The dialog is built once on first use and reused; its right button exits the app and then
     * calls AppManager.editLogin with this activity.
     */
    public void isSureExitApp() {
        if(alarmDialog == null)
        alarmDialog = new AlarmDialog(this, new AlarmSimpleCallBack() {
            @Override
            public boolean rightClick(int viewId) {
                exitApp();
                AppManager.editLogin(activity);
                return true;
            }
        }).typeWithHint().setMessage(getString(R.string.exit_tip));
        alarmDialog.show();
    }

    @Override
    public void onBackPressed() {
        isSureExitApp();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
