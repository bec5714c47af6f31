/*
 * Drives the JPush notification-open screen in two ways: one test logs in, builds a local
 * notification, finds it in the shadow NotificationManager and fires its content intent, while the
 * other builds OpenClickActivity directly from hand-made intents. Both read the single TextView
 * the activity shows and check that the message id lands in the opened-message list.
 */
package com.evvetra.dianjian.jpush;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push notification, opened, shows its message in OpenClickActivity and reports the open. */
@RunWith(AppTestRunner.class)
public class OpenClickActivityTest {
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
     * Assumes the content root's first child is a TextView; any other layout fails here with a
     * ClassCastException.
     */
    private static String text(Activity activity) {
        return ((TextView) ((android.view.ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    @Test
    public void openingANotificationShowsItsMessageAndReportsTheOpen() throws Exception {
        Activity home = Session.login("admin01", "admin123");
        assertEquals("1test", JPushInterface.getAlias());

        MsgUtils.buildLocalNotification(home, "点检提醒", "任务即将到期");
        Screens.idle(100);
        NotificationManager manager = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = null;
        for (Notification n : shadowOf(manager).getAllNotifications()) {
            // If several notifications share this title the last one wins; if none does,
            // notification stays null and the send below fails the test.
            if ("点检提醒".equals(n.extras.getString(Notification.EXTRA_TITLE))) notification = n;
        }
        // Clears the activities recorded during login so that Screens.next returns the one the
        // content intent starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        notification.contentIntent.send();

        Activity open = Screens.next();
        assertTrue(open instanceof OpenClickActivity);
        // The id of the most recently registered local notification, the one just built, is the
        // message id the screen must show.
        String msgId = String.valueOf(JPushInterface.getLocalNotifications().get(JPushInterface.getLocalNotifications().size() - 1).getNotificationId());
        assertEquals("极光平台:" + msgId + "\n通知栏:点检提醒\n通知信息:任务即将到期\n姓名:jpush\n下发通道:极光", text(open));
        assertTrue(JPushInterface.getOpenedMsgIds().contains(msgId));
    }

    @Test
    public void theDataUriComesFirstAndAMessageWithoutANameIsStillShownAndReported() {
        Context app = RuntimeEnvironment.getApplication();
        // Both a data URI and a JMessageExtra with another msg_id are given; the expected m-uri
        // shows the URI is read and the extra ignored, and rom_type 2 changes the channel label
        // from the default.
        Intent intent = new Intent(app, OpenClickActivity.class)
                .setData(Uri.parse("{\"msg_id\":\"m-uri\",\"rom_type\":2,\"n_title\":\"T\",\"n_content\":\"C\",\"n_extras\":\"{\\\"name\\\":\\\"N\\\"}\"}"))
                .putExtra("JMessageExtra", "{\"msg_id\":\"m-extra\"}");
        Activity open = Robolectric.buildActivity(OpenClickActivity.class, intent).setup().get();
        assertEquals("极光平台:m-uri\n通知栏:T\n通知信息:C\n姓名:N\n下发通道:华为", text(open));

        // Without a URI the extra is used; with no n_content and no name in n_extras those lines
        // stay empty rather than failing.
        intent = new Intent(app, OpenClickActivity.class)
                .putExtra("JMessageExtra", "{\"msg_id\":\"m-noname\",\"n_title\":\"T\",\"n_extras\":\"{}\"}");
        open = Robolectric.buildActivity(OpenClickActivity.class, intent).setup().get();
        assertEquals("极光平台:m-noname\n通知栏:T\n通知信息:\n姓名:\n下发通道:极光", text(open));
        assertTrue(JPushInterface.getOpenedMsgIds().contains("m-noname"));
    }
}
