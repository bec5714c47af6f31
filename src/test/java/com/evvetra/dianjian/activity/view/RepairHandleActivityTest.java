/*
 * Drives the repair screens reached from the Manage tab against a BackendServer and the local
 * greendao stores. RepairScreens opens the repair screen under an ActivityController so that
 * back() can pause and resume it and its lists reload. fill enters a whole new-repair form, and
 * save waits for the form to close. Tests then check the local draft through RepairHelper, what an
 * upload sent to the backend, the handled copy through RepairHandleHelper, and each list's state
 * label after a reload.
 */
package com.evvetra.dianjian.activity.view;

import static com.evvetra.dianjian.activity.view.TaskScreens.row;
import static com.evvetra.dianjian.activity.view.TaskScreens.texts;
import static com.evvetra.dianjian.activity.view.TaskScreens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.RepairDB;
import com.evvetra.dianjian.greendao.RepairHandleHelper;
import com.evvetra.dianjian.greendao.RepairHelper;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

/** Repairs drafted, uploaded, listed and handled from the Manage tab. */
@RunWith(AppTestRunner.class)
public class RepairHandleActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Opens the new repair form from the repair screen's top right. */
    private static RepairEditActivity newRepair(RepairHandleActivity repairs) {
        repairs.findViewById(R.id.rightLL).performClick();
        // The form is the activity the tap started, taken through Screens.next.
        return (RepairEditActivity) Screens.next();
    }

    /** A new repair with two library items and a photo is kept as a local draft and listed as not uploaded. */
    @Test
    public void repairIsDraftedLocally() throws Exception {
        RepairHandleActivity repairs = RepairScreens.open(Session.login("admin01", "admin123"));
        RepairEditActivity edit = newRepair(repairs);
        RepairScreens.fill(edit, "Pump noise");
        RepairScreens.save(edit);

        // Page 1 of 20 of this user's drafts; the test saved one draft, so get(0) is it.
        RepairDB draft = RepairHelper.selectByPage(AppManager.getUserId(), 1, 20).get(0);
        assertEquals("Pump noise", draft.getRepairName());
        assertEquals("Feed pump P-101", draft.getEquipmentName());
        // The content JSON names both library items fill picked.
        assertTrue(draft.getContentJson().contains("\"repairLibSn\":\"RP-001\"") && draft.getContentJson().contains("RP-002"));
        assertEquals(Integer.valueOf(2), draft.getRepairLevel());
        // Each single choice fill made in demand and measure is kept as one value in its Arr
        // string.
        assertEquals("1", draft.getDemandArr());
        assertEquals("2", draft.getMeasureArr());
        // Image paths are comma-separated, and fill took one photo.
        assertEquals(1, draft.getImagePaths().split(",").length);
        // Resuming the repair screen reloads its list, which must then show the draft's name.
        RepairScreens.back();
        until(() -> texts(repairs, R.id.equipnameTV).contains("Pump noise"));
    }

    /** The draft's upload sends its photo and items; the handled tab lists it as the server returns it. */
    @Test
    public void draftIsUploadedAndListed() throws Exception {
        RepairHandleActivity repairs = RepairScreens.open(Session.login("admin01", "admin123"));
        RepairEditActivity edit = newRepair(repairs);
        RepairScreens.fill(edit, "Pump noise");
        RepairScreens.save(edit);
        RepairScreens.back();
        until(() -> texts(repairs, R.id.equipnameTV).contains("Pump noise"));

        // The draft row's submitBt starts the upload.
        row(repairs, R.id.equipnameTV, "Pump noise", R.id.submitBt).performClick();
        // The upload has finished once the local draft holds the cloud id the server returned.
        until(() -> RepairHelper.selectByPage(AppManager.getUserId(), 1, 20).get(0).getCloudId() != null);
        Map<String, Object> sent = backend.find("repairs", "repairName", "Pump noise");
        assertEquals(2, ((List<?>) sent.get("content")).size());
        // Items arrive in the order picked, RP-001 first.
        assertEquals("RP-001", ((Map<?, ?>) ((List<?>) sent.get("content")).get(0)).get("repairLibSn"));
        // The photo was uploaded first: img1FileId must name a stored file.
        assertNotNull(backend.find("files", "id", sent.get("img1FileId")));
        assertEquals(1, ((Number) sent.get("status")).intValue());

        ((com.google.android.material.tabs.TabLayout) repairs.findViewById(R.id.tabLayout)).getTabAt(2).select();
        RepairScreens.back();
        // The handled tab, reloaded by the resume, labels the uploaded repair with the server's
        // state_noexamine_hint.
        until(() -> texts(repairs, R.id.state_HintTV).contains(repairs.getString(R.string.state_noexamine_hint)));
    }

    /**
     * The repair assigned to the user is handled with a description and kept locally; back on
     * the repair screen it is listed as finished by the server, which drops the local copy.
     */
    @Test
    public void assignedRepairIsHandled() throws Exception {
        RepairHandleActivity repairs = RepairScreens.open(Session.login("admin01", "admin123"));
        ((com.google.android.material.tabs.TabLayout) repairs.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // the to-handle page (the handled page lists the same repair, as its handler's history)
        View page = null;
        // No break, so the last RepairOnHandleFragment wins; if none exists, page stays null and
        // the wait below fails.
        for (androidx.fragment.app.Fragment f : repairs.getSupportFragmentManager().getFragments()) {
            if (f instanceof RepairOnHandleFragment) page = f.getView();
        }
        // A final copy, since the lambda cannot capture page, which is reassigned.
        View toHandle = page;
        until(() -> TaskScreens.texts(toHandle, R.id.equipnameTV).contains("Seal leak"));
        TaskScreens.row(toHandle, R.id.equipnameTV, "Seal leak", R.id.itemLL).performClick();
        RepairHandleInfoActivity info = (RepairHandleInfoActivity) Screens.next();
        ((com.google.android.material.tabs.TabLayout) info.findViewById(R.id.tabLayout)).getTabAt(1).select();
        // Lets the second tab show before its description field is looked up.
        Screens.idle(300);
        ((EditText) Screens.visible(info, R.id.descET)).setText("Seal replaced");
        // unbindB is the submit button of this screen's handle tab.
        Screens.visible(info, R.id.unbindB).performClick();
        until(info::isFinishing);

        Map<String, Object> repair = backend.find("repairs", "id", 1);
        // The server now holds status 3 and the description typed.
        assertEquals(3L, ((Number) repair.get("status")).longValue());
        assertEquals("Seal replaced", repair.get("handleDesc"));
        // One local handled copy remains until the repair screen reloads.
        assertEquals(1, RepairHandleHelper.selectByPage(AppManager.getUserId(), 1, 20).size());
        RepairScreens.back();
        until(() -> texts(repairs, R.id.state_HintTV).contains(repairs.getString(R.string.state_finish_hint)));
        // After the reload reports the repair finished, the local copy is gone.
        until(() -> RepairHandleHelper.selectByPage(AppManager.getUserId(), 1, 20).isEmpty());
    }

    /** The form refuses to save while a required field (here the fault position) is empty. */
    @Test
    public void draftWithEmptyPositionIsRefused() throws Exception {
        RepairHandleActivity repairs = RepairScreens.open(Session.login("admin01", "admin123"));
        RepairEditActivity edit = newRepair(repairs);
        RepairScreens.fill(edit, "Pump noise");
        ((EditText) edit.findViewById(R.id.positionTV)).setText("");
        edit.findViewById(R.id.unbindB).performClick();
        // Waits for the refusal's toast, then checks it is repair_toast_5.
        Screens.idle(500);
        assertEquals(edit.getString(R.string.repair_toast_5), ShadowToast.getTextOfLatestToast());
        // Nothing was stored: the refused form leaves no local draft.
        assertTrue(RepairHelper.selectByPage(AppManager.getUserId(), 1, 20).isEmpty());
    }
}
