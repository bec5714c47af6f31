/*
 * Tests the login screen against the backend that `Session` starts, launching a fresh
 * `JJLoginActivity` before each test. `enter` and `await` hand off to `Session`, and `await`
 * returns the next started Intent or null when nothing started. The tests cover empty and short
 * fields being refused before any screen starts, a wrong password toast that carries the server's
 * 500, and a good login that saves `mainUser` and opens home. They also cover guest mode, which
 * only works after one real login, and local mode, which works with the backend stopped. The last
 * test covers auto-login from saved credentials, which is held back while `isChange` is 1.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.model.User;
import com.evvetra.dianjian.preferences.UserPreference;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Log in (normal, guest, local, auto-login) against the backend stand-in, through the login screen. */
@RunWith(AppTestRunner.class)
public class JJLoginActivityTest {
    private BackendServer backend;
    private JJLoginActivity login;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        login = Screens.launch(JJLoginActivity.class);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void enter(String user, String password) {
        Session.enter(login, user, password);
    }

    /**
     * A null result means no screen was started, which is what the refused and suppressed cases
     * assert.
     */
    private Intent await() throws InterruptedException {
        return Session.await();
    }

    @Test
    public void emptyOrShortFieldsAreRefusedBeforeAnyRequest() {
        enter("", "admin123");
        assertEquals(login.getString(R.string.username_tip), ShadowToast.getTextOfLatestToast());
        enter("admin01", "ab");
        assertEquals(login.getString(R.string.password_tip), ShadowToast.getTextOfLatestToast());
        // Nothing was started, so neither attempt got past the field checks.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() throws Exception {
        enter("admin01", "wrong-pass");
        assertNull(await());
        // The toast carries the server's message, which contains the 500 status.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
    }

    @Test
    public void rightPasswordOpensHomeAndRemembersTheUser() throws Exception {
        enter("admin01", "admin123");
        Intent next = await();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // The logged-in user is saved to disk under the key "mainUser".
        User mainUser = AppManager.getDiskValueT("mainUser", User.class);
        assertEquals("admin01", mainUser.getUserName());
    }

    @Test
    public void guestModeNeedsAnEarlierLoginThenLogsInAsTheVisitor() throws Exception {
        login.findViewById(R.id.guestModeLin).performClick();
        assertEquals("需要先登录认证一次才能使用！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        enter("admin01", "admin123");
        await();
        // Clearing the started activities makes the next `await` see only what guest mode starts,
        // not the earlier login's home screen.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // A fresh login screen is needed because the first one has already moved on to home.
        login = Screens.launch(JJLoginActivity.class);
        login.findViewById(R.id.guestModeLin).performClick();
        assertEquals(HomeActivity.class.getName(), await().getComponent().getClassName());
        assertEquals("guest", AppManager.getValueT("mode", String.class));
        // Guest mode logs in as visitor01, not as the admin01 who logged in earlier.
        assertEquals("visitor01", AppManager.getUserName());
    }

    @Test
    public void localModeOpensHomeWithoutTheServerOrTheRemoteTab() {
        // Stopping the backend first shows that local mode needs no server.
        backend.stop();
        login.findViewById(R.id.localModeLin).performClick();
        HomeActivity home = (HomeActivity) Screens.next();
        assertEquals("local", AppManager.getValueT("mode", String.class));
        // In local mode the rb2 tab is hidden while rb1 stays visible.
        assertEquals(View.GONE, home.findViewById(R.id.rb2).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.rb1).getVisibility());
    }

    @Test
    public void rememberedUserLogsInByItselfUnlessTheUserIsBeingChanged() throws Exception {
        // `UserPreference` takes the saved user name and password as one `kotlin.Pair`.
        new UserPreference(login).setUserNamePassword(new kotlin.Pair<>("inspector01", "insp123"));
        // The permission is granted before both launches, so it is not what holds back the first
        // auto-login.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // With `isChange` set to 1 the saved user must not log in; the `finally` resets it so the
        // second launch, and later tests, see 0.
        AppManager.addValue("isChange", 1);
        try {
            Screens.launch(JJLoginActivity.class);
            assertNull(await());
        } finally {
            AppManager.addValue("isChange", 0);
        }
        Screens.launch(JJLoginActivity.class);
        Intent next = await();
        // The latest toast is the failure message, and the null check reports it instead of
        // throwing NullPointerException when nothing started.
        assertEquals(ShadowToast.getTextOfLatestToast(), HomeActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals("inspector01", AppManager.getUserName());
    }
}
