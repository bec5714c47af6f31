/*
 * Decides which screens and menu entries are visible. It keeps one boolean per top-level section
 * plus one boolean array per section, with one slot per item. Callers run either init(), which
 * turns every item on, or init(permissionList), which sets each flag from whether an exact
 * permission string is present. The is...Show getters then read single slots. Section flags and
 * item flags are set separately and never combined, so a caller must check both.
 */
package com.evvetra.dianjian.activity.model;

import com.ixmero.wskbase.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 指定 可见的view
 */
public class ViewShowM {
    /**
     * The slot order is fixed by the getters below, and each array's length must cover the highest
     * index they read.
     */
    private boolean[] remoteViews = new boolean[]{
            false, false
    };// 0 网关和设备  1 云平台
    private boolean[] localViews = new boolean[]{
            false, false, false
    };// 0 巡检任务  1 故障转隐患  2 直接连接设备
    private boolean[] manageViews = new boolean[]{
            false, false, false, false, false, false, false, false
    }; // 0 已完成任务  1 任务超时  2 隐患统计  3 检测报告  4 维保记录 5 诊断通知  6 设备报警事件  7 网关事件
    private boolean[] newsViews = new boolean[]{
            false, false, false
    }; // 0 今日推荐  1 文章阅读  2 供求信息
    /**
     * Unlike the other arrays, items 1 to 3 start visible, so they show even if neither init runs.
     */
    private boolean[] mineViews = new boolean[]{
            false, true, true, true
    }; // 0 关于我们  1 语言切换  2 检查更新   3 登录方式切换

    /**
     * Section flags start true, and only init(permissionList) changes them; init() leaves them as
     * they are.
     */
    private boolean remoteShow = true;
    private boolean localShow = true;
    private boolean manageShow = true;
    private boolean newsShow = true;
    private boolean mineShow = true;

    /**
     * Turns every item slot on for a full-access view; a section hidden by an earlier
     * init(permissionList) stays hidden.
     */
    public void init() {
        remoteViews[0] = true;
        remoteViews[1] = true;

        localViews[0] = true;
        localViews[1] = true;
        localViews[2] = true;

        manageViews[0] = true;
        manageViews[1] = true;
        manageViews[2] = true;
        manageViews[3] = true;
        manageViews[4] = true;
        manageViews[5] = true;
        manageViews[6] = true;
        manageViews[7] = true;

        newsViews[0] = true;
        newsViews[1] = true;
        newsViews[2] = true;

        mineViews[0] = true;
        mineViews[1] = true;
        mineViews[2] = true;
        mineViews[3] = true;
    }

    /**
     * Rebuilds every flag from an exact-match lookup of permission strings, overwriting any
     * earlier state. For example, a list holding only app:platform and app:platform:summary gives
     * isRemoteShow and isRemoteDeviceShow true, isRemoteSensorShow false, and every other flag
     * false except login-mode switching.
     */
    public void init(List<String> permissionList) {
        MyLog.err("permissionList", String.valueOf(permissionList));
        // A null list is handled as empty, so every flag ends false apart from mineViews[3].
        if (permissionList == null) {
            permissionList = new ArrayList<>();
        }
        // Each parent key and its child keys are checked independently, so a child can be true
        // while its section is false.
        remoteShow = permissionList.contains("app:platform");
        remoteViews[0] = permissionList.contains("app:platform:summary");
        remoteViews[1] = permissionList.contains("app:platform:mapping");

        localShow = permissionList.contains("app:spot_check");
        localViews[0] = permissionList.contains("app:spot_check:task");
        localViews[1] = permissionList.contains("app:spot_check:to_hidden_danger");
        localViews[2] = permissionList.contains("app:spot_check:direct_link");

        manageShow = permissionList.contains("app:manager");
        manageViews[0] = permissionList.contains("app:manager:finished");
        manageViews[1] = permissionList.contains("app:manager:timeout");
        manageViews[2] = permissionList.contains("app:manager:hidden_danger");
        manageViews[3] = permissionList.contains("app:manager:repair");
        manageViews[4] = permissionList.contains("app:manager:upkeep");
        manageViews[5] = permissionList.contains("app:manager:diagnostic_notification");
        manageViews[6] = permissionList.contains("app:manager:alarm_notification");
        manageViews[7] = permissionList.contains("app:manager:gateway");

        newsShow = permissionList.contains("app:consult");
        // Slots 0 and 1 read the same key, so recommend and article visibility always match after
        // this call.
        newsViews[0] = permissionList.contains("app:consult:recommend");
        newsViews[1] = permissionList.contains("app:consult:recommend");
        newsViews[2] = permissionList.contains("app:consult:news");

        mineShow = permissionList.contains("app:my");
        mineViews[0] = permissionList.contains("app:my:about_us");
        mineViews[1] = permissionList.contains("app:my:languages");
        mineViews[2] = permissionList.contains("app:my:check_update");
        // Login-mode switching has no permission key and is always visible here.
        mineViews[3] = true;
    }

    // 平台
    public boolean isRemoteShow() {
        return remoteShow;
    }

    // 本地巡检
    public boolean isLocalShow() {
        return localShow;
    }

    // 运维
    public boolean isManageShow() {
        return manageShow;
    }

    // 资讯
    public boolean isNewsShow() {
        return newsShow;
    }

    // 我的
    public boolean isMineShow() {
        return mineShow;
    }

    public boolean isRemoteDeviceShow() {
        return remoteViews[0];
    }

    public boolean isRemoteSensorShow() {
        return remoteViews[1];
    }

    public boolean isTaskShow() {
        return localViews[0];
    }

    public boolean isToTroubleShow() {
        return localViews[1];
    }

    public boolean isDirectShow() {
        return localViews[2];
    }

    public boolean isFinishTaskShow() {
        return manageViews[0];
    }

    public boolean isOverTaskShow() {
        return manageViews[1];
    }

    public boolean isTroubleShow() {
        return manageViews[2];
    }

    public boolean isRepairShow() {
        return manageViews[3];
    }

    public boolean isUpkeepShow() {
        return manageViews[4];
    }

    public boolean isDiagnosisShow() {
        return manageViews[5];
    }

    public boolean isAlarmShow() {
        return manageViews[6];
    }

    public boolean isGatewayShow() {
        return manageViews[7];
    }

    public boolean isRecommendShow() {
        return newsViews[0];
    }

    public boolean isArticleShow() {
        return newsViews[1];
    }

    public boolean isNewsContentShow() {
        return newsViews[2];
    }

    public boolean isAboutShow() {
        return mineViews[0];
    }

    public boolean isChangeLanguageShow() {
        return mineViews[1];
    }

    public boolean isCheckUpdateShow() {
        return mineViews[2];
    }

    public boolean isChangeLoginModeShow() {
        return mineViews[3];
    }
}
