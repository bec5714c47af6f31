/*
 * Helpers for posting a notification that opens a given intent when tapped, and for showing a
 * toast. Each notification takes the next id from a static counter, so new notifications stack
 * instead of replacing earlier ones.
 */
package com.evvetra.dianjian.mqtt;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.evvetra.dianjian.R;

class Notify {

    /**
     * The id counter starts at 0 for each process and is raised after every post.
     */
    private static int MessageID = 0;

    private static final String CHANNEL_ID = "mqtt";

    /* 发出Notification的method */
    static void notifcation(Context context,String message,Intent notificationIntent,int i) {

        NotificationManager myNotiManager = (NotificationManager)context.getSystemService(
                context.NOTIFICATION_SERVICE);

        CharSequence from = "示例公司";
        CharSequence title = "示例公司";
        long when = System.currentTimeMillis();
        CharSequence contentText = message;
        CharSequence ticker = from + " " + message;

        // Every call uses request code 0. Intents that differ only in extras therefore share one
        // PendingIntent, which keeps the first call's extras because no update flag is given.
        PendingIntent contentIntent = PendingIntent.getActivity(
                context,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE);

        Notification.Builder builder = new Notification.Builder(context);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists leaves it unchanged, so only the first call
            // on O and later actually registers it.
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT);
            myNotiManager.createNotificationChannel(channel);
            builder.setChannelId(CHANNEL_ID);
        }
        builder.setAutoCancel(true)
                .setContentTitle(title)
                .setContentIntent(contentIntent)
                .setContentText(contentText)
                .setTicker(ticker)
                .setWhen(when)
                .setSmallIcon(R.drawable.jj);
        Notification notification = builder.build();

        myNotiManager.notify(MessageID , notification);
        MessageID ++;
    }

    /* 显示Toast的Method */
    static void toast(Context context,CharSequence text,int duration) {
        // Toast.show needs a thread with a Looper, normally the main thread.
        Toast.makeText(context, text, duration).show();
    }

}
