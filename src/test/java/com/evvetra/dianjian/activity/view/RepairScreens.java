package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.Supplier;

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

    /** Waits for the text in a shown dialog and taps it (its row, or its list item). */
    static void pick(String text) throws InterruptedException {
        Supplier<View> find = () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (!d.isShowing()) continue;
                View v = withText(d.getWindow().getDecorView(), text);
                if (v != null) return v;
            }
            return null;
        };
        until(() -> find.get() != null);
        View v = find.get();
        for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
            if (p.hasOnClickListeners()) {
                p.performClick();
                Screens.idle(300);
                return;
            }
            if (p.getParent() instanceof AdapterView) {
                AdapterView<?> list = (AdapterView<?>) p.getParent();
                int pos = list.getPositionForView(p);
                list.performItemClick(p, pos, list.getItemIdAtPosition(pos));
                Screens.idle(300);
                return;
            }
        }
        throw new AssertionError("not clickable: " + text);
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = withText(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the add-photo tile, takes a photo with the camera (a small picture the camera app writes) and returns to the screen. */
    static void takePhoto(Activity activity) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Screens.visible(activity, R.id.addIV).performClick();
        Screens.idle(100);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photoB).performClick();
        Screens.idle(100);
        File photo = new File(activity.getExternalFilesDir(""), "jty/photo.jpeg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        shadowOf(activity).receiveResult(app.getNextStartedActivity(), Activity.RESULT_OK, null);
        until(() -> !TaskScreens.views(activity, R.id.imageIV).isEmpty());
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
        until(RepairScreens::loaded);
        Thread.sleep(1000);   // the library list may still be reloading: let it settle before ticking
        until(RepairScreens::loaded);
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

    /** The shown dialogs show no loading spinner (a list that reloads would drop the ticks made). */
    static boolean loaded() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View spinner = d.isShowing() ? d.findViewById(R.id.progressBar) : null;
            if (spinner != null && spinner.getVisibility() == View.VISIBLE) return false;
        }
        return true;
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
    static void save(RepairEditActivity edit) throws InterruptedException {
        edit.findViewById(R.id.unbindB).performClick();
        try {
            until(edit::isFinishing);
        } catch (AssertionError e) {
            throw new AssertionError("save gave " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        }
    }

    private static void clickText(Activity activity, String text) {
        withText(activity.getWindow().getDecorView(), text).performClick();
    }
}
