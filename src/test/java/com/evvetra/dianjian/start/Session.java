package com.evvetra.dianjian.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.preferences.UserPreference;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The way in as a user takes it: the backend stand-in, the server setting, the login screen, Home. */
public class Session {

    /** Starts the backend stand-in and points the app's own server setting at it. */
    public static BackendServer backend() throws Exception {
        BackendServer backend = new BackendServer().start();
        AppManager.addDiskValue("server_url", backend.getBaseUrl());
        AppManager.addDiskValue("server_url_path", backend.getUrlPath());
        return backend;
    }

    /** Types the user and password on the login screen and taps log in. */
    public static void enter(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.psd)).setText(password);
        login.findViewById(R.id.login_btn).performClick();
    }

    /** Runs the main looper until the app starts an activity (the intent), or shows a new toast and starts none within a second (null); at most 10 s. */
    public static Intent await() throws InterruptedException {
        int toasts = ShadowToast.shownToastCount();
        int grace = 10;
        for (int i = 0; i < 100 && grace > 0; i++) {
            Screens.idle(100);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) return next;
            if (ShadowToast.shownToastCount() > toasts) grace--;
            Thread.sleep(100);
        }
        return null;
    }

    /** Logs in on the login screen and opens the Home screen that the app starts. */
    public static HomeActivity login(String user, String password) throws Exception {
        // auto-login off: a remembered user would otherwise log in by itself too, and open a second Home
        new UserPreference(RuntimeEnvironment.getApplication()).setAutoLogin(false);
        ActivityController<JJLoginActivity> controller = Screens.launchController(JJLoginActivity.class);
        JJLoginActivity login = controller.get();
        enter(login, user, password);
        Intent next = await();
        if (next == null) throw new AssertionError("login gave " + ShadowToast.getTextOfLatestToast());
        // what a library starts on its own (utilcode's transparent helper screen) is passed over
        while (!HomeActivity.class.getName().equals(next.getComponent() == null ? null : next.getComponent().getClassName())) {
            shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            next = await();
            if (next == null) throw new AssertionError("login opened no Home");
        }
        HomeActivity home = (HomeActivity) Screens.next();
        // the login screen finished as Home opened; the system destroys it, so the test does too:
        // kept alive, a language switch would recreate it, and its kept login would open Home again
        if (login.isFinishing()) controller.pause().stop().destroy();
        return home;
    }
}
