package com.evvetra.dianjian.start;

import android.app.Activity;
import android.Manifest;
import android.app.Dialog;
import android.view.View;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.SplashActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.mqtt.MqttService;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.CalendarProviderStub;
import com.evvetra.dianjian.stub.GatewayStandIn;
import com.evvetra.dianjian.stub.Vb12SensorStandIn;
import com.evvetra.dianjian.stub.Vb24hSensorStandIn;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start (not a test): Robolectric, the app's host here, creates MineApplication and
 * opens the launcher SplashActivity as Android would, then follows each activity that the app
 * itself starts, acting as a user where a screen waits for one. It prints the screens reached and
 * saves a PNG of each under target/screens. Run it with `mvn -q -ntp test-compile exec:exec@start`.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp")   // a common phone's screen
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
        // the system's calendar for the task reminders, and a user who grants what the app asks
        Robolectric.setupContentProvider(CalendarProviderStub.class, "com.android.calendar");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION);
        // Bluetooth on, and two sensors in reach: a VB12 and a VB24H
        Radio.on();
        new Vb12SensorStandIn("C0:00:00:00:01:31", 305).powerOn();
        new Vb24hSensorStandIn("C0:00:00:00:09:41", 4662).powerOn();
        new GatewayStandIn("C0:00:00:00:0A:01", 0x2A3B4C5DL).powerOn();
        // and a VB31 Wi-Fi sensor on this machine, the app's discovery and link addresses pointed at it
        WifiStandIn.start("VB31", 0x0101);
        // the MQTT broker (Debian's mosquitto) on this machine, the app's broker setting pointed at it
        Broker broker = Broker.start();
        Runtime.getRuntime().addShutdownHook(new Thread(broker::stop)); // the start ends with System.exit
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
                // the service that Home starts, created as Android would: it connects to the broker
                android.content.Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
                if (service != null) {
                    Robolectric.buildService(MqttService.class, service).create().startCommand(0, 1);
                    System.out.println("service: MqttService -> " + broker.url());
                }
                // Home: each tab the user may open
                for (int tab : new int[]{R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5}) {
                    if (activity.findViewById(tab).getVisibility() != View.VISIBLE) continue;
                    activity.findViewById(tab).performClick();
                    Screens.idle(1000);
                    screens.shot(activity);
                }
                // the Local tab's task card: the tasks, then the first task's devices
                activity.findViewById(R.id.rb1).performClick();
                Screens.idle(500);
                Activity tasks = follow(screens, Screens.visible(activity, R.id.bindStartCV));
                follow(screens, Screens.visible(tasks, R.id.taskItemLL));
                // the Manage tab: the finished tasks
                activity.findViewById(R.id.rb3).performClick();
                Screens.idle(500);
                follow(screens, Screens.visible(activity, R.id.taskFinishCL));
                // the Manage tab: the troubles, and a new one
                activity.findViewById(R.id.rb3).performClick();
                Screens.idle(500);
                Activity troubles = follow(screens, Screens.visible(activity, R.id.troubleCL));
                follow(screens, Screens.visible(troubles, R.id.rightLL)).finish();
                troubles.finish();
                // the Manage tab's other cards: repairs, upkeep, alarms, diagnoses, gateways
                for (int card : new int[]{R.id.repairCL, R.id.serviceCL, R.id.alarmNotificationLayout,
                        R.id.diagnosticNotificationLayout, R.id.gatewayCL}) {
                    follow(screens, Screens.visible(activity, card)).finish();
                }
                // the News tab: the recommended articles and the questions
                activity.findViewById(R.id.rb4).performClick();
                Screens.idle(500);
                follow(screens, Screens.visible(activity, R.id.topIV)).finish();
                follow(screens, Screens.visible(activity, R.id.raIV)).finish();
                // the Remote tab: an equipment's sensors, a sensor's values, and its wave page with the first wave
                activity.findViewById(R.id.rb2).performClick();
                Screens.idle(500);
                Activity equipment = follow(screens, Screens.visible(activity, R.id.itemV));
                Activity values = follow(screens, Screens.visible(equipment, R.id.itemV));
                ((com.google.android.material.tabs.TabLayout) values.findViewById(R.id.tabLayout)).getTabAt(1).select();
                settle();
                Screens.visible(values, R.id.itemCL).performClick();
                settle();
                screens.shot(values);
                values.finish();
                equipment.finish();
                // the Local tab's connect card: the sensors found, the VB12 connected and installed
                HomeActivity home = (HomeActivity) activity;
                home.findViewById(R.id.rb1).performClick();
                Screens.idle(500);
                Activity list = Radio.bind(home, "C0:00:00:00:01:31", 0);
                screens.shot(list);
                list.finish();
                Radio.backTo(home);
                screens.shot(home);
                // the bound sensor's card: its live values
                follow(screens, Screens.visible(home, R.id.bindEndCV));
            }
        }
    }

    /** Taps the view, opens the screen that the app starts, lets it load its data and saves it. */
    private static Activity follow(Screens screens, View view) throws Exception {
        view.performClick();
        Activity next = Screens.next();
        settle();
        screens.shot(next);
        return next;
    }

    /** Lets the screen load its data for two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            Screens.idle(100);
        }
    }
}
