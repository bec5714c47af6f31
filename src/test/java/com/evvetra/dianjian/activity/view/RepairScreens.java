package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;


/** The ways to the repair screens as a user takes them, and the pickers they open. */
class RepairScreens {

    /** The repair screen's lifecycle, so that a return to it resumes it as Android does. */
    private static ActivityController<RepairHandleActivity> controller;

    /** Home, Manage tab, repair: the repair screen with its three tabs. */
    static RepairHandleActivity open(HomeActivity home) {
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.repairCL).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        controller = Robolectric.buildActivity(RepairHandleActivity.class, intent).setup();
        return controller.get();
    }

    /** The user comes back to the repair screen (it resumes and its lists reload). */
    static void back() {
        controller.pause().resume();
        Screens.idle(500);
    }

    /** TroubleScreens' tap in the shown dialogs. */
    static void pick(String text) throws InterruptedException {
        TroubleScreens.tapInDialog(text);
    }

    /** TroubleScreens' camera stand-in, with the camera allowed. */
    static void takePhoto(Activity activity) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        TroubleScreens.takePhoto(activity, TroubleScreens.RED);
    }

    /**
     * On the new repair form: name, company/area, device, position, two library items, level,
     * effect, one demand, one measure, remark and a photo, each as a user enters it (no save).
     */
    static void fill(RepairEditActivity edit, String name) throws Exception {
        ((EditText) edit.findViewById(R.id.nameTV)).setText(name);
        edit.findViewById(R.id.areaCL).performClick();
        pick("North plant");
        pick("Pump house");
        edit.findViewById(R.id.typeCL).performClick();
        pick("Feed pump P-101");
        ((EditText) edit.findViewById(R.id.positionTV)).setText("Drive end");
        edit.findViewById(R.id.troubtypeCL).performClick();
        TroubleScreens.settle();
        pick("Bearing change");
        pick("Rebalance");
        confirm();
        edit.findViewById(R.id.levelCL).performClick();
        pick(edit.getString(R.string.upkeep_level_2));
        confirm();
        edit.findViewById(R.id.effectCL).performClick();
        pick(edit.getString(R.string.fault_affect));
        confirm();
        until(() -> TaskScreens.views(edit, R.id.checkBox2).size() == 4);
        clickText(edit, "Urgent");
        clickText(edit, "Adjust");
        ((EditText) edit.findViewById(R.id.remarkET)).setText("Noisy");
        takePhoto(edit);
    }

    /** Taps the sure button of the dialog shown. */
    static void confirm() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View sure = d.isShowing() ? d.findViewById(R.id.rightB) : null;
            if (sure != null) sure.performClick();
        }
        Screens.idle(300);
    }

    /** Taps save on the form: the screen closes, or the toast it shows is the failure. */
    static void save(Activity edit) throws InterruptedException {
        edit.findViewById(R.id.unbindB).performClick();
        try {
            until(edit::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("save gave " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    private static void clickText(Activity activity, String text) {
        TroubleScreens.find(activity.getWindow().getDecorView(), text).performClick();
    }
}
