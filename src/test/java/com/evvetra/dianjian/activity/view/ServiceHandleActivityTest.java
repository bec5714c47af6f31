package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static com.evvetra.dianjian.activity.view.UpkeepScreens.fill;
import static com.evvetra.dianjian.activity.view.UpkeepScreens.newUpkeep;
import static com.evvetra.dianjian.activity.view.UpkeepScreens.openUpkeeps;
import static com.evvetra.dianjian.activity.view.UpkeepScreens.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.evvetra.dianjian.activity.view.UpkeepScreens.takePhoto;

import android.Manifest;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.TextView;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.ServiceDB;
import com.evvetra.dianjian.greendao.ServiceHelper;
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

import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Upkeep lists and upload of drafts; creating an upkeep draft; handling an assigned upkeep. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class ServiceHandleActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws InterruptedException {
        // The lists reload on the app's worker threads on every resume: let them end while this app lives.
        Screens.idle(500);
        Thread.sleep(1500);
        backend.stop();
    }

    /** A new upkeep "Pump grease", filled in full and saved: the upkeep screen opened again, once it lists the draft. */
    private static ServiceHandleActivity savedDraft(HomeActivity home) throws InterruptedException {
        ServiceEditActivity edit = newUpkeep(openUpkeeps(home));
        fill(edit, "Pump grease", true, true, true);
        RepairScreens.save(edit);
        ServiceHandleActivity list = openUpkeeps(home);
        until(() -> texts(list, R.id.equipnameTV).contains("Pump grease"));
        return list;
    }

    /** A new upkeep is saved as a local draft, listed as not uploaded. */
    @Test
    public void newUpkeepIsSavedAsDraft() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        ServiceHandleActivity list = savedDraft(home);
        assertEquals(list.getString(R.string.upload_state_no_hint),
                ((TextView) row(list, R.id.equipnameTV, "Pump grease", R.id.state_HintTV)).getText().toString());
        List<ServiceDB> drafts = ServiceHelper.selectByPage(AppManager.getUserId(), 1, 20);
        assertEquals(1, drafts.size());
        assertEquals(Integer.valueOf(2), drafts.get(0).getUpkeepLevel());
        assertEquals(Long.valueOf(11), drafts.get(0).getEquipmentId());
        assertTrue(drafts.get(0).getContentJson(), drafts.get(0).getContentJson().contains("Grease the bearings"));
    }

    /** The draft's submit button sends it; the server's history lists it as not reviewed. */
    @Test
    public void draftIsUploadedAndListedAsTheServerReturnsIt() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        ServiceHandleActivity list = savedDraft(home);
        row(list, R.id.equipnameTV, "Pump grease", R.id.submitBt).performClick();
        until(() -> list.getString(R.string.upload_state_yes_hint).equals(
                ((TextView) row(list, R.id.equipnameTV, "Pump grease", R.id.state_HintTV)).getText().toString()));

        Map<String, Object> sent = backend.table("upkeeps").get(1);
        assertEquals("Pump grease", sent.get("upkeepName"));
        assertEquals("2", String.valueOf(sent.get("upkeepLevel")));
        List<?> content = (List<?>) sent.get("content");
        assertEquals(1, content.size());
        // The content carries the library item's number, which the draft keeps.
        assertEquals("UK-001", ((Map<?, ?>) content.get(0)).get("upkeepLibSn"));

        // Reopened, the finished tab shows the server's history: the new record under its number.
        ServiceHandleActivity again = openUpkeeps(home);
        tab(again, 2);
        until(() -> texts(again, R.id.snTV).contains("BY-0002"));
        assertEquals(again.getString(R.string.state_noexamine_hint),
                ((TextView) row(again, R.id.snTV, "BY-0002", R.id.state_HintTV)).getText().toString());
        assertEquals("Feed pump P-101", ((TextView) row(again, R.id.snTV, "BY-0002", R.id.typeTV)).getText().toString());
    }

    /** A draft that the server refuses (it no longer knows the equipment) stays not uploaded, and the refusal shows. */
    @Test
    public void draftTheServerRefusesStaysNotUploaded() throws Exception {
        ServiceHandleActivity list = savedDraft(Session.login("admin01", "admin123"));
        backend.table("equipments").removeIf(e -> ((Number) e.get("id")).longValue() == 11);
        row(list, R.id.equipnameTV, "Pump grease", R.id.submitBt).performClick();
        until(() -> "500 no equipment 11".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ServiceHelper.selectByPage(AppManager.getUserId(), 1, 20).get(0).getCloudId());
    }

    /** The assigned upkeep, opened from the to-handle tab, is handled with a description. */
    @Test
    public void assignedUpkeepIsHandled() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        ServiceHandleActivity list = openUpkeeps(home);
        tab(list, 1);
        // the to-handle page (the history page lists the same upkeep, as its handler's)
        android.view.View page = null;
        for (androidx.fragment.app.Fragment f : list.getSupportFragmentManager().getFragments()) {
            if (f instanceof ServiceOnHandleFragment) page = f.getView();
        }
        android.view.View toHandle = page;
        until(() -> TaskScreens.texts(toHandle, R.id.equipnameTV).contains("Pump monthly grease"));
        TaskScreens.row(toHandle, R.id.equipnameTV, "Pump monthly grease", R.id.itemLL).performClick();
        ServiceHandleInfoActivity info = (ServiceHandleInfoActivity) Screens.next();
        tab(info, 1);
        // Without a description nothing is sent.
        Screens.visible(info, R.id.unbindB).performClick();
        Screens.idle(300);
        assertEquals(info.getString(R.string.handle_desc_hint), ShadowToast.getTextOfLatestToast());
        assertEquals("2", String.valueOf(backend.find("upkeeps", "id", 1).get("status")));
        ((EditText) Screens.visible(info, R.id.descET)).setText("Greased both bearings");
        takePhoto(info, Color.GREEN);
        Screens.visible(info, R.id.unbindB).performClick();
        until(info::isFinishing);

        Map<String, Object> upkeep = backend.find("upkeeps", "id", 1);
        assertEquals("3", String.valueOf(upkeep.get("status")));
        assertEquals("Greased both bearings", upkeep.get("handleDesc"));
        String photo = (String) backend.find("files", "id", upkeep.get("handleImg1")).get("fileUrl");
        try (InputStream in = new URL(backend.getBaseUrl() + "/" + photo).openStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }

        // Reopened: no longer to handle; finished in the history, whose row shows the handling.
        ServiceHandleActivity again = openUpkeeps(home);
        tab(again, 2);
        // One row left, the history's (the pages' rows are all in the window), marked finished.
        until(() -> Collections.frequency(texts(again, R.id.equipnameTV), "Pump monthly grease") == 1
                && again.getString(R.string.state_finish_hint).equals(
                ((TextView) row(again, R.id.snTV, "BY-0001", R.id.state_HintTV)).getText().toString()));
        row(again, R.id.snTV, "BY-0001", R.id.itemLL).performClick();
        ServiceInfoActivity detail = (ServiceInfoActivity) Screens.next();
        until(() -> "Greased both bearings".equals(((TextView) detail.findViewById(R.id.handleDescET)).getText().toString()));
    }

    /** Draft rules: a saved draft reopens read-only; "re-edit" unlocks it and saves it in place; the top-right button deletes it. */
    @Test
    public void draftReopensReadOnlyThenIsEditedInPlaceAndDeleted() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        ServiceHandleActivity list = savedDraft(home);
        row(list, R.id.equipnameTV, "Pump grease", R.id.itemLL).performClick();
        ServiceEditActivity again = (ServiceEditActivity) Screens.next();
        EditText name = again.findViewById(R.id.nameTV);
        assertFalse(name.isEnabled());
        assertEquals(again.getString(R.string.upkeep_level_2), ((TextView) again.findViewById(R.id.levelTV)).getText().toString());
        assertEquals("Lubrication", ((TextView) again.findViewById(R.id.troubtypeTV)).getText().toString());
        again.findViewById(R.id.unbindB).performClick();
        assertTrue(name.isEnabled());
        name.setText("Pump grease weekly");
        again.findViewById(R.id.unbindB).performClick();
        until(again::isFinishing);
        List<ServiceDB> drafts = ServiceHelper.selectByPage(AppManager.getUserId(), 1, 20);
        assertEquals(1, drafts.size());
        assertEquals("Pump grease weekly", drafts.get(0).getUpkeepName());

        ServiceHandleActivity after = openUpkeeps(home);
        until(() -> texts(after, R.id.equipnameTV).contains("Pump grease weekly"));
        row(after, R.id.equipnameTV, "Pump grease weekly", R.id.itemLL).performClick();
        ServiceEditActivity third = (ServiceEditActivity) Screens.next();
        third.findViewById(R.id.rightTV).performClick();
        until(third::isFinishing);
        assertTrue(ServiceHelper.selectByPage(AppManager.getUserId(), 1, 20).isEmpty());
    }

    /** Draft rules: each required field left empty is refused with its own message and nothing is saved. */
    @Test
    public void draftWithARequiredFieldEmptyIsRefused() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        ServiceHandleActivity upkeeps = openUpkeeps(home);
        Object[][] cases = {
                {null, true, true, true, R.string.upkeep_toast_4},
                {"Pump grease", false, true, true, R.string.trouble_toast_5},
                {"Pump grease", true, false, true, R.string.upkeep_toast_6},
                {"Pump grease", true, true, false, R.string.upkeep_toast_5},
        };
        for (Object[] c : cases) {
            ServiceEditActivity edit = newUpkeep(upkeeps);
            fill(edit, (String) c[0], (Boolean) c[1], (Boolean) c[2], (Boolean) c[3]);
            edit.findViewById(R.id.unbindB).performClick();
            Screens.idle(300);
            assertEquals(edit.getString((Integer) c[4]), ShadowToast.getTextOfLatestToast());
            assertFalse(edit.isFinishing());
            edit.finish();
            Screens.idle(100);
        }
        assertTrue(ServiceHelper.selectByPage(AppManager.getUserId(), 1, 20).isEmpty());
    }
}
