/*
 * Posts an alarm notification whose tap opens the activity cls in a new, cleared task, carrying
 * the collect's MAC and id as extras. sendAlarm builds it with NotificationCompat under
 * notification id 100 and PendingIntent request code 0. sendAlarm2 uses the framework
 * Notification.Builder under id 1 and request code 1, and picks the channel constructor on Android
 * 8.0 and later. Both register the same high-importance channel through createNotificationChannel,
 * which uses the application context rather than the caller's.
 */
package com.evvetra.dianjian.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.evvetra.dianjian.MineApplication;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.model.Collect;
import com.ixmero.wskbase.MyLog;

public class NotificationUtils {

    public static void sendAlarm(Context context, Class<?> cls, Collect collect, String title, String content) {
        Intent resultIntent = new Intent(context, cls);
        // NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK clears any
        // existing task first, so the target opens as the task root.
        resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        // Receivers must read these exact key strings, spelling included.
        bundle.putString("alarm_sensor_mac", collect.getMac());
        bundle.putLong("alarm_colect_id", collect.getId());
        resultIntent.putExtras(bundle);
        // FLAG_UPDATE_CURRENT with a fixed request code reuses one PendingIntent and replaces its
        // extras, so a tap opens with the latest collect's values.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT);

        // Returns null below Android 8.0, where the compat builder ignores the channel id.
        String channelId = createNotificationChannel("jjsensorid",
                MineApplication.context.getString(R.string.app_name),
                MineApplication.context.getString(R.string.app_name),
                NotificationManagerCompat.IMPORTANCE_HIGH);
        // The fixed notification id 100 means each new alarm from this method replaces the
        // previous one instead of stacking.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, channelId)
                        .setContentTitle(title)
                        .setContentText(content)
                        .setContentIntent(resultPendingIntent)
                        .setSmallIcon(R.drawable.jyx)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setAutoCancel(true);

        // Gets an instance of the NotificationManager service
        NotificationManagerCompat mNotifyMgr = NotificationManagerCompat.from(context);
        // Builds the notification and issues it.
        mNotifyMgr.notify(100, mBuilder.build());
        MyLog.err("kkk  notification  =========================== ");
    }

    public static void sendAlarm2(Context context, Class<?> cls, Collect collect, String title, String content) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntent = new Intent(context, cls);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("alarm_sensor_mac", collect.getMac());
        bundle.putLong("alarm_colect_id", collect.getId());
        notificationIntent.putExtras(bundle);
        String name = MineApplication.context.getString(R.string.app_name);
        String description = MineApplication.context.getString(R.string.app_name);
        // On 8.0 and later, the channel must exist before a notification is posted on it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationChannel("jjsensorid", name, description, NotificationManagerCompat.IMPORTANCE_HIGH);
        }
        // Request code 1 keeps this PendingIntent separate from sendAlarm's code 0.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 1, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //  8.0 以上需要特殊处理
            Notification.Builder builder = new Notification.Builder(context,
                    "jjsensorid")
                    .setSmallIcon(R.drawable.jyx)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent);
            // Id 1 differs from sendAlarm's 100, so alarms from both methods can show together,
            // while repeats from this method replace each other.
            notificationManager.notify(1, builder.build());
        } else {
            Notification.Builder builder = new Notification.Builder(context)
                    .setSmallIcon(R.drawable.jyx)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(title)
                    .setContentText(content)
                    .setContentIntent(pendingIntent);
            notificationManager.notify(1, builder.build());
        }
        MyLog.err("kkk  notification  =========================== ");
    }


    /**
     * Re-creating a channel with an existing id does not add a duplicate, so this can run on every
     * alarm; settings the user has changed on that channel stay as they are.
     */
    private static String createNotificationChannel(String channelID, String channelNAME, String channelDescription, int level) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) MineApplication.context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel(channelID, channelNAME, level);
            channel.setDescription(channelDescription);
            channel.enableLights(true);
            channel.setLightColor(Color.RED);
            channel.enableVibration(true);
            // The pattern alternates wait and vibrate durations in milliseconds, starting with a
            // wait.
            channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 100});
            manager.createNotificationChannel(channel);
            return channelID;
        } else {
            return null;
        }
    }
}
