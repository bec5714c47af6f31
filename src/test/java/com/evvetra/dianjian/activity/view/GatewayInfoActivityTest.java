/*
 * Tests the gateway list and gateway screen against a gateway powered at `MAC` with device id
 * 0x2A3B4C5D. The helpers chain into each other: `openGateways` walks from home to the scanned
 * list, `opened` waits for the started screen to finish loading, `editing` combines both and
 * enters edit mode, and `typeIp` fills the four-part address dialog. One test edits the address
 * and channel, checks they were written to the gateway, reopens the screen to read them back and
 * uploads them to the backend. Two shorter tests cover cancelling an edit and switching to dynamic
 * addressing.
 */
package com.evvetra.dianjian.activity.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.ble.BleGatewayHelper;
import com.evvetra.dianjian.ble.BleUtils;
import com.evvetra.dianjian.start.Radio;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.evvetra.dianjian.stub.GatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** A gateway found over BLE shows its id, network and settings; edited settings are written to it and uploaded. */
@RunWith(AppTestRunner.class)
public class GatewayInfoActivityTest {
    private static final String MAC = "C0:00:00:00:30:01";
    private BackendServer backend;
    private GatewayStandIn gateway;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        Radio.on();
        // The bound gateway is static, so it is reset here to keep one test from reusing another's
        // gateway.
        BleGatewayHelper.nowBindBleGateway = null;
        // The long id 0x2A3B4C5D is shown as the title "2A3B4C5D" and is the `devID` used to look
        // up the cloud record.
        gateway = (GatewayStandIn) new GatewayStandIn(MAC, 0x2A3B4C5DL).powerOn();
    }

    @After
    public void tearDown() {
        // The gateway is disconnected before `BleUtils` is destroyed and the backend stopped.
        BleGatewayHelper.disconnectNowBindBleGateway();
        BleUtils.destroy();
        backend.stop();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Home, Manage tab, gateway: the gateway list, once it has scanned. */
    private static GatewayActivity openGateways(HomeActivity home) throws InterruptedException {
        home.findViewById(R.id.rb3).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.gatewayCL).performClick();
        GatewayActivity list = (GatewayActivity) Screens.next();
        // The list is laid out on every poll because the gateway's row exists only after a layout
        // pass following the scan.
        TaskScreens.until(() -> {
            Radio.layout(list);
            return Radio.row(list, MAC) != null;
        });
        return list;
    }

    /** The gateway screen the app opened, once its settings and cloud record are shown. */
    private static GatewayInfoActivity opened() throws InterruptedException {
        // The screen starts only after the tap's connect work finishes, so this waits for the
        // started activity instead of taking it at once.
        TaskScreens.until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GatewayInfoActivity info = (GatewayInfoActivity) Screens.next();
        TaskScreens.until(() -> info.findViewById(R.id.uploadB).getVisibility() == View.VISIBLE);
        return info;
    }

    /** Logs in, opens the gateway's screen from the list and enters edit mode. */
    private static GatewayInfoActivity editing() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        Radio.row(openGateways(home), MAC).findViewById(R.id.connB).performClick();
        GatewayInfoActivity info = opened();
        info.findViewById(R.id.actionB).performClick();
        return info;
    }

    /** In the address dialog that the tap opened, types the four parts and confirms. */
    private static Dialog typeIp(String... parts) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        int[] ids = {R.id.edit1, R.id.edit2, R.id.edit3, R.id.edit4};
        // `parts` needs at least four entries, or the loop throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < 4; i++) ((EditText) dialog.findViewById(ids[i])).setText(parts[i]);
        dialog.findViewById(R.id.sureB).performClick();
        // Running the looper after confirming lets the toast and the address label update before
        // the caller checks them.
        Screens.idle(0);
        return dialog;
    }

    @Test
    public void writesTheEditedAddressAndChannelReadsThemBackAndUploadsThem() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        GatewayActivity list = openGateways(home);
        Radio.row(list, MAC).findViewById(R.id.connB).performClick();
        GatewayInfoActivity info = opened();
        assertEquals("2A3B4C5D", text(info, R.id.titleTV));
        assertEquals("192.168.1.20", text(info, R.id.ipTV));
        // The settings rows are laid out on each poll; the name "Pump house gateway" shows up
        // there once the cloud record has loaded.
        TaskScreens.until(() -> {
            SensorConfigActivityTest.layout(info);
            return TaskScreens.texts(info, R.id.textTV).contains("Pump house gateway");
        });
        assertTrue(TaskScreens.texts(info, R.id.textTV).toString(), TaskScreens.texts(info, R.id.textTV).contains("192.168.8.30"));

        info.findViewById(R.id.actionB).performClick();
        info.findViewById(R.id.ipCL).performClick();
        // 300 is outside an address part's 0–255 range, so confirming is refused: a toast appears,
        // the dialog stays open and the label keeps .20.
        Dialog dialog = typeIp("192", "168", "1", "300");
        assertEquals("请输入正确的IP地址", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals("192.168.1.20", text(info, R.id.ipTV));
        // `getLatestDialog` returns the same dialog, which is still open after the refusal, so
        // this retries in place.
        typeIp("192", "168", "1", "50");
        assertEquals("192.168.1.50", text(info, R.id.ipTV));
        info.findViewById(R.id.channelCL).performClick();
        SensorConfigActivityTest.pick("通道7");
        // Pressing the action button a second time saves; the upload button becoming visible again
        // marks the end of the write.
        info.findViewById(R.id.actionB).performClick();
        TaskScreens.until(() -> info.findViewById(R.id.uploadB).getVisibility() == View.VISIBLE);
        // The gateway reports the written address as four ints, one per part.
        assertArrayEquals(new int[]{192, 168, 1, 50}, gateway.getStaticIp());
        assertEquals(7, gateway.getChannel());

        info.finish();
        Radio.backTo(list);
        Radio.layout(list);
        // Tapping the row itself, not its connect button, also opens the screen, whose values now
        // come back from the gateway.
        Radio.row(list, MAC).findViewById(R.id.itemLL).performClick();
        GatewayInfoActivity again = opened();
        assertEquals("192.168.1.50", text(again, R.id.ipTV));
        assertEquals("通道7", text(again, R.id.channelTV));

        again.findViewById(R.id.uploadB).performClick();
        Map<String, Object> record = backend.find("gateways", "devID", "2A3B4C5D");
        // `updateTime` being set marks that the upload reached the gateway's record.
        TaskScreens.until(() -> record.get("updateTime") != null);
        assertEquals("192.168.1.50", record.get("staticIp"));
        // The channel is read through `Number.intValue` because the stored numeric type is not
        // fixed.
        assertEquals(7, ((Number) record.get("wirelessChannel")).intValue());
    }

    @Test
    public void cancellingAnEditPutsTheSavedAddressBack() throws Exception {
        GatewayInfoActivity info = editing();
        info.findViewById(R.id.ipCL).performClick();
        typeIp("192", "168", "1", "60");
        assertEquals("192.168.1.60", text(info, R.id.ipTV));
        info.findViewById(R.id.cancelB).performClick();
        // Cancelling restores the saved .20 address and leaves edit mode, which the visible upload
        // button shows.
        assertEquals("192.168.1.20", text(info, R.id.ipTV));
        assertEquals(View.VISIBLE, info.findViewById(R.id.uploadB).getVisibility());
    }

    @Test
    public void dynamicAddressingLocksTheAddressRowsAndWritesZeroAddresses() throws Exception {
        GatewayInfoActivity info = editing();
        assertTrue(info.findViewById(R.id.ipCL).isClickable());
        info.findViewById(R.id.dhcpCL).performClick();
        SensorConfigActivityTest.pick("动态分配");
        // Once dynamic addressing is chosen, the address row stops taking taps.
        assertFalse(info.findViewById(R.id.ipCL).isClickable());
        info.findViewById(R.id.actionB).performClick();
        // Saving with dynamic addressing sets the gateway's DHCP flag to 1 and writes 0 into all
        // four address parts.
        TaskScreens.until(() -> gateway.getDhcp() == 1);
        assertArrayEquals(new int[]{0, 0, 0, 0}, gateway.getStaticIp());
    }
}
