package com.evvetra.dianjian.activity.view;


import android.app.Activity;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;

import org.robolectric.shadows.ShadowDialog;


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
            TroubleScreens.settle();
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

    /** TroubleScreens' tap in the dialog shown last. */
    static void tapInDialog(String text) throws InterruptedException {
        TroubleScreens.tapInDialog(text);
    }

    /** TroubleScreens' camera stand-in. */
    static void takePhoto(Activity activity, int color) throws Exception {
        TroubleScreens.takePhoto(activity, color);
    }
}
