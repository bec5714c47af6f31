/*
 * Robolectric tests of the tag check a task list runs before it opens a point's collection, for
 * the camera QR scanner, the phone's NFC screen and the UHF reader screen. Each test logs in
 * against the backend from setUp, opens a task's list and taps a point with clickPoint. It then
 * opens the reader the list asked for with reader(), which stores that request in the static
 * request field. A helper plays the reader's input (scan, touch or inventory), and answer() hands
 * the result back under the stored request, so reader() must come before answer(). started()
 * drains the list's started activities, which is how each test sees whether TaskCollectActivity
 * opened.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.openTask;
import static com.evvetra.dianjian.activity.view.TaskScreens.openTaskHome;
import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.google.gson.GsonBuilder;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.ixmero.wskbase.ZxingCodeActivity;
import com.speedata.libuhf.UHFManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The tag check before collecting: QR code, phone NFC, UHF reader; a matching code opens the collection. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TagCheckTest {
    /**
     * Stopped in tearDown; the UHF test also inserts rows into its tables before it logs in.
     */
    private BackendServer backend;
    /** The list's request that the open reader answers. */
    private static Intent request;

    @Before
    public void setUp() throws Exception {
        // Session.backend() supplies the server that the login and every task list below talk to.
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void qrCodeOfThePumpIsScannedByTheCamera() throws Exception {
        // In this round the pump's points are in group 0 of the list, and the fan's are in group
        // 1.
        TaskListActivity list = openTask(openTaskHome(Session.login("admin01", "admin123")), "Pump house morning round");
        // The camera permission is granted after the list is open but before any point is tapped,
        // so the scanner can start its preview.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        started(list);                             // what Home asked for on the way

        clickPoint(list, 0, "Motor drive end");
        // The scanner answers with a code that is not the pump's, and answer() returns that result
        // to the list.
        answer(list, scan(list, "QR-P999"));
        assertEquals(List.of(), started(list));                 // a wrong code keeps the user at the list
        assertFalse(list.isFinishing());

        clickPoint(list, 0, "Motor drive end");    // asked again, since the wrong code was not kept
        answer(list, scan(list, "QR-P101"));
        // The right code starts the collection, and started() reports exactly that one screen.
        assertEquals(List.of(TaskCollectActivity.class.getName()), started(list));

        // Checked within the hour: the pump's other point opens at once.
        clickPoint(list, 0, "Pump bearing");
        // There is no reader() call here: the list opens the collection without asking for a
        // check.
        assertEquals(List.of(TaskCollectActivity.class.getName()), started(list));
    }

    @Test
    public void nfcTagOfTheFanIsReadByThePhone() throws Exception {
        // The NFC feature, the hardware and an enabled adapter are all set before the list opens,
        // and the fan's point is then checked through MNFCReadActivity.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter.setNfcHardwareExists(true);
        shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
        TaskHomeActivity tasks = openTaskHome(Session.login("admin01", "admin123"));
        // The fan's group is checked only after the pump is passed, which passThePump does through
        // the pump's pass screen.
        passThePump(tasks);
        TaskListActivity list = openTask(tasks, "Pump house morning round");
        started(list);

        clickPoint(list, 1, "Fan bearing");
        ActivityController<MNFCReadActivity> reader = reader(list, MNFCReadActivity.class);
        // The reader's hint shows the fan's equipment name followed by the tag code it expects.
        assertEquals(list.getString(R.string.tag_code_hint) + "Exhaust fan F-201(04A1B2C3)", text(reader.get(), R.id.aimHintTV));
        // Next is tapped before any tag arrives, so the list gets no code and toasts
        // task_no_code_hint.
        reader.get().findViewById(R.id.nextB).performClick();   // nothing read yet
        answer(list, reader.get());
        assertEquals(list.getString(R.string.task_no_code_hint), ShadowToast.getTextOfLatestToast());

        clickPoint(list, 1, "Fan bearing");
        // This id is refused: nothing is started and the user stays at the list.
        answer(list, touch(reader(list, MNFCReadActivity.class), new byte[]{0x04, 0x0F, (byte) 0xB2, 0x00}));
        assertEquals(List.of(), started(list));

        clickPoint(list, 1, "Fan bearing");
        // This id is accepted, and the collection opens.
        answer(list, touch(reader(list, MNFCReadActivity.class), new byte[]{0x04, (byte) 0xA1, (byte) 0xB2, (byte) 0xC3}));
        assertEquals(List.of(TaskCollectActivity.class.getName()), started(list));
    }

    @Test
    public void uhfTagOfTheConveyorIsReadByTheReaderStrongestFirst() throws Exception {
        // The conveyor equipment and its noon task are inserted before login so that the list
        // opened below includes them.
        backend.insert("equipments", json("{id: 13, name: 'Conveyor motor M-301', companyId: 1, areaId: 1, online: 1}"));
        backend.insert("inspectionTasks", json("""
                {id: 104, taskName: 'Conveyor noon round', taskBeginTime: 'now-1h', taskEndTime: 'now+8h', inspectClock: 'now+2h',
                 inspectType: 1, operatorId: 1, taskStatus: 1, equipmentList: [{equipmentId: 13, identify: 'E2801170000002',
                 pointType: 3, collectMode: 1, collectLength: 30, collectQty: 0, waveInterval: 0, inspectStatus: 2, orderNum: 1,
                 mappingList: [{mappingId: 1301, pointName: 'Conveyor motor end'}]}]}"""));
        TaskListActivity list = openTask(openTaskHome(Session.login("admin01", "admin123")), "Conveyor noon round");
        started(list);

        // Each round reports the weaker tag first: a stronger tag nearby takes over, the weaker one does not.
        clickPoint(list, 0, "Conveyor motor end");
        // The expected EPC is the weaker tag (-68 against -52). The stronger, other tag stays
        // shown, so the list refuses it.
        answer(list, inventory(reader(list, NFCReadActivity.class), tags("E2801170000002", -68, "E2801170000099", -52), "E2801170000099"));
        assertEquals(List.of(), started(list));

        clickPoint(list, 0, "Conveyor motor end");
        // Now the expected EPC is the stronger tag (-45 against -60). It is shown, and the
        // collection opens.
        answer(list, inventory(reader(list, NFCReadActivity.class), tags("E2801170000099", -60, "E2801170000002", -45), "E2801170000002"));
        assertEquals(List.of(TaskCollectActivity.class.getName()), started(list));
    }

    @Test
    public void nfcTurnedOffSendsToItsSettingAndARefusedCameraGivesNoCode() {
        // NFC turned off: the reader sends the user to its setting, and listens for tags once it is on.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        // Only the hardware exists here and the adapter stays disabled, so the reader toasts
        // nfc_enable and starts the NFC settings screen.
        ShadowNfcAdapter.setNfcHardwareExists(true);
        ActivityController<MNFCReadActivity> off = Robolectric.buildActivity(MNFCReadActivity.class).setup();
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(off.get());
        assertEquals(off.get().getString(R.string.nfc_enable), ShadowToast.getTextOfLatestToast());
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(off.get()).getNextStartedActivity().getAction());
        // While NFC is off, no foreground dispatch is enabled for the reader.
        assertNull(shadowOf(adapter).getEnabledActivity());
        shadowOf(adapter).setEnabled(true);
        // Once the adapter is on, the pause and resume make the reader the adapter's enabled
        // activity, so tags reach it.
        off.pause().resume();
        assertEquals(off.get(), shadowOf(adapter).getEnabledActivity());

        // The camera refused: the scanner closes without a code.
        ZxingCodeActivity scanner = Robolectric.buildActivity(ZxingCodeActivity.class).setup().get();
        // The camera permission is never granted in this test; the dialog's rightB button makes
        // the scanner request it.
        ShadowDialog.getLatestDialog().findViewById(R.id.rightB).performClick();
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // The denial is fed back by hand, under the request code the shadow recorded.
        scanner.onRequestPermissionsResult(shadowOf(scanner).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(scanner.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(scanner).getResultCode());
    }

    /**
     * Parses the relaxed notation these tests write (unquoted keys, single quotes) into a map.
     * LONG_OR_DOUBLE makes whole numbers Long instead of Gson's default Double, so ids such as 13
     * stay integral.
     */
    private static Map<String, Object> json(String text) {
        return new GsonBuilder().setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
                .fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
    }

    /** Tags in range in the order the reader reports them: EPC, rssi, EPC, rssi... */
    private static Map<String, Integer> tags(Object... epcAndRssi) {
        // A LinkedHashMap keeps the report order; a repeated EPC keeps its first position but
        // takes the later rssi.
        Map<String, Integer> out = new LinkedHashMap<>();
        // Arguments go in pairs, so tags("A", -68, "B", -52) gives {A=-68, B=-52}. An odd count
        // throws ArrayIndexOutOfBoundsException, and a non-Integer rssi throws ClassCastException.
        for (int i = 0; i < epcAndRssi.length; i += 2) out.put((String) epcAndRssi[i], (Integer) epcAndRssi[i + 1]);
        return out;
    }

    /** The camera sees a QR code of this text: the scanner's answer. */
    private static ZxingCodeActivity scan(TaskListActivity list, String text) throws Exception {
        // reader() asserts that the list started the scanner for a result, then builds it.
        ZxingCodeActivity scanner = reader(list, ZxingCodeActivity.class).get();
        // The scanner's private camera field is read by reflection so that the code is drawn at
        // the camera's real preview size.
        Camera camera = ReflectionHelpers.getField(scanner, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, size.width, size.height);
        // An NV21 frame holds width*height luminance bytes plus half as many chroma bytes, so a
        // 4x2 preview gives 8 + 4 = 12. Only the luminance plane is drawn, and the chroma stays
        // zero.
        byte[] frame = new byte[size.width * size.height * 3 / 2];   // NV21: the luminance plane, then chroma
        for (int y = 0; y < size.height; y++) {
            // Dark modules become luminance 0 and light ones 255, so the frame shows a
            // black-on-white code.
            for (int x = 0; x < size.width; x++) frame[y * size.width + x] = (byte) (code.get(x, y) ? 0 : 255);
        }
        // The frame goes through the camera's preview callback, and the wait ends when the scanner
        // finishes with its answer.
        shadowOf(camera).invokePreviewCallback(frame);
        until(scanner::isFinishing);
        return scanner;
    }

    /** A tag with this id is held to the phone (as the system delivers it to the foreground screen), then next. */
    private static MNFCReadActivity touch(ActivityController<MNFCReadActivity> reader, byte[] id) {
        // The hidden static Tag.createMockTag builds a tag with this id, one tech entry and one
        // empty extras bundle.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ReflectionHelpers.ClassParameter.from(byte[].class, id),
                ReflectionHelpers.ClassParameter.from(int[].class, new int[]{1}),
                ReflectionHelpers.ClassParameter.from(Bundle[].class, new Bundle[]{new Bundle()}),
                ReflectionHelpers.ClassParameter.from(long.class, 0L));
        NfcAdapter adapter = NfcAdapter.getDefaultAdapter(reader.get());
        // The intent is built from the one the reader gave the adapter for foreground dispatch, so
        // it targets the reader the way the system's would.
        Intent dispatch = new Intent(shadowOf(shadowOf(adapter).getIntent()).getSavedIntent())
                .setAction(NfcAdapter.ACTION_TAG_DISCOVERED).putExtra(NfcAdapter.EXTRA_TAG, tag);
        // The new intent is delivered between pause and resume, the way a foreground activity
        // receives it.
        reader.pause().newIntent(dispatch).resume();
        // Next hands the read id back as the reader's result.
        reader.get().findViewById(R.id.nextB).performClick();
        return reader.get();
    }

    /** With these tags in range, the reader's key starts the inventory until it shows the expected EPC; then next. */
    private static NFCReadActivity inventory(ActivityController<NFCReadActivity> reader, Map<String, Integer> tags, String shown) throws Exception {
        // Sets the tags the UHF reader reports in every round; this must happen before the key
        // starts the inventory.
        UHFManager.setTagsInRange(tags);
        NFCReadActivity screen = reader.get();
        // Key code 104, pressed and released, starts the inventory.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, 104));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, 104));
        // After the expected EPC shows, the test waits three more intervals and checks again, so a
        // tag that took over later would fail the assertion.
        until(() -> shown.equals(text(screen, R.id.codeResultTV)));
        Thread.sleep(3 * UHFManager.INTERVAL_MS);   // a few more rounds: the weaker tag does not take over
        Screens.idle(100);
        assertEquals(shown, text(screen, R.id.codeResultTV));
        screen.findViewById(R.id.nextB).performClick();
        // Once next has set the result, the reader is taken through pause, stop and destroy.
        reader.pause().stop().destroy();
        return screen;
    }

    /** The reader the list started for a result, opened. */
    private static <T extends Activity> ActivityController<T> reader(TaskListActivity list, Class<T> cls) {
        // Takes the list's latest start for a result. If the list started none, the shadow returns
        // null and reading .intent throws.
        Intent intent = shadowOf(list).getNextStartedActivityForResult().intent;
        // Drains the plain started queue as well, so a later started(list) does not count the
        // reader.
        started(list);
        // Kept for answer(), which must return the result under this same request.
        request = intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The reader is built with the list's own intent, so it sees the extras the list set.
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The reader's result handed back to the list, as Android does when the reader finishes. */
    private static void answer(TaskListActivity list, Activity reader) {
        // The reader must have finished, because Android returns a result only then.
        assertTrue(reader.isFinishing());
        shadowOf(list).receiveResult(request, shadowOf(reader).getResultCode(), shadowOf(reader).getResultIntent());
        // The idle time lets the list check the code and start its next screen before the caller
        // looks.
        Screens.idle(300);
    }

    /** The classes of the activities started since last asked. */
    private static List<String> started(TaskListActivity list) {
        List<String> out = new ArrayList<>();
        // Each call pops the queue, so a second call with no new starts returns an empty list.
        for (Intent i; (i = shadowOf(list).getNextStartedActivity()) != null; ) out.add(i.getComponent().getClassName());
        return out;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The pump is passed, so the fan after it may be checked. */
    private static void passThePump(TaskHomeActivity tasks) throws Exception {
        TaskListActivity list = openTask(tasks, "Pump house morning round");
        // The pump row's check icon opens its pass screen; the wait ends once any activity start
        // is pending.
        row(list, R.id.equipnameTV, "Feed pump P-101", R.id.checkIV).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        TaskPassActivity pass = (TaskPassActivity) Screens.next();
        ((EditText) pass.findViewById(R.id.reasonET)).setText("Pump stopped for overhaul");
        // Submits the reason, then waits until the pass screen finishes.
        pass.findViewById(R.id.unbindB).performClick();
        until(pass::isFinishing);
    }

    /** Opens the device's points, scrolls to them and taps the named one. */
    private static void clickPoint(TaskListActivity list, int group, String point) {
        ExpandableListView devices = list.findViewById(R.id.taskELV);
        // Expanding the group and selecting its first child scroll the point rows into view before
        // row() looks them up.
        devices.expandGroup(group);
        devices.setSelectedChild(group, 0, true);
        Screens.idle(300);
        row(list, R.id.deviceNameTV, point, R.id.itemCL).performClick();
        Screens.idle(300);
    }
}
