package com.evvetra.dianjian.mqtt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

/**
 * Receives the alarm that MqttService.onStartCommand sets 30 seconds ahead and starts the service
 * again, whose onStartCommand then sets the next alarm. A receiver, not a service: the alarm is a
 * broadcast.
 */
public class AlarmReceiverService extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent service = new Intent(context, MqttService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(service);
        } else {
            context.startService(service);
        }
    }
}
