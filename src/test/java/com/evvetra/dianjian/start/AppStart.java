package com.evvetra.dianjian.start;

import android.app.Activity;
import android.app.Dialog;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.SplashActivity;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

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
        BackendServer backend = new BackendServer().start();
        AppManager.addDiskValue("server_url", backend.getBaseUrl());
        AppManager.addDiskValue("server_url_path", backend.getUrlPath());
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
        }
    }
}
