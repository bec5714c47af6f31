/*
 * Tests the Mine tab (rb5) after a real login against a local backend. About-us loads the company
 * brief into its title and web view. The language switch stores a flag and recreates Home, and its
 * first value follows the device locale. An inspector account does not show the switch.
 * Change-user returns to login without logging in again. Each test logs in through the mine
 * helper. tearDown clears the isChange value and stops the backend, so neither is carried into the
 * next test.
 */
package com.evvetra.dianjian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.webkit.WebView;
import android.widget.Switch;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.AbortActivity;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.dialog.PrivacyPolicyDialog;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** About us, language and privacy policy, change user: the Mine tab against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class MineFragmentTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        // Reset after every test so a value set by one test is not seen by the next.
        AppManager.addValue("isChange", 0);
        backend.stop();
    }

    /**
     * Logs in, switches to the Mine tab and lets the main looper run for 500 ms so its rows are
     * laid out.
     */
    private HomeActivity mine(String user, String password) throws Exception {
        HomeActivity home = Session.login(user, password);
        home.findViewById(R.id.rb5).performClick();
        Screens.idle(500);
        return home;
    }

    @Test
    public void aboutUsShowsTheCompanysBrief() throws Exception {
        HomeActivity home = mine("admin01", "admin123");
        Screens.visible(home, R.id.feekback).performClick();
        AbortActivity about = (AbortActivity) Screens.next();
        String title = "About North plant";    // the brief's title replaces the screen's own
        // The brief arrives asynchronously, so this polls up to 50 rounds of sleep plus looper
        // idle; the assertion after the loop then reports the last title seen.
        for (int i = 0; i < 50 && !title.equals(((TextView) about.findViewById(R.id.titleTV)).getText().toString()); i++) {
            Thread.sleep(100);
            Screens.idle(100);
        }
        assertEquals(title, ((TextView) about.findViewById(R.id.titleTV)).getText().toString());
        // The brief is checked as HTML data loaded into the WebView, not as a URL.
        String page = shadowOf((WebView) about.findViewById(R.id.newsweb)).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<h3>North plant</h3>"));
    }

    @Test
    public void languageFollowsThePhoneThenTheSwitchOnEveryScreenAndPrivacyPolicyShows() throws Exception {
        // The test runner's default locale is English, so the flag is "false" before any switch is
        // touched.
        assertEquals("false", AppManager.getDiskValueForLanguage("language"));   // an English phone's first start
        HomeActivity home = mine("admin01", "admin123");
        assertEquals("Me", ((TextView) home.findViewById(R.id.rb5)).getText().toString());
        // Chinese, English, Chinese again: each tap recreates Home, whose switch keeps to what is stored
        for (boolean chinese : new boolean[]{true, false, true}) {
            Screens.visible(home, R.id.rightS).performClick();
            Screens.idle(1000);
            // The tap recreates Home, so the old reference is stale; the new instance must be
            // found and the Mine tab reopened.
            home = shownHome();
            home.findViewById(R.id.rb5).performClick();
            Screens.idle(500);
            assertEquals(String.valueOf(chinese), AppManager.getDiskValueForLanguage("language"));
            assertEquals(chinese, ((Switch) Screens.visible(home, R.id.rightS)).isChecked());
            assertEquals(chinese ? "我的" : "Me", ((TextView) home.findViewById(R.id.rb5)).getText().toString());
        }
        Screens.visible(home, R.id.privacyRL).performClick();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy instanceof PrivacyPolicyDialog && privacy.isShowing());
        privacy.dismiss();

        // a screen opened from Home shows the chosen language
        assertEquals("点检任务", taskListTitle(home));
    }

    /** The title of the task list that Home's Local tab opens. */
    private static String taskListTitle(HomeActivity home) {
        // rb1 is the tab holding bindStartCV; the next started activity is the task list whose
        // title is read.
        home.findViewById(R.id.rb1).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.bindStartCV).performClick();
        return ((TextView) Screens.next().findViewById(R.id.titleTV)).getText().toString();
    }

    /** The Home that the app recreated (utilcode's list also holds earlier tests' screens). */
    private static HomeActivity shownHome() {
        // The activity list can hold Homes from earlier tests' applications, so only a live Home
        // of the current application counts.
        for (Activity a : ActivityUtils.getActivityList()) {
            if (a instanceof HomeActivity && a.getApplication() == RuntimeEnvironment.getApplication() && !a.isDestroyed()) return (HomeActivity) a;
        }
        throw new AssertionError("no Home");
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChinesePhoneStartsInChineseOnEveryScreen() throws Exception {
        // Under the zh-rCN qualifier the first read of the language flag already gives "true".
        assertEquals("true", AppManager.getDiskValueForLanguage("language"));
        HomeActivity home = mine("admin01", "admin123");
        assertTrue(((Switch) Screens.visible(home, R.id.rightS)).isChecked());
        assertEquals("点检任务", taskListTitle(home));
    }

    @Test
    @Config(qualifiers = "b+zh+Hans+CN")
    public void aChinesePhoneWithAScriptTagStartsInChineseToo() {
        // A locale with a script tag (zh-Hans-CN) must also be read as Chinese.
        assertEquals("true", AppManager.getDiskValueForLanguage("language"));
    }

    @Test
    public void rowsFollowTheUsersPermissions() throws Exception {
        HomeActivity inspector = mine("inspector01", "insp123");
        // Screens.visible returns null here, so the inspector does not see the language switch
        // while check_update stays visible.
        assertNull(Screens.visible(inspector, R.id.rightS));
        assertEquals(View.VISIBLE, Screens.visible(inspector, R.id.check_update).getVisibility());
    }

    @Test
    public void changeUserGoesBackToLoginWithoutLoggingInAgain() throws Exception {
        HomeActivity home = mine("admin01", "admin123");
        Screens.visible(home, R.id.changeUserRL).performClick();
        // Changing user finishes Home at once and starts the login screen.
        assertTrue(home.isFinishing());
        JJLoginActivity login = (JJLoginActivity) Screens.next();
        // Grants storage permission and then calls the permission callback directly with code 3,
        // as the permission flow would.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        login.onSuccessedPermission(3);
        // No login request is pending and the login screen stays open, so change-user does not log
        // in automatically.
        assertNull(Session.await());
        assertFalse(login.isFinishing());
    }
}
