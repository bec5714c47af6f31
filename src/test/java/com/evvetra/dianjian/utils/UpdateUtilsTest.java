package com.evvetra.dianjian.utils;

import static com.evvetra.dianjian.fragment.NewsFragmentTest.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

/** The update check after login and from the Mine tab, against the backend stand-in. */
@RunWith(AppTestRunner.class)
public class UpdateUtilsTest {
    private BackendServer backend;
    private final byte[] apk = "PK new build 0.7.5".getBytes();

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void publishNewVersion() {
        publishNewVersion("0.7.5");
    }

    private void publishNewVersion(String version) {
        // The record's fileUrl below, files/app-<version>.apk, refers to this file by the same
        // name.
        backend.addFile("app-" + version + ".apk", apk);
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("appId", "YOUR_APP_ID");
        v.put("appVersion", version);
        v.put("fileUrl", "files/app-" + version + ".apk");
        // loginToUpdateDialog recognises the update dialog by this description in its message.
        v.put("versionDescription", "Faster sync.");
        v.put("updateType", 1);
        v.put("allowLowestVersion", "0.7.0");
        backend.insert("versions", v);
    }

    /** Logs in and returns the update dialog that the check shows before Home. */
    private Dialog loginToUpdateDialog() throws Exception {
        JJLoginActivity login = Screens.launch(JJLoginActivity.class);
        Session.enter(login, "admin01", "admin123");
        // Each round advances the main looper 100 ms and sleeps 100 ms, so the request thread can
        // answer between rounds; the loop gives up after 100 rounds.
        for (int i = 0; i < 100; i++) {
            Screens.idle(100);
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The dialog must be showing, have a right button and carry the published description;
            // any other dialog is passed over.
            if (dialog != null && dialog.isShowing() && dialog.findViewById(com.ixmero.wskbase.R.id.rightB) != null
                    && String.valueOf(((android.widget.TextView) dialog.findViewById(com.ixmero.wskbase.R.id.messageTV)).getText()).contains("Faster sync.")) {
                return dialog;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no update dialog");
    }

    @Test
    public void laterGoesHomeWithTheOldVersion() throws Exception {
        publishNewVersion();
        Dialog dialog = loginToUpdateDialog();
        // Left button: Home is expected as the next activity the app starts.
        dialog.findViewById(com.ixmero.wskbase.R.id.leftB).performClick();
        assertEquals(HomeActivity.class.getName(), Session.await().getComponent().getClassName());
    }

    @Test
    public void updateNowDownloadsTheApkAndAsksToInstallIt() throws Exception {
        publishNewVersion();
        Dialog dialog = loginToUpdateDialog();
        // Right button: the app downloads the APK and then starts an install intent for it.
        dialog.findViewById(com.ixmero.wskbase.R.id.rightB).performClick();
        Intent install = Session.await();
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved under the external files dir with a name built from the version:
        // jjdj/jjapk_0.7.5.ke for 0.7.5.
        File saved = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(""), "jjdj/jjapk_0.7.5.ke");
        assertArrayEquals(apk, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void aVersionWithATwoDigitPartIsOfferedAsNewer() throws Exception {
        // 0.7.10 comes after the installed 0.7.4, though it sorts before it as text
        publishNewVersion("0.7.10");
        assertNotNull(loginToUpdateDialog());
    }

    @Test
    public void mineTabReportsTheLatestVersion() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb5).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.check_update).performClick();
        // until is NewsFragmentTest's polling helper; here it waits for a toast that begins with
        // the version_new text.
        until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith(home.getString(R.string.version_new)));
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("0.7.4"));
        // The check shows only a toast: it starts no download and no install screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
