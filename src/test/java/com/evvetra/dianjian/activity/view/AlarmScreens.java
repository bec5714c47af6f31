package com.evvetra.dianjian.activity.view;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationDetailActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationFragment;
import com.evvetra.dianjian.activity.viewmodel.alarm.AlarmNotificationType;
import com.evvetra.dianjian.start.Screens;
import com.google.android.material.badge.BadgeDrawable;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Supplier;

/** The ways to the alarm and diagnosis screens as a user takes them: the Manage tab, the lists, a row. */
class AlarmScreens {

    /** Home, Manage tab, alarm: the three alarm lists, once the first has its rows. */
    static AlarmNotificationActivity openAlarms(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.alarmNotificationLayout).performClick();
        AlarmNotificationActivity alarms = (AlarmNotificationActivity) Screens.next();
        TaskScreens.until(() -> !equipments(alarms, AlarmNotificationType.All).isEmpty());
        return alarms;
    }

    /** The equipment names shown by the list of this tab. */
    static List<String> equipments(FragmentActivity alarms, AlarmNotificationType type) {
        for (Fragment f : alarms.getSupportFragmentManager().getFragments()) {
            if (f instanceof AlarmNotificationFragment && ((AlarmNotificationFragment) f).getType() == type) {
                return TaskScreens.texts(f.getView(), R.id.equipment);
            }
        }
        throw new AssertionError("no tab " + type);
    }

    /** In the list of this tab (the tabs in the type's order), taps the row of the equipment: the alarm detail it opens, once filled. */
    static AlarmNotificationDetailActivity openAlarm(FragmentActivity alarms, AlarmNotificationType type, String equipment)
            throws InterruptedException {
        for (Fragment f : alarms.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof AlarmNotificationFragment) || ((AlarmNotificationFragment) f).getType() != type) continue;
            TaskScreens.until(() -> TaskScreens.texts(f.getView(), R.id.equipment).contains(equipment));
            ((androidx.viewpager.widget.ViewPager) alarms.findViewById(R.id.viewPager)).setCurrentItem(type.ordinal(), false);
            Screens.idle(100);
            AlarmNotificationDetailActivity detail = (AlarmNotificationDetailActivity) openRow(alarms,
                    () -> TaskScreens.row(f.getView(), R.id.equipment, equipment, R.id.footer));
            TaskScreens.until(() -> equipment.equals(((TextView) detail.findViewById(R.id.equipmentName)).getText().toString()));
            return detail;
        }
        throw new AssertionError("no tab " + type);
    }

    /**
     * Taps the list row (the item holding the view found) until the app starts a screen, and opens
     * it: a tap whose click a redraw of the list drops never fires later, and a person taps again.
     */
    static Activity openRow(Activity activity, Supplier<View> inRow) throws InterruptedException {
        TaskScreens.until(() -> {
            if (shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) return true;
            tapRow(activity, inRow.get());
            return false;
        });
        return Screens.next();
    }

    /** A finger's tap at the centre of the part of the list row (the item holding this view) that shows on the screen. */
    private static void tapRow(Activity activity, View inRow) {
        View row = inRow;
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        android.graphics.Rect shown = new android.graphics.Rect();
        if (!row.getGlobalVisibleRect(shown)) throw new AssertionError("the row is not on the screen");
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, shown.exactCenterX(), shown.exactCenterY(), 0));
        }
        Screens.idle(100);
    }

    /** The badge the user sees on a Manage tab icon (its field in the tab's fragment), by the field's name. */
    static BadgeDrawable badge(HomeActivity home, String name) {
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof ManageFragment2) {
                try {
                    java.lang.reflect.Field field = ManageFragment2.class.getDeclaredField(name);
                    field.setAccessible(true);
                    return (BadgeDrawable) field.get(f);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new AssertionError("no Manage tab");
    }

    /** Leaves the screen as the back button does, and lets the looper run. */
    static void back(Activity activity) {
        activity.finish();
        Screens.idle(200);
    }

    /**
     * Taps the microphone, holds the record button for about two seconds and lets go: one clip
     * more in the screen's list (the microphone is Robolectric's).
     */
    static void recordClip(Activity handler) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        int before = TaskScreens.views(handler, R.id.timeTV).size();
        handler.findViewById(R.id.soundRecordIV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        View button = dialog.findViewById(R.id.iv_bg);
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 0; i < 20; i++) {
            Screens.idle(100);
            Thread.sleep(100);
        }
        button.dispatchTouchEvent(MotionEvent.obtain(0, 2000, MotionEvent.ACTION_UP, 10, 10, 0));
        TaskScreens.until(() -> !dialog.isShowing() && TaskScreens.views(handler, R.id.timeTV).size() == before + 1);
        // the recorder's worker ends on its next one-second tick and reloads the lists once more
        for (int i = 0; i < 15; i++) {
            Screens.idle(100);
            Thread.sleep(100);
        }
    }

    /**
     * Taps the photo button, then "take a photo"; the camera (this test standing in for it) writes
     * a picture to the place the app asked for and returns: one image more in the screen's list.
     */
    static void takePhoto(Activity handler) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        int before = TaskScreens.views(handler, R.id.imageIV).size();
        handler.findViewById(R.id.photoIV).performClick();
        TroubleScreens.shoot(handler, Color.RED, before);
    }
}
