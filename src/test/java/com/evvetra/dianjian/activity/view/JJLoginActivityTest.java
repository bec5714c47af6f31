package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.model.User;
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

/** J02: log in against the backend stand-in, through the login screen. */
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

    private Intent await() throws InterruptedException {
        return Session.await();
    }

    @Test
    public void emptyOrShortFieldsAreRefusedBeforeAnyRequest() {
        enter("", "admin123");
        assertEquals(login.getString(R.string.username_tip), ShadowToast.getTextOfLatestToast());
        enter("admin01", "ab");
        assertEquals(login.getString(R.string.password_tip), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void wrongPasswordStaysWithTheServersMessage() throws Exception {
        enter("admin01", "wrong-pass");
        assertNull(await());
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("500"));
    }

    @Test
    public void rightPasswordOpensHomeAndRemembersTheUser() throws Exception {
        enter("admin01", "admin123");
        Intent next = await();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        User mainUser = AppManager.getDiskValueT("mainUser", User.class);
        assertEquals("admin01", mainUser.getUserName());
    }
}
