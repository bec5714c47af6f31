package com.evvetra.dianjian.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.alarm.AlarmNotificationActivity;
import com.evvetra.dianjian.http.jj.alarm.E_AlarmType;
import com.evvetra.dianjian.http.jj.alarm.E_FaultType;
import com.evvetra.dianjian.start.Broker;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.eclipse.paho.client.mqttv3.MqttClient;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** MqttService against a real broker: the login message, alarm and diagnosis notifications, change user. */
@RunWith(AppTestRunner.class)
public class MqttServiceTest {
    private BackendServer backend;
    private Broker broker;
    private MqttClient platform;
    /**
     * Written by the MQTT client's callback thread and read by the test thread, hence a
     * thread-safe list.
     */
    private final List<String> logins = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        broker = Broker.start();
        // the platform's side of the broker: it hears the app's login message and pushes messages
        platform = new MqttClient(broker.url(), "platform", new MemoryPersistence());
        platform.connect();
        // Subscribing before any login means the app's first login message is not missed; the 1 in
        // the topic matches the user id used by the first test's alarm topics.
        platform.subscribe("/app/login/1/message", (topic, message) -> logins.add(message.toString()));
    }

    @After
    public void tearDown() throws Exception {
        // The app's static client is closed while the broker still runs, before the platform
        // client and the broker go.
        MqttService.closeMqtt();
        platform.disconnect();
        broker.stop();
        backend.stop();
    }

    /** Logs in and creates the service that Home starts, as Android would. */
    private HomeActivity loginWithService() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        // Robolectric only records the service start that Home makes; the test checks that it
        // names MqttService and builds the service from that intent with start id 1.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(MqttService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(MqttService.class, started).create().startCommand(0, 1);
        return home;
    }

    /** Publishes as the platform and waits for the app's notification about this equipment. */
    private Notification push(String topic, String equipment, String json) throws Exception {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // QoS 2 and not retained, so only a subscriber that is already connected receives it.
        platform.publish(topic, json.getBytes(StandardCharsets.UTF_8), 2, false);
        // Polls for up to 100 rounds of a 100 ms sleep plus a looper idle, so at least ten seconds
        // pass before it gives up; the first notification whose text starts with the equipment
        // name is returned, so names must differ within a test.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            Screens.idle(100);
            for (Notification n : shadowOf(manager).getAllNotifications()) {
                CharSequence text = shadowOf(n).getContentText();
                if (text != null && text.toString().startsWith(equipment)) return n;
            }
        }
        throw new AssertionError("no notification about " + equipment);
    }

    @Test
    public void loginIsAnnouncedAndAlarmsAndDiagnosesBecomeNotificationsOpeningTheAlarmList() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        loginWithService();
        // Waits up to about five seconds for the login message, then requires exactly one, and it
        // must name admin01.
        for (int i = 0; i < 50 && logins.isEmpty(); i++) Thread.sleep(100);
        assertTrue(logins.toString(), logins.size() == 1 && logins.get(0).contains("\"userName\":\"admin01\""));

        Notification alarm = push("/server/alarm/1/message", "Feed pump P-101",
                "{\"equipmentName\":\"Feed pump P-101\",\"alarmType\":1,\"alarmLevelDesc\":\"C级\",\"alarmValue\":\"9.8\"}");
        String text = shadowOf(alarm).getContentText().toString();
        assertEquals(context.getString(R.string.alarm_message_notify_str7), shadowOf(alarm).getContentTitle().toString());
        // The text is built as name, full-width colon, alarm level, full-width comma and the alarm
        // type label, with the value last; alarmType 1 is expected to read as the vibration label.
        assertTrue(text, text.startsWith("Feed pump P-101：C级，" + context.getString(E_AlarmType.Vibration.toStringKey())));
        assertTrue(text, text.endsWith("9.8"));
        Intent open = shadowOf(alarm.contentIntent).getSavedIntent();
        assertEquals(AlarmNotificationActivity.class.getName(), open.getComponent().getClassName());

        Notification diagnosis = push("/server/diagnosis/1/message", "Fan F-201",
                "{\"equipmentName\":\"Fan F-201\",\"alarmType\":4,\"faultTypeList\":[\"OUTOFFBALANCE_TYPE\"],\"suggestTypeList\":[]}");
        text = shadowOf(diagnosis).getContentText().toString();
        assertEquals(context.getString(R.string.alarm_message_notify_str6), shadowOf(diagnosis).getContentTitle().toString());
        // For a diagnosis, alarmType 4 is expected to give the temperature label, and the fault
        // type's label ends the text.
        assertTrue(text, text.contains(context.getString(E_AlarmType.Temperature.toStringKey())));
        assertTrue(text, text.endsWith(context.getString(E_FaultType.OUTOFFBALANCE_TYPE.toStringKey())));
    }

    @Test
    public void aUserWithAFourDigitIdGetsAlarmsAndEachNotificationOpensItsOwnMessage() throws Exception {
        // Setting the seed user's id to 1207 before login moves the app's alarm topic to
        // /server/alarm/1207/message.
        backend.find("users", "userName", "admin01").put("id", 1207);
        loginWithService();
        Notification first = push("/server/alarm/1207/message", "Feed pump P-101",
                "{\"equipmentName\":\"Feed pump P-101\",\"alarmType\":1,\"alarmLevelDesc\":\"C级\",\"alarmValue\":\"9.8\"}");
        Notification second = push("/server/alarm/1207/message", "Fan F-201",
                "{\"equipmentName\":\"Fan F-201\",\"alarmType\":1,\"alarmLevelDesc\":\"D级\",\"alarmValue\":\"12.5\"}");
        // The second notification must not cancel the first one's pending intent, and each intent
        // carries its own text as msgContent.
        assertFalse(shadowOf(first.contentIntent).isCanceled());
        assertEquals(shadowOf(first).getContentText().toString(), shadowOf(first.contentIntent).getSavedIntent().getStringExtra("msgContent"));
        assertEquals(shadowOf(second).getContentText().toString(), shadowOf(second.contentIntent).getSavedIntent().getStringExtra("msgContent"));
    }

    /** Change user closes the connection; Home, opened by the next user, restarts the service, whose alarms then come through. */
    @Test
    public void changeUserClosesTheConnectionAndTheNextUserGetsAlarms() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity home = Session.login("admin01", "admin123");
        Intent started = shadowOf(app).getNextStartedService();
        ServiceController<MqttService> service = Robolectric.buildService(MqttService.class, started).create().startCommand(0, 1);
        // Kept so it can be checked after change user, because the service's static field is
        // cleared then.
        IotMqttClient consumer = MqttService.mqttClientService;
        assertTrue(consumer.isConnected());
        while (shadowOf(app).getNextStoppedService() != null) ;
        home.findViewById(R.id.rb5).performClick();
        Screens.idle(500);
        // Change user sits on the rb5 tab; the click is expected to null the static client and
        // disconnect it.
        Screens.visible(home, R.id.changeUserRL).performClick();
        assertNull(MqttService.mqttClientService);
        assertFalse(consumer.getClient().isConnected());

        Session.login("inspector01", "insp123");
        // as Android does: a stop ends the running service, so the start after it makes a new one
        if (shadowOf(app).getNextStoppedService() != null) {
            service.destroy();
            service = Robolectric.buildService(MqttService.class, started).create();
        }
        // Uses start id 2 and pushes on user 2's topic; push throws if the next user's
        // notification never appears.
        service.startCommand(0, 2);
        push("/server/alarm/2/message", "Feed pump P-101",
                "{\"equipmentName\":\"Feed pump P-101\",\"alarmType\":1,\"alarmLevelDesc\":\"C级\",\"alarmValue\":\"9.8\"}");
    }
}
