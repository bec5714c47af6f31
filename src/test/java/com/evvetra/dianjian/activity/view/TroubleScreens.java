package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.function.Supplier;

/** The ways to the trouble screens as a user takes them: the Manage tab, the pickers, the camera. */
class TroubleScreens {

    /** Home, Manage tab, trouble: the trouble lists. */
    static TroubleHandleActivity openTroubles(HomeActivity home) {
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.troubleCL).performClick();
        return (TroubleHandleActivity) Screens.next();
    }

    /** Swipes the screen's pager to the tab. */
    static void tab(Activity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        Screens.idle(500);
    }

    /** In the shown dialogs, taps the row showing the text (its click, or its list item), once it is there. */
    static void tapInDialog(String text) throws InterruptedException {
        Supplier<View> shown = () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                View v = d.isShowing() ? find(d.getWindow().getDecorView(), text) : null;
                if (v != null) return v;
            }
            return null;
        };
        until(() -> shown.get() != null);
        for (View v = shown.get(); v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof AdapterView && !v.hasOnClickListeners()) {
                AdapterView<?> list = (AdapterView<?>) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                Screens.idle(300);
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                Screens.idle(300);
                return;
            }
        }
        throw new AssertionError("no tap on " + text);
    }

    /**
     * Waits for a multi-pick library list that the tap just opened for the first time: the app
     * loads it twice (when the picker is made and when it is shown), and each reply rebuilds the
     * rows, dropping ticks made before it. Both replies are on their way to the main looper, which
     * has not run since the tap.
     */
    static void settle() throws InterruptedException {
        RecyclerView rows = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.recyclerView) != null) rows = d.findViewById(R.id.recyclerView);
        }
        int[] replies = {0};
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                replies[0]++;
            }
        });
        until(() -> replies[0] == 2);
    }

    /** The level picker: the level's row, then the dialog's confirm button. */
    static void pickLevel(String level) throws InterruptedException {
        tapInDialog(level);
        ShadowDialog.getLatestDialog().findViewById(R.id.rightB).performClick();
        Screens.idle(100);
    }

    static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Taps the image list's add tile, then "take a photo"; the camera (this test standing in for
     * it) writes a picture of the colour to the place the app asked for and returns.
     */
    static void takePhoto(Activity activity, int color) throws Exception {
        int before = TaskScreens.views(activity, R.id.imageIV).size();
        TaskScreens.views(activity, R.id.addIV).get(0).performClick();
        shoot(activity, color, before);
    }

    /** In the photo picker the add tile opened: "take a photo", the picture taken, one image more than before. */
    static void shoot(Activity activity, int color, int before) throws Exception {
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        picker.getContentView().findViewById(R.id.photoB).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Uri output = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file behind the content URI the app handed over (its file provider's external files root).
        File file = new File(activity.getExternalFilesDir(""), output.getPath().substring(output.getPath().indexOf("/jty/")));
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());
        until(() -> TaskScreens.views(activity, R.id.imageIV).size() == before + 1);
    }

    static final int RED = Color.RED, BLUE = Color.BLUE;
}
