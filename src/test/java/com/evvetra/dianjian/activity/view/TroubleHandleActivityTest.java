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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.greendao.ImageFileDB;
import com.evvetra.dianjian.greendao.ImageFileHelper;
import com.evvetra.dianjian.greendao.TroubleDB;
import com.evvetra.dianjian.greendao.TroubleHelper;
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

import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;

/** J21 trouble lists and upload of drafts, J22 create or edit a draft, J23 handle an assigned trouble. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1200dp")
public class TroubleHandleActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    @Test
    public void draftWithTwoPhotosIsSavedThenEdited() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        TroubleHandleActivity troubles = openTroubles(home);
        troubles.findViewById(R.id.rightLL).performClick();
        TroubleEditActivity edit = (TroubleEditActivity) Screens.next();
        ((EditText) edit.findViewById(R.id.nameTV)).setText("Pump guard loose");
        edit.findViewById(R.id.areaCL).performClick();
        tapInDialog("North plant");
        tapInDialog("Pump house");
        edit.findViewById(R.id.typeCL).performClick();
        tapInDialog("Feed pump P-101");
        edit.findViewById(R.id.troubtypeCL).performClick();
        tapInDialog("Loose guard");
        edit.findViewById(R.id.levelCL).performClick();
        pickLevel(edit.getString(R.string.trouble_level_2));
        takePhoto(edit, RED);
        takePhoto(edit, BLUE);
        edit.findViewById(R.id.unbindB).performClick();
        until(edit::isFinishing);

        // Reopened from its row, the draft is read-only until "edit" is pressed.
        TroubleHandleActivity list = openTroubles(home);
        until(() -> texts(list, R.id.equipnameTV).contains("Pump guard loose"));
        row(list, R.id.equipnameTV, "Pump guard loose", R.id.itemLL).performClick();
        TroubleEditActivity again = (TroubleEditActivity) Screens.next();
        assertEquals("Coupling guard not fastened", ((EditText) again.findViewById(R.id.descET)).getText().toString());
        again.findViewById(R.id.unbindB).performClick();
        ((EditText) again.findViewById(R.id.nameTV)).setText("Pump guard missing");
        again.findViewById(R.id.unbindB).performClick();
        until(again::isFinishing);

        TroubleHandleActivity after = openTroubles(home);
        until(() -> texts(after, R.id.equipnameTV).contains("Pump guard missing"));
        assertEquals(after.getString(R.string.upload_state_no_hint), ((android.widget.TextView) row(after, R.id.equipnameTV, "Pump guard missing", R.id.state_HintTV)).getText().toString());
        List<TroubleDB> drafts = TroubleHelper.selectByPage(AppManager.getUserId(), 1, 20);
        assertEquals(1, drafts.size());
        assertEquals(Integer.valueOf(2), drafts.get(0).getDangerLevel());
        assertEquals("Feed pump P-101", drafts.get(0).getEquipmentName());
        assertEquals(2, ImageFileHelper.getByLinkId(drafts.get(0).getId(), 2).size());
    }
}
