/*
 * Drives the trouble screens the way a user does, through the home screen, the lists, the edit and
 * handling forms, the pickers and the camera, against a backend started fresh for each test. Each
 * test then checks the outcome in three places: what the lists show, the local greenDAO tables
 * (drafts, handlings and their image rows) and the records the backend holds. Steps that finish on
 * background work are followed by `until`, which polls a condition instead of sleeping for a fixed
 * time. Local drafts link their photos with link type 2 and handling photos use link type 3, so
 * the two can share a link id.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static com.evvetra.dianjian.activity.view.TroubleScreens.BLUE;
import static com.evvetra.dianjian.activity.view.TroubleScreens.RED;
import static com.evvetra.dianjian.activity.view.TroubleScreens.openTroubles;
import static com.evvetra.dianjian.activity.view.TroubleScreens.pickLevel;
import static com.evvetra.dianjian.activity.view.TroubleScreens.tab;
import static com.evvetra.dianjian.activity.view.TroubleScreens.takePhoto;
import static com.evvetra.dianjian.activity.view.TroubleScreens.tapInDialog;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.greendao.TroubleHandleDB;
import com.evvetra.dianjian.greendao.TroubleHandleHelper;
import com.evvetra.dianjian.greendao.TroubleHelper;
import com.evvetra.dianjian.http.jj.JJPage;
import com.evvetra.dianjian.http.jj.JJTroubleInfo;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

/** Trouble lists and upload of drafts; creating or editing a draft; handling an assigned trouble. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TroubleHandleActivityTest {
    /**
     * Started in setUp and stopped in tearDown, so each test meets a server with only its seeded
     * data; tests also read it back through find.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        // Granted up front so that the photo picker's "take a photo" can start the camera intent
        // that takePhoto answers.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        // Also called inside one test on purpose; the test's own stop comes first and this one
        // follows it.
        backend.stop();
    }

    @Test
    public void draftWithTwoPhotosIsSavedThenEdited() throws Exception {
        // The same seeded account is used by every test; the rows, areas and devices tapped below
        // come from the backend's seed.
        HomeActivity home = Session.login("admin01", "admin123");
        TroubleHandleActivity troubles = openTroubles(home);
        // The lists' top-right button opens a blank edit form for a new draft.
        troubles.findViewById(R.id.rightLL).performClick();
        TroubleEditActivity edit = (TroubleEditActivity) Screens.next();
        ((EditText) edit.findViewById(R.id.nameTV)).setText("Pump guard loose");
        edit.findViewById(R.id.areaCL).performClick();
        // The area picker is two-level, plant first and then area, so both taps are needed before
        // the place is set.
        tapInDialog("North plant");
        tapInDialog("Pump house");
        edit.findViewById(R.id.typeCL).performClick();
        tapInDialog("Feed pump P-101");
        edit.findViewById(R.id.troubtypeCL).performClick();
        tapInDialog("Loose guard");
        edit.findViewById(R.id.levelCL).performClick();
        // The level picker needs the row tap and then the dialog's confirm button, which pickLevel
        // does in that order.
        pickLevel(edit.getString(R.string.trouble_level_2));
        takePhoto(edit, RED);
        takePhoto(edit, BLUE);
        // With every required field and two photos filled in, this press saves the draft and
        // closes the form; until waits for the finish.
        edit.findViewById(R.id.unbindB).performClick();
        until(edit::isFinishing);

        // Reopened from its row, the draft is read-only until "edit" is pressed.
        TroubleHandleActivity list = openTroubles(home);
        until(() -> texts(list, R.id.equipnameTV).contains("Pump guard loose"));
        row(list, R.id.equipnameTV, "Pump guard loose", R.id.itemLL).performClick();
        TroubleEditActivity again = (TroubleEditActivity) Screens.next();
        // The description was not typed in this test, yet the reopened draft is expected to carry
        // this text.
        assertEquals("Coupling guard not fastened", ((EditText) again.findViewById(R.id.descET)).getText().toString());
        // Fields start disabled on a saved draft; the first press below unlocks them and the
        // second saves the changed name.
        assertFalse(again.findViewById(R.id.nameTV).isEnabled());
        again.findViewById(R.id.unbindB).performClick();
        ((EditText) again.findViewById(R.id.nameTV)).setText("Pump guard missing");
        again.findViewById(R.id.unbindB).performClick();
        until(again::isFinishing);

        TroubleHandleActivity after = openTroubles(home);
        until(() -> texts(after, R.id.equipnameTV).contains("Pump guard missing"));
        // Saving an edit does not upload, so the row still shows the not-uploaded hint.
        assertEquals(after.getString(R.string.upload_state_no_hint), ((TextView) row(after, R.id.equipnameTV, "Pump guard missing", R.id.state_HintTV)).getText().toString());
        // Page 1 of up to 20 rows for the logged-in user; editing must not add a second draft,
        // hence exactly one.
        List<TroubleDB> drafts = TroubleHelper.selectByPage(AppManager.getUserId(), 1, 20);
        assertEquals(1, drafts.size());
        // Level 2 comes from picking trouble_level_2 above and is stored as the number 2.
        assertEquals(Integer.valueOf(2), drafts.get(0).getDangerLevel());
        assertEquals("Feed pump P-101", drafts.get(0).getEquipmentName());
        // Link type 2 ties image rows to a draft; the red and blue shots give the two rows.
        assertEquals(2, ImageFileHelper.getByLinkId(drafts.get(0).getId(), 2).size());
    }

    @Test
    public void draftIsUploadedWithItsPhotosAndListedAsTheServerReturnsIt() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        // Equipment 12 is one the server knows, so the upload is accepted.
        TroubleDB draft = draft("Oil under pump", 12L, "Exhaust fan F-201");
        TroubleHandleActivity troubles = openTroubles(home);
        until(() -> texts(troubles, R.id.equipnameTV).contains("Oil under pump"));
        // The row's own submit button uploads just this draft.
        row(troubles, R.id.equipnameTV, "Oil under pump", R.id.submitBt).performClick();
        String uploaded = troubles.getString(R.string.upload_state_yes_hint);
        until(() -> uploaded.equals(((TextView) row(troubles, R.id.equipnameTV, "Oil under pump", R.id.state_HintTV)).getText().toString()));

        // Reads the server's list straight through the app's API client, so the checks see what
        // was sent rather than what the list screen shows.
        JJPage<JJTroubleInfo> page = MyApi.INSTANCE.api.getAppTroubleList(AppManager.getUserId(), 1, 1, 20).execute().body().getData();
        assertEquals(1, page.getRecords().size());
        JJTroubleInfo sent = page.getRecords().get(0);
        assertEquals("Oil under pump", sent.getDangerName());
        assertEquals("Exhaust fan F-201", sent.getEquipmentName());
        assertEquals("Pump house", sent.getAreaName());
        assertEquals("Oil leak", sent.getDangerLibName());
        assertEquals("Admin", sent.getCreatedUserName());
        // Both photo URLs must resolve on the backend and return a non-empty body, which proves
        // the image bytes were sent and not only their ids.
        for (String url : new String[]{sent.getImg1FileIdUrl(), sent.getImg2FileIdUrl()}) {
            try (InputStream in = new URL(backend.getBaseUrl() + "/" + url).openStream()) {
                assertTrue(in.readAllBytes().length > 0);
            }
        }
        // After a successful upload the local image row carries the server's file id.
        assertNotNull(ImageFileHelper.getByLinkId(draft.getId(), 2).get(0).getCloudId());
    }

    /** A draft that the server refuses (it no longer knows the equipment) stays not uploaded, and the refusal shows. */
    @Test
    public void draftTheServerRefusesStaysNotUploaded() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        // Equipment 99 is the id the server refuses.
        TroubleDB draft = draft("Oil under pump", 99L, "Removed pump");
        TroubleHandleActivity troubles = openTroubles(home);
        until(() -> texts(troubles, R.id.equipnameTV).contains("Oil under pump"));
        row(troubles, R.id.equipnameTV, "Oil under pump", R.id.submitBt).performClick();
        // The toast shows the server's code and message, here 500 followed by its text.
        until(() -> "500 no equipment 99".equals(ShadowToast.getTextOfLatestToast()));
        // No cloud id means the draft is still treated as not uploaded and can be sent again.
        assertNull(TroubleHelper.get(draft.getId()).getCloudId());
    }

    @Test
    public void assignedTroubleIsHandledAndMovesToHandled() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        TroubleHandleActivity troubles = openTroubles(home);
        // Tab 1 is where the trouble seeded as assigned to this user, serial YH-0001, is listed.
        tab(troubles, 1);
        until(() -> texts(troubles, R.id.snTV).contains("YH-0001"));
        row(troubles, R.id.snTV, "YH-0001", R.id.itemLL).performClick();
        TroubleHandleInfoActivity handle = (TroubleHandleInfoActivity) Screens.next();
        // The handling form sits on the detail screen's second tab.
        tab(handle, 1);
        ((EditText) row(handle, R.id.unbindB, handle.getString(R.string.button_sure), R.id.descET)).setText("Guard refitted");
        takePhoto(handle, RED);
        // The first unbindB on the screen submits the handling, description and photo together.
        TaskScreens.views(handle, R.id.unbindB).get(0).performClick();
        until(handle::isFinishing);

        TroubleHandleActivity after = openTroubles(home);
        String finished = after.getString(R.string.state_finish_hint);
        // After handling, the list holds only YH-0001 and its state reads finished; both must hold
        // at once, hence one condition.
        until(() -> texts(after, R.id.snTV).equals(List.of("YH-0001"))
                && finished.equals(((TextView) row(after, R.id.snTV, "YH-0001", R.id.state_HintTV)).getText().toString()));
        // Trouble id 1 on the server is the seeded YH-0001, which now holds the typed description
        // and the id of the uploaded photo.
        Map<String, Object> danger = backend.find("dangers", "id", 1);
        assertEquals("Guard refitted", danger.get("handleDesc"));
        assertNotNull(backend.find("files", "id", danger.get("handleImg1")));
        // Once the server lists it as finished, the local copy of the handling is dropped.
        until(() -> TroubleHandleHelper.selectByPage(AppManager.getUserId(), 1, 20).isEmpty());
    }

    /** From a task's device the form comes prefilled with its place and device, which stay fixed. */
    @Test
    public void troubleFromATaskDeviceKeepsTheTasksPlaceAndDevice() throws Exception {
        // Opens the seeded task through the task home, then the trouble icon on the row of one of
        // its devices.
        TaskListActivity list = TaskScreens.openTask(TaskScreens.openTaskHome(Session.login("admin01", "admin123")), "Pump house morning round");
        row(list, R.id.equipnameTV, "Feed pump P-101", R.id.troublelistIV).performClick();
        TroubleEditActivity edit = (TroubleEditActivity) Screens.next();
        assertEquals("North plant/Pump house", ((TextView) edit.findViewById(R.id.areaTV)).getText().toString());
        assertEquals("Feed pump P-101", ((TextView) edit.findViewById(R.id.typeTV)).getText().toString());
        edit.findViewById(R.id.areaCL).performClick();
        // Tapping the area gives trouble_toast_1 instead of the picker, which is how the fixed
        // place shows.
        assertEquals(edit.getString(R.string.trouble_toast_1), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.nameTV)).setText("Pump guard loose");
        edit.findViewById(R.id.troubtypeCL).performClick();
        tapInDialog("Loose guard");
        edit.findViewById(R.id.levelCL).performClick();
        pickLevel(edit.getString(R.string.trouble_level_1));
        edit.findViewById(R.id.unbindB).performClick();
        until(edit::isFinishing);
        TroubleDB saved = TroubleHelper.getAll().get(0);
        // 11 is the seeded id of Feed pump P-101, taken from the task rather than from any picker.
        assertEquals(Long.valueOf(11), saved.getEquipmentId());
        // A set task id links the saved trouble back to the task it came from.
        assertNotNull(saved.getInspectTaskId());
    }

    /** With the server out of reach, a picker shows its list as last fetched from the server. */
    @Test
    public void pickerShowsTheCachedListWhenTheServerIsOutOfReach() throws Exception {
        TroubleHandleActivity troubles = openTroubles(Session.login("admin01", "admin123"));
        // The first pass, with the server up, fills the picker's cache; the form is closed without
        // saving.
        newTroubleInPumpHouse(troubles).finish();
        // The server is now stopped; tearDown then stops it again.
        backend.stop();
        TroubleEditActivity offline = newTroubleInPumpHouse(troubles);
        // The same two taps still land, so the plant and area rows came from the cache.
        assertEquals("North plant/Pump house", ((TextView) offline.findViewById(R.id.areaTV)).getText().toString());
    }

    /** A new trouble from the list, its place picked in the area picker. */
    private static TroubleEditActivity newTroubleInPumpHouse(TroubleHandleActivity troubles) throws InterruptedException {
        // Same opening as for any new draft; the caller decides whether to finish or inspect the
        // form.
        troubles.findViewById(R.id.rightLL).performClick();
        TroubleEditActivity edit = (TroubleEditActivity) Screens.next();
        edit.findViewById(R.id.areaCL).performClick();
        tapInDialog("North plant");
        tapInDialog("Pump house");
        return edit;
    }

    @Test
    public void editFormRefusesAnEmptyRequiredFieldAndStoresNothing() throws Exception {
        TroubleHandleActivity troubles = openTroubles(Session.login("admin01", "admin123"));
        troubles.findViewById(R.id.rightLL).performClick();
        TroubleEditActivity edit = (TroubleEditActivity) Screens.next();
        // With every field empty the form shows trouble_toast_4.
        edit.findViewById(R.id.unbindB).performClick();
        assertEquals(edit.getString(R.string.trouble_toast_4), ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.nameTV)).setText("Fan noise");
        edit.findViewById(R.id.unbindB).performClick();
        // With a name but no place, the next check fails with trouble_toast_3.
        assertEquals(edit.getString(R.string.trouble_toast_3), ShadowToast.getTextOfLatestToast());
        // Gives any late save time to run, so an empty table afterwards means nothing was stored.
        Screens.idle(500);
        assertTrue(!edit.isFinishing() && TroubleHelper.getAll().isEmpty());
    }

    /** The handled record's screen prunes only its own unlisted handling photos, not a draft's photos. */
    @Test
    public void handledTroubleInfoPrunesOnlyItsOwnHandlingPhotos() throws Exception {
        // The draft's two photos use link type 2 under the draft's local id.
        TroubleDB draft = draft("Oil under pump", 12L, "Exhaust fan F-201");
        TroubleHandleDB handled = new TroubleHandleDB();
        handled.setCloudId(1L);
        handled.setDangerHandleId(501L);
        handled.setDangerName("Fan guard loose");
        handled.setDangerLevel(2);
        // An empty image list means no handling photo is kept, so every type-3 image row under
        // this record is one to prune.
        handled.setImagePaths("");
        handled.setId(TroubleHandleHelper.insert(handled));
        // Both tables hand out ids from 1 here, so the draft and the handling share a local id;
        // the check below depends on this clash.
        assertEquals(draft.getId(), handled.getId());
        ImageFileDB dropped = new ImageFileDB();
        dropped.setFilePath(new File(RuntimeEnvironment.getApplication().getFilesDir(), "gone.jpeg").getPath());
        // Link type 3 with link id 501, the dangerDangerHandleId above, marks this as a photo of
        // the handling.
        dropped.setLinkType(3);
        dropped.setLinkId(501L);
        ImageFileHelper.add(dropped);
        // The other two keys are cleared so that the screen opens on the handling record alone.
        AppManager.putValue("trouble_info", null);
        AppManager.putValue("trouble_info_db", null);
        AppManager.putValue("trouble_handle_db", handled);
        Screens.launch(TroubleInfoActivity.class);
        // The unlisted handling photo is pruned in the background, so the test polls for it to go.
        until(() -> ImageFileHelper.getByLinkId(501L, 3).isEmpty());
        // The draft photos share the numeric id but have link type 2, and must survive the prune.
        assertEquals(2, ImageFileHelper.getByLinkId(draft.getId(), 2).size());
    }

    /** A draft as the edit screen stores it, with two photos. */
    private static TroubleDB draft(String name, Long equipmentId, String equipmentName) throws Exception {
        // Filled much as the edit form saves a draft, so that the list and the upload treat it
        // like one made on screen.
        TroubleDB db = new TroubleDB();
        db.setDangerName(name);
        db.setCompanyId(1L);
        db.setCompanyName("North plant");
        db.setAreaId(1L);
        db.setAreaName("Pump house");
        db.setEquipmentId(equipmentId);
        db.setEquipmentName(equipmentName);
        db.setDangerLibId(2L);
        db.setDangerLibName("Oil leak");
        db.setDangerLevel(1);
        db.setDangerDesc("Oil under the bearing housing");
        db.setDangerReason("Worn seal");
        db.setDangerSolution("Replace the seal");
        db.setUserId(AppManager.getUserId());
        db.setCreatedUser(AppManager.getUserId());
        db.setCreatedUserName(AppManager.getUserName());
        db.setCreateTime(System.currentTimeMillis());
        // The insert returns the new row id, which is stored back so the photo rows below can link
        // to it.
        db.setId(TroubleHelper.insert(db));
        StringBuilder ids = new StringBuilder();
        for (String photo : new String[]{"oil1.jpeg", "oil2.jpeg"}) {
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), photo);
            // A few bytes are enough for the image row to point at a real, non-empty file.
            Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, (byte) 0xFF, (byte) 0xD9});
            ImageFileDB image = new ImageFileDB();
            image.setFilePath(file.getPath());
            image.setCreateTime(System.currentTimeMillis());
            image.setLinkType(2);
            image.setLinkId(db.getId());
            // Joins the new image row ids with commas; with ids 5 and 6 the result is "5,6", with
            // no leading comma since the first append sees an empty builder.
            ids.append(ids.length() == 0 ? "" : ",").append(ImageFileHelper.add(image));
        }
        // imagePaths holds image row ids, not file paths, and the update below writes it to the
        // stored draft.
        db.setImagePaths(ids.toString());
        TroubleHelper.update(db);
        return db;
    }
}
