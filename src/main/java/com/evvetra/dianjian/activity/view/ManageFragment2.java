package com.evvetra.dianjian.activity.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import com.bumptech.glide.Glide;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.badge.BadgeUtils;
import com.evvetra.dianjian.JJBaseFragment;
import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.model.DataSyncM;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationActivity;
import com.evvetra.dianjian.activity.view.diagnostic.DiagnosticNotificationActivity;
import com.evvetra.dianjian.activity.view.layout.MyLayout_fragmentmanage2lay;
import com.evvetra.dianjian.activity.viewmodel.DataSyncVM;
import com.evvetra.dianjian.dialog.DataSyncDialog;
import com.evvetra.dianjian.http.jj.alarm.MessageUnreadVO;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.ixmero.wskbase.AppManager;

import java.util.List;
import java.util.Objects;

public class ManageFragment2 extends JJBaseFragment {

    private MyLayout_fragmentmanage2lay myLayout;

    private DataSyncVM dataSyncVM;

    private BadgeDrawable alarmNotificationBadge;
    private BadgeDrawable diagnosticNotificationBadge;
    private BadgeDrawable messageNotificationBadge;

    private DataSyncDialog dataSyncDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View globalView = inflater.inflate(R.layout.fragment_manage2_lay, container, false);
        myLayout = new MyLayout_fragmentmanage2lay(globalView);
        dataSyncVM = getViewMode(DataSyncVM.class);
        // The logo loads only when a relative URL is configured. The full address is the logo base
        // address followed by that path.
        if (MineApplication.jjLogo != null && MineApplication.jjLogo.getAppManageLogoUrl() != null) {
            Glide.with(parentActivity).load(String.format("%s%s", MyApi.INSTANCE.getLogoAddress(), MineApplication.jjLogo.getAppManageLogoUrl())).into(myLayout.manageLogoIV);
        }
        myLayout.troubleCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(TroubleHandleActivity.class);
            }
        });
        myLayout.messageNotificationLayout.setOnClickListener(view -> {
            parentActivity.nextActivity(MessageNotificationActivity.class);
        });
        myLayout.diagnosticNotificationLayout.setOnClickListener(view -> {
            parentActivity.nextActivity(DiagnosticNotificationActivity.class);
        });
        myLayout.alarmNotificationLayout.setOnClickListener(view -> {
            parentActivity.nextActivity(AlarmNotificationActivity.class);
        });
        myLayout.repairCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(RepairHandleActivity.class);
            }
        });
        myLayout.serviceCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(ServiceHandleActivity.class);
            }
        });
        myLayout.taskFinishCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both task entries open TaskFinishHomeActivity. The "task_type" value stored just
                // before navigating is the only difference, "finish" here and "timeout" below.
                AppManager.putValue("task_type", "finish");
                parentActivity.nextActivity(TaskFinishHomeActivity.class);
            }
        });
        myLayout.taskTimeoutCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppManager.putValue("task_type", "timeout");
                parentActivity.nextActivity(TaskFinishHomeActivity.class);
            }
        });

        myLayout.gatewayCL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                parentActivity.nextActivity(GatewayActivity.class);
            }
        });
        myLayout.syncB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sync results are not handled here. They arrive through the getDataSyncLD
                // observer registered below.
                dataSyncVM.initAll();
            }
        });
        myLayout.taskFinishCL.setVisibility(MineApplication.viewShowM.isFinishTaskShow() ? View.VISIBLE : View.GONE);
        myLayout.taskTimeoutCL.setVisibility(MineApplication.viewShowM.isOverTaskShow() ? View.VISIBLE : View.GONE);
        myLayout.troubleCL.setVisibility(MineApplication.viewShowM.isTroubleShow() ? View.VISIBLE : View.GONE);
        myLayout.repairCL.setVisibility(MineApplication.viewShowM.isRepairShow() ? View.VISIBLE : View.GONE);
        myLayout.serviceCL.setVisibility(MineApplication.viewShowM.isUpkeepShow() ? View.VISIBLE : View.GONE);
        myLayout.diagnosticNotificationLayout.setVisibility(MineApplication.viewShowM.isDiagnosisShow() ? View.VISIBLE : View.GONE);
        myLayout.alarmNotificationLayout.setVisibility(MineApplication.viewShowM.isAlarmShow() ? View.VISIBLE : View.GONE);
        // A section header and its content area are shown whenever at least one entry in that
        // section is visible.
        myLayout.taskHintCL.setVisibility((MineApplication.viewShowM.isFinishTaskShow() || MineApplication.viewShowM.isOverTaskShow()) ? View.VISIBLE : View.GONE);
        myLayout.taskContentLL.setVisibility((MineApplication.viewShowM.isFinishTaskShow() || MineApplication.viewShowM.isOverTaskShow()) ? View.VISIBLE : View.GONE);
        myLayout.xjHintCL.setVisibility((MineApplication.viewShowM.isTroubleShow() || MineApplication.viewShowM.isRepairShow() || MineApplication.viewShowM.isUpkeepShow()) ? View.VISIBLE : View.GONE);
        myLayout.xjContentLL.setVisibility((MineApplication.viewShowM.isTroubleShow() || MineApplication.viewShowM.isRepairShow() || MineApplication.viewShowM.isUpkeepShow()) ? View.VISIBLE : View.GONE);
        myLayout.notificationHintCL.setVisibility((MineApplication.viewShowM.isDiagnosisShow() || MineApplication.viewShowM.isAlarmShow()) ? View.VISIBLE : View.GONE);
        myLayout.notificationContent.setVisibility((MineApplication.viewShowM.isDiagnosisShow() || MineApplication.viewShowM.isAlarmShow()) ? View.VISIBLE : View.GONE);
        // Badges are created hidden. The first unread-count update decides whether each one
        // appears.
        this.alarmNotificationBadge = addBadge(myLayout.notificationContent, myLayout.alarmNotificationImage);
        this.diagnosticNotificationBadge = addBadge(myLayout.notificationContent, myLayout.diagnosticNotificationImage);
        this.messageNotificationBadge = addBadge(myLayout.notificationContent, myLayout.messageNotificationImage);
        // Both observers are bound to the host activity's lifecycle, not this fragment's view.
        // Each onCreateView call registers one more of each.
        dataSyncVM.getDataSyncLD().observe(requireActivity(), new Observer<List<DataSyncM>>() {
            @Override
            public void onChanged(List<DataSyncM> dataSyncMS) {
                // A null or empty sync result never opens the dialog.
                if (dataSyncMS != null && dataSyncMS.size() > 0) {
                    getDataSyncDialog().setData(dataSyncMS).show();
                }
            }
        });
        dataSyncVM.getMessagesUnreadCount().observe(requireActivity(), new Observer<MessageUnreadVO>() {
            @Override
            public void onChanged(final MessageUnreadVO messageUnreadVO) {
                if (messageUnreadVO != null) {
                    updateNotificationBadge(alarmNotificationBadge, messageUnreadVO.getAlarmUnreadCount());
                    updateNotificationBadge(diagnosticNotificationBadge, messageUnreadVO.getDiagnosticUnreadCount());
                    updateNotificationBadge(messageNotificationBadge, messageUnreadVO.getMessageUnreadCount());
                }
            }
        });
        // Unread counts are refreshed every time the fragment resumes. Switching by hide/show does
        // not resume it, so onHiddenChanged covers that case.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            void onResume() {
                dataSyncVM.initMessagesUnreadCount();
            }
        });
        return globalView;
    }

    void updateNotificationBadge(BadgeDrawable badgeDrawable, Integer count) {
        // Zero and null both hide the badge. Any other count is shown.
        if (Objects.equals(count, 0) || Objects.isNull(count)) {
            badgeDrawable.setVisible(false);
        } else {
            badgeDrawable.setNumber(count);
            badgeDrawable.setVisible(true);
        }
    }

    BadgeDrawable addBadge(ViewGroup rootView, View target) {
        BadgeDrawable badgeDrawable = BadgeDrawable.create(getParentActivity());
        // The badge starts hidden with 0 until a real count arrives.
        badgeDrawable.setVisible(false);
        badgeDrawable.setNumber(0);
        // Three characters allow counts up to 99. Larger counts, such as 150, are shown as "99+".
        badgeDrawable.setMaxCharacterCount(3);
        // The offset is in pixels and is applied relative to the TOP_END anchor.
        badgeDrawable.setHorizontalOffset(24);
        badgeDrawable.setBadgeGravity(BadgeDrawable.TOP_END);
        // With a null parent, the badge is drawn in the target view's overlay.
        BadgeUtils.attachBadgeDrawable(badgeDrawable, target, null);
        target.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int i, int i1, int i2, int i3, int i4, int i5, int i6, int i7) {
                // Bounds are recomputed on every layout pass, so the badge keeps to the target's
                // top-end corner after it moves or resizes.
                BadgeUtils.setBadgeDrawableBounds(badgeDrawable, target, null);
            }
        });
        return badgeDrawable;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Counts refresh only when the fragment becomes visible again, not when it is hidden.
            dataSyncVM.initMessagesUnreadCount();
        }
    }

    private DataSyncDialog getDataSyncDialog() {
        // The dialog is created lazily and reused for every later sync result.
        if (dataSyncDialog == null) {
            dataSyncDialog = new DataSyncDialog(this.parentActivity);
        }
        return this.dataSyncDialog;
    }
}
