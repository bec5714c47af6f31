package com.evvetra.dianjian.start;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.DeviceList2Activity;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.utils.UDPClient;
import org.robolectric.util.ReflectionHelpers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The phone's Bluetooth as a user has it (on, location allowed), and the way to bind a sensor. */
public class Radio {

    /** Bluetooth on and location allowed; no sensor left bound from before (the app keeps both in statics). */
    public static void on() {
        BleUtils.destroy();
        BleUtils.bleSensorMap.clear();
        BleUtils.nowBindBleSensor = null;
        UDPClient.REMOTE_HOST = "127.0.0.1";
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT);
    }

    /** The user comes back to this activity from the one in front of it, which has finished. */
    public static void backTo(Activity activity) {
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performPause");
        ReflectionHelpers.callInstanceMethod(Activity.class, activity, "performResume",
                ReflectionHelpers.ClassParameter.from(boolean.class, false),
                ReflectionHelpers.ClassParameter.from(String.class, "back"));
        Screens.idle(0);
    }

    /** The device list's row of the sensor with this MAC, or null. */
    public static View row(Activity list, String mac) {
        RecyclerView rv = ((com.ixmero.wskbase.views.SwipeLoadMoreLayout) list.findViewById(R.id.swipeL)).getRecyclerView();
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView macTV = rv.getChildAt(i).findViewById(R.id.macTV);
            if (macTV != null && mac.equals(macTV.getText().toString())) return rv.getChildAt(i);
        }
        return null;
    }

    /** Lets the list lay out its rows after a data change. */
    public static void layout(Activity a) {
        Screens.idle(0);
        View root = a.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** From Home's Local tab: opens the device list, connects the sensor and takes the install dialog's settings (a VB24H binds without the dialog). */
    public static DeviceList2Activity bind(HomeActivity home, String mac, int installPosition) {
        home.findViewById(R.id.connectLL).performClick();
        DeviceList2Activity list = (DeviceList2Activity) Screens.next();
        Screens.idle(1000);
        layout(list);
        row(list, mac).findViewById(R.id.connB).performClick();
        Screens.idle(2500);
        ViewGroup dialog = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        android.widget.Spinner install = dialog.findViewById(R.id.installTypeS);
        if (install == null) return list; // a VB24H binds without asking
        install.setSelection(installPosition);
        Screens.idle(0);
        dialog.findViewById(R.id.rightB).performClick();
        Screens.idle(0);
        return list;
    }
}
