/*
 * Builds the profile and settings screen. onCreateView looks up every view, hides sections
 * according to MineApplication.viewShowM, loads the user logo and shows the user name. It also
 * wires the actions: update check, exit, feedback, switching user, language and privacy policy. An
 * update check starts from the update row and also from the permission callbacks for index 3, and
 * each call to checkUpdate builds a fresh UpdateUtils. The language switch persists "true" or
 * "false" through AppManager and applies Chinese or English to match.
 */
package com.evvetra.dianjian.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.LanguageUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.AbortActivity;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.dialog.PrivacyPolicyDialog;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.mqtt.MqttService;
import com.evvetra.dianjian.utils.UpdateUtils;
import com.ixmero.wskbase.AppManager;
import com.ixmero.wskbase.BaseFragment;
import com.ixmero.wskbase.MyLog;

import java.util.Locale;

public class MineFragment extends BaseFragment {

    private RelativeLayout exitAppRL;
    private RelativeLayout groupRL;
    private RelativeLayout updateRL;
    private RelativeLayout abortRL;
    private RelativeLayout manageRL;
    private RelativeLayout changeUserRL;
    private TextView tv_rid_desc;
    private TextView userNameTV;

    private RelativeLayout privacyRL;
    private Switch rightS;

    private LinearLayout aboutUsLL;
    private LinearLayout cnEnLL;
    private LinearLayout updateLL;
    private LinearLayout loginLL;
    private LinearLayout privacyLL;

    private ImageView jyxIconIV;


    public MineFragment() {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_lay, container, false);
        exitAppRL = view.findViewById(R.id.loginout);
        updateRL = view.findViewById(R.id.check_update);
        groupRL = view.findViewById(R.id.groupRL);
        abortRL = view.findViewById(R.id.feekback);
        manageRL = view.findViewById(R.id.manageRL);
        changeUserRL = view.findViewById(R.id.changeUserRL);
        tv_rid_desc = view.findViewById(R.id.tv_rid_desc);
        userNameTV = view.findViewById(R.id.userNameTV);
        rightS = view.findViewById(R.id.rightS);
        privacyRL = view.findViewById(R.id.privacyRL);
        aboutUsLL = view.findViewById(R.id.aboutUsLL);
        cnEnLL = view.findViewById(R.id.cnEnLL);
        updateLL = view.findViewById(R.id.updateLL);
        loginLL = view.findViewById(R.id.loginLL);
        privacyLL = view.findViewById(R.id.privacyLL);
        jyxIconIV = view.findViewById(R.id.jyxIconIV);


        // Each section is shown only while its viewShowM flag is true. The flags are read once, at
        // view creation.
        aboutUsLL.setVisibility(MineApplication.viewShowM.isAboutShow() ? View.VISIBLE : View.GONE);
        cnEnLL.setVisibility(MineApplication.viewShowM.isChangeLanguageShow() ? View.VISIBLE : View.GONE);
        updateLL.setVisibility(MineApplication.viewShowM.isCheckUpdateShow() ? View.VISIBLE : View.GONE);
        loginLL.setVisibility(MineApplication.viewShowM.isChangeLoginModeShow() ? View.VISIBLE : View.GONE);
        // The logo URL is the logo address from MyApi followed by the relative path from jjLogo.
        // If jjLogo or its URL is null, the layout's own image is left in place and only "null" is
        // logged.
        if (MineApplication.jjLogo != null && MineApplication.jjLogo.getAppUserLogoUrl() != null) {
            LogUtils.i("jjsensorlogo",MineApplication.jjLogo.getAppUserLogoUrl());
            LogUtils.i("jjsensorlogo2", MyApi.INSTANCE.getLogoAddress()+MineApplication.jjLogo.getAppUserLogoUrl());
            Glide.with(parentActivity).load(MyApi.INSTANCE.getLogoAddress()+MineApplication.jjLogo.getAppUserLogoUrl()).into(jyxIconIV);
        }else {
            LogUtils.i("jjsensorlogo","null");
        }

        userNameTV.setText(AppManager.getUserName());
        tv_rid_desc.setText(AppManager.getUserName());
        updateRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Requests permission indices 3 and 4, then starts a check straight away. Index 3
                // also starts a check from onSuccessedPermission and onFailedPermission.
                parentActivity.setPermissionIndex(3);
                parentActivity.setPermissionIndex(4);

                checkUpdate();
            }
        });

        exitAppRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //弹出 退出程序提示框
                ((HomeActivity) parentActivity).isSureExitApp();
            }
        });

        groupRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        abortRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(AbortActivity.class);
            }
        });

        manageRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        changeUserRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the MQTT connection and stores isChange = 1 before opening the login
                // screen. Finishing the host afterwards takes it off the back stack.
                MqttService.closeMqtt();
                AppManager.addValue("isChange", 1);
                parentActivity.nextActivity(JJLoginActivity.class);
                parentActivity.finish();
            }
        });


        // Turning off saved-state restore keeps Android from overwriting the checked state read
        // from storage on the next line. Calling setChecked before a listener is attached means
        // the first setChecked does not write anything back.
        rightS.setSaveEnabled(false);
        // Any stored value other than "false" counts as checked. For example, a missing value
        // gives !"false".equals(null), which is true, so the switch starts on Chinese.
        rightS.setChecked(!"false".equals(AppManager.getDiskValueForLanguage("language")));
        rightS.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.e("onCheckedChanged", isChecked);
                // The choice is persisted before it is applied, so the stored value matches the
                // locale even if applying it recreates the activity.
                AppManager.addDiskValueForLanguage("language", isChecked ? "true" : "false");
                if (isChecked) {
                    LanguageUtils.applyLanguage(Locale.CHINESE, false);
                } else {
                    LanguageUtils.applyLanguage(Locale.ENGLISH, false);
                }

            }
        });

        privacyRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PrivacyPolicyDialog selectDialog = new PrivacyPolicyDialog(parentActivity, false);
                selectDialog.show();
            }
        });


        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    private void initViews() {
    }

    @Override
    protected void visibleToUser() {
        MyLog.err("fragment  ----       111111 ");


    }

    /**
     * Holds the most recent checker, which each checkUpdate call replaces.
     */
    UpdateUtils updateUtils;
    private void checkUpdate() {
        // Of the callback arguments, only info is used; version, type and must are ignored on this
        // screen.
        updateUtils = new UpdateUtils(parentActivity, new UpdateUtils.DownloadCallBack() {
            @Override
            public void next(String info, String version,int type,boolean must) {
                // A null or empty info produces no toast.
                if (info != null && !info.equals("")) {
                    showToast(info);
                }
            }
        });
        updateUtils.checkVersion();
    }

    @Override
    public void onSuccessedPermission(int index) {
        super.onSuccessedPermission(index);
        // Index 3 is the one requested from the update row; other indices get only the base-class
        // handling.
        if (index == 3) {
            checkUpdate();
        }

    }

    @Override
    public void onFailedPermission(int index) {
        super.onFailedPermission(index);
        // A refused permission still runs the check, so the update check goes ahead whether or not
        // the permission is granted.
        if (index == 3) {
            checkUpdate();
        }
    }
}
