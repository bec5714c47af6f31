/*
 * Each test logs in through Session against its own stub backend and checks the five bottom tabs
 * listed in tabs. It checks which tabs show for the user's permissions, which page each tab opens,
 * and that back asks before the app exits.
 */
package com.evvetra.dianjian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.dialog.AlarmDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** Home's tabs follow the user's permissions; each tab opens its page. */
@RunWith(AppTestRunner.class)
public class HomeActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Indexed the same as pages and shown below, so the three arrays must keep one order.
     */
    private static int[] tabs = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5};

    /** The page that Home shows, after tapping the tab. */
    private static Fragment open(HomeActivity home, int tab) {
        home.findViewById(tab).performClick();
        Screens.idle(500);
        // The visible fragment is the tab's page; null when none is visible, which fails the
        // caller's getClass.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) return f;
        }
        return null;
    }

    @Test
    public void everyTabOpensItsPageForTheUserWithEveryPermission() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        String[] pages = {"Local2Fragment", "RemoteFragment", "ManageFragment2", "NewsFragment", "MineFragment"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(View.VISIBLE, home.findViewById(tabs[i]).getVisibility());
            assertEquals(pages[i], open(home, tabs[i]).getClass().getSimpleName());
        }
    }

    @Test
    public void tabsWithoutPermissionAreHidden() throws Exception {
        HomeActivity home = Session.login("inspector01", "insp123");
        // inspector01 lacks the second and fourth tabs; they are GONE, not INVISIBLE.
        int[] shown = {View.VISIBLE, View.GONE, View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals("tab " + i, shown[i], home.findViewById(tabs[i]).getVisibility());
        }
    }

    @Test
    public void backAsksBeforeTheAppExits() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        // Back shows an AlarmDialog instead of finishing; its left button closes it and Home
        // stays.
        home.onBackPressed();
        AlarmDialog dialog = (AlarmDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(com.ixmero.wskbase.R.id.leftB).performClick();
        assertFalse(home.isFinishing());
        // A second back, then the right button, which confirms the exit.
        home.onBackPressed();
        SecurityManager previous = System.getSecurityManager();
        // Turns any System.exit into a SecurityException so the test JVM keeps running; every
        // other permission check passes, so the previous manager can be put back.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission perm) { }
        });
        try {
            dialog.findViewById(com.ixmero.wskbase.R.id.rightB).performClick();
        } finally {
            System.setSecurityManager(previous);
        }
        // Confirming finishes Home.
        assertTrue(home.isFinishing());
    }
}
