// Stand-in for the JPush client library, which no registry serves: only the members this app calls, written from its callers.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.os.Looper;

import cn.jpush.android.data.JPushLocalNotification;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The push client. No push service can be reached here, so it only keeps what the app hands it:
 * the alias set at login, the local notifications added and the opened messages reported, each
 * readable through a static getter. A local notification is shown in the system's notification
 * bar at its broadcast time; opening it starts, as the vendor channels do, the app's activity that
 * takes {@code ACTION_VIEW} (else the launcher activity), with the message as JSON in the
 * {@code JMessageExtra} extra and the title, alert and extras in the {@code cn.jpush.android.*} extras.
 */
public class JPushInterface {
    private static String alias;
    private static final List<JPushLocalNotification> localNotifications = new ArrayList<>();
    private static final List<String> openedMsgIds = new ArrayList<>();

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static synchronized String getAlias() {
        return alias;
    }

    public static synchronized void addLocalNotification(Context context, JPushLocalNotification notification) {
        localNotifications.add(notification);
        Context app = context.getApplicationContext();
        long delay = Math.max(0, notification.getBroadcastTime() - System.currentTimeMillis());
        new Handler(Looper.getMainLooper()).postDelayed(() -> show(app, notification), delay);
    }

    private static void show(Context context, JPushLocalNotification ln) {
        String msgId = String.valueOf(ln.getNotificationId());
        JSONObject message = new JSONObject();
        try {
            message.put("msg_id", msgId);
            message.put("rom_type", 0);
            message.put("n_title", ln.getTitle());
            message.put("n_content", ln.getContent());
            message.put("n_extras", ln.getExtras());
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        Intent open = new Intent(Intent.ACTION_VIEW).setPackage(context.getPackageName());
        List<ResolveInfo> targets = context.getPackageManager().queryIntentActivities(open, 0);
        if (targets.isEmpty()) {
            open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            open.setClassName(context.getPackageName(), targets.get(0).activityInfo.name);
        }
        open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        open.putExtra("JMessageExtra", message.toString());
        open.putExtra("cn.jpush.android.MSG_ID", msgId);
        open.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", ln.getTitle());
        open.putExtra("cn.jpush.android.ALERT", ln.getContent());
        open.putExtra("cn.jpush.android.EXTRA", ln.getExtras());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("JPush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        int id = (int) ln.getNotificationId();
        Notification notification = new Notification.Builder(context, "JPush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(ln.getTitle())
                .setContentText(ln.getContent())
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(context, id, open,
                        PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT))
                .build();
        manager.notify(id, notification);
    }

    public static synchronized List<JPushLocalNotification> getLocalNotifications() {
        return new ArrayList<>(localNotifications);
    }

    /** Records that the user opened the message msgId (whichPushSDK: the channel it came by). */
    public static synchronized void reportNotificationOpened(Context context, String msgId, byte whichPushSDK, String data) {
        openedMsgIds.add(msgId);
    }

    public static synchronized List<String> getOpenedMsgIds() {
        return new ArrayList<>(openedMsgIds);
    }
}
