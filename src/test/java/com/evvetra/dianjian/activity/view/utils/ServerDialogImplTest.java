/*
 * Drives the login screen's server dialog against a local backend from Session. It first rejects
 * an out-of-range port with a toast and leaves the dialog open. It then accepts the backend's own
 * host, port and path, which are echoed in a toast and stored as server_url. Finally it resets the
 * in-memory address and checks that login still reaches Home, so the saved address must be
 * reapplied. The backend is started in setUp and stopped in tearDown, one per test.
 */
package com.evvetra.dianjian.activity.view.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.activity.view.JJLoginActivity;
import com.evvetra.dianjian.http.rx2.MyApi;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.AppManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URI;

/** The server address is changed on the login screen and kept across a restart. */
@RunWith(AppTestRunner.class)
public class ServerDialogImplTest {
    /**
     * Started fresh for each test and stopped after it; its base URL and path fill the dialog.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
        // a server that isn't there until the user changes the address
        AppManager.addDiskValue("server_url", "http://127.0.0.1:9");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private Dialog open(JJLoginActivity login, String port) {
        // Clicking changeLoginTypeTV must open the dialog, since the newest dialog is taken as the
        // server dialog.
        login.findViewById(R.id.changeLoginTypeTV).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.ipET)).setText("127.0.0.1");
        ((EditText) dialog.findViewById(R.id.wordET)).setText(port);
        ((EditText) dialog.findViewById(R.id.pathET)).setText(backend.getUrlPath());
        // Returns the dialog so a caller can check whether a rejected entry left it open.
        dialog.findViewById(R.id.sureB).performClick();
        return dialog;
    }

    @Test
    public void aBadPortIsRefusedAndAGoodAddressIsKeptAfterARestart() throws Exception {
        JJLoginActivity login = Screens.launch(JJLoginActivity.class);
        // 70000 is above 65535, so the dialog refuses it with the toast checked below.
        Dialog dialog = open(login, "70000");
        assertEquals("请输入正确格式的端口 1~65535！", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        dialog.dismiss();

        // Only the port is taken from the base URL, for example 41234 for a URL on that port,
        // since the host is typed as 127.0.0.1.
        String port = String.valueOf(URI.create(backend.getBaseUrl()).getPort());
        open(login, port);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("127.0.0.1:" + port));
        // The stored value is the base URL with a trailing slash appended.
        assertEquals(backend.getBaseUrl() + "/", AppManager.getDiskValueT("server_url", String.class));

        // a restart: the app's address is the built-in one until the login screen applies the saved one
        MyApi.INSTANCE.changeAddress("http://127.0.0.1:9");
        // Login can land on Home only if the login screen swaps this unreachable address for the
        // stored server_url.
        assertEquals(HomeActivity.class, Session.login("admin01", "admin123").getClass());
    }
}
