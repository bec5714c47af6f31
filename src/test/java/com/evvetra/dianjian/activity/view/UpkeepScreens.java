package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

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

/** The ways to the upkeep screens as a user takes them: the Manage tab, the form and its pickers. */
class UpkeepScreens {

    /** Home, Manage tab, upkeep: the upkeep lists. */
    static ServiceHandleActivity openUpkeeps(HomeActivity home) {
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.serviceCL).performClick();
        return (ServiceHandleActivity) Screens.next();
    }

    /** Swipes the screen's pager to the tab. */
    static void tab(Activity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(position);
        Screens.idle(500);
    }

    /** The new-record form from the lists' top-right button. */
    static ServiceEditActivity newUpkeep(ServiceHandleActivity upkeeps) {
        upkeeps.findViewById(R.id.rightLL).performClick();
        return (ServiceEditActivity) Screens.next();
    }

    /** Fills the form with the name (none when null), the seed's plant, pump, lubrication content and level 2, as far as asked. */
    static void fill(ServiceEditActivity edit, String name, boolean device, boolean content, boolean level) throws InterruptedException {
        if (name != null) ((EditText) edit.findViewById(R.id.nameTV)).setText(name);
        edit.findViewById(R.id.areaCL).performClick();
        tapInDialog("North plant");
        tapInDialog("Pump house");
        if (device) {
            edit.findViewById(R.id.typeCL).performClick();
            tapInDialog("Feed pump P-101");
        }
        if (content) {
            edit.findViewById(R.id.troubtypeCL).performClick();
            tapInDialog("Lubrication");
            ShadowDialog.getLatestDialog().findViewById(R.id.rightB).performClick();
            Screens.idle(100);
        }
        if (level) {
            edit.findViewById(R.id.levelCL).performClick();
            tapInDialog(edit.getString(R.string.upkeep_level_2));
            ShadowDialog.getLatestDialog().findViewById(R.id.rightB).performClick();
            Screens.idle(100);
        }
    }

    /** In the dialog shown last, taps the row showing the text, once it is there. */
    static void tapInDialog(String text) throws InterruptedException {
        until(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null);
        View row = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
        for (View v = row; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getParent() instanceof ListView && !v.hasOnClickListeners()) {
                ListView list = (ListView) v.getParent();
                int position = list.getPositionForView(v);
                list.performItemClick(v, position, list.getItemIdAtPosition(position));
                return;
            }
            if (v.hasOnClickListeners()) {
                v.performClick();
                return;
            }
        }
        throw new AssertionError("no tap on " + text);
    }

    private static View find(View view, String text) {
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
}
