package com.evvetra.dianjian.start;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.SplashActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The program's start (not a test): Robolectric, the app's host here, creates MineApplication and
 * opens the launcher SplashActivity as Android would, then follows each activity that the app
 * itself starts, acting as a user where a screen waits for one. It prints the screens reached and
 * saves a PNG of each under target/screens. Run it with `mvn -q -ntp test-compile exec:exec@start`.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(AppStart.class);
        for (Failure failure : result.getFailures()) System.err.println(failure.getTrace());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // the backend stand-in on this machine, and the app's own server setting pointed at it
        BackendServer backend = Session.backend();
        System.out.println("backend: " + backend.getBaseUrl() + backend.getUrlPath());
        Screens screens = new Screens(new File("target/screens"));
        Activity activity = Screens.launch(SplashActivity.class);
        screens.shot(activity);
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            privacy.findViewById(R.id.btn_agree).performClick();
        } else {
            Screens.idle(2000);
        }
        while ((activity = Screens.next()) != null) {
            screens.shot(activity);
            androidx.viewpager.widget.ViewPager guide = activity.findViewById(R.id.guidePages);
            if (guide != null) {
                // the guide waits for the user: go to its last page and on
                guide.setCurrentItem(guide.getAdapter().getCount() - 1, false);
                screens.shot(activity);
                Screens.visible(activity, R.id.go_next).performClick();
            }
            if (activity instanceof JJLoginActivity) {
                // the login screen waits for the user: log in as the seed's user with every permission
                Session.enter(activity, "admin01", "admin123");
                Session.await();
            }
            if (activity instanceof HomeActivity) {
                // Home: each tab the user may open
                for (int tab : new int[]{R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5}) {
                    if (activity.findViewById(tab).getVisibility() != View.VISIBLE) continue;
                    activity.findViewById(tab).performClick();
                    Screens.idle(1000);
                    screens.shot(activity);
                }
            }
        }
    }
}
