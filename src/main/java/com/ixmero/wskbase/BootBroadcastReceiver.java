/*
 * Broadcast receiver whose onReceive ignores every intent it gets.
 */
package com.ixmero.wskbase;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BootBroadcastReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
