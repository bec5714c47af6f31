/*
 * Tests the data sync on the Manage tab. It logs in, opens the tab, taps sync, then polls the sync
 * dialog until it has eight state texts that all equal the success string. Finally it checks that
 * three tasks are stored locally. `states` walks the latest dialog's view tree with `collect` and
 * returns an empty list while no dialog is showing, so `until` simply keeps polling.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.TaskInfoHelper;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Manage tab's data sync stores the tasks, caches the libraries and lists each item's result. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ManageFragment2Test {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void dataSyncListsEachItemsResult() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.syncB).performClick();
        String ok = home.getString(R.string.success_loading_tip);
        // `states()` is called twice per poll, and each call walks the dialog afresh; all eight
        // rows must read the success text.
        until(() -> states().size() == 8 && states().stream().allMatch(ok::equals));
        // The sync stores three tasks in the local database.
        assertEquals(3, TaskInfoHelper.all().size());
    }

    /** The state texts of the sync dialog's rows. */
    private static List<String> states() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // An empty list, not null, lets the size check in the caller fail quietly until the dialog
        // appears.
        if (dialog == null || !dialog.isShowing()) return Collections.emptyList();
        List<String> out = new ArrayList<>();
        collect(dialog.getWindow().getDecorView(), out);
        return out;
    }

    private static void collect(android.view.View view, List<String> out) {
        // A depth-first walk collects the texts in child order; a `stateTV` view that is not a
        // TextView would throw ClassCastException.
        if (view.getId() == R.id.stateTV) out.add(((TextView) view).getText().toString());
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
