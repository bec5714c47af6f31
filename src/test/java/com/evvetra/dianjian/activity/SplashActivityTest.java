/*
 * Each test starts the app from nothing, since AppTestRunner clears its saved values. The first
 * launch shows the privacy dialog, and within one test the consent and the guide's choice carry
 * over to a second launch. Screens.next gives the activity started next, or null when none was
 * started.
 */
package com.evvetra.dianjian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.start.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.security.Permission;

/** Launcher, privacy consent, guide, login. */
@RunWith(AppTestRunner.class)
public class SplashActivityTest {

    /**
     * idle(0) runs what the launch has posted, then returns the newest dialog, null if none was
     * shown.
     */
    private static Dialog launch() {
        Screens.launch(SplashActivity.class);
        Screens.idle(0);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void firstRunAgreesThenGuideLeadsToLoginAndDontShowAgainSkipsIt() {
        Dialog privacy = launch();
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_agree).performClick();

        Activity guide = Screens.next();
        assertTrue(guide instanceof GuideActivity);
        ViewPager pages = guide.findViewById(R.id.guidePages);
        assertEquals(3, pages.getAdapter().getCount());
        // Jumps to the last page without animation; the don't-show box and the next button are
        // looked for there.
        pages.setCurrentItem(2, false);
        Screens.idle(0);
        ((CheckBox) Screens.visible(guide, R.id.noShowCB)).setChecked(true);
        Screens.visible(guide, R.id.go_next).performClick();
        Activity login = Screens.next();
        assertTrue(String.valueOf(login), login instanceof JJLoginActivity);

        // a later start: no privacy dialog, no guide, the login screen after the splash's delay
        ShadowDialog.reset();
        // ShadowDialog.reset clears the earlier dialog, so null means this launch shows none.
        assertNull(launch());
        // Two seconds covers the splash's delay before login.
        Screens.idle(2000);
        assertTrue(Screens.next() instanceof JJLoginActivity);
    }

    @Test
    public void disagreeingExitsTheApp() {
        Activity splash = Screens.launch(SplashActivity.class);
        Dialog privacy = ShadowDialog.getLatestDialog();
        SecurityManager previous = System.getSecurityManager();
        // System.exit becomes a SecurityException so the test JVM survives it; other checks pass.
        System.setSecurityManager(new SecurityManager() {
            @Override public void checkExit(int status) { throw new SecurityException("exit " + status); }
            @Override public void checkPermission(Permission perm) { }
        });
        try {
            privacy.findViewById(R.id.btn_disagree).performClick();
        } finally {
            System.setSecurityManager(previous);
        }
        // Disagreeing closes the dialog and the splash and starts no other screen.
        assertFalse(privacy.isShowing());
        assertTrue(splash.isFinishing());
        assertNull(Screens.next());
    }
}
