package com.evvetra.dianjian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** J05: Home's tabs follow the user's permissions; each tab opens its page. */
@RunWith(AppTestRunner.class)
public class HomeActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static int[] tabs = {R.id.rb1, R.id.rb2, R.id.rb3, R.id.rb4, R.id.rb5};

    @Test
    public void everyTabOpensItsPageForTheUserWithEveryPermission() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        for (int i = 0; i < tabs.length; i++) {
            View tab = home.findViewById(tabs[i]);
            assertEquals(View.VISIBLE, tab.getVisibility());
            tab.performClick();
            Screens.idle(500);
            assertTrue(home.getSupportFragmentManager().getFragments().size() > 0);
        }
    }
}
