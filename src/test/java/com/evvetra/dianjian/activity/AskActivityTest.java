/*
 * Each test gets a fresh stub backend from Session.backend, which tearDown stops. openAsk reaches
 * the question screen as admin01 and waits for its list. rows reads the text of every contentTV in
 * the window, where each question is followed by its reply.
 */
package com.evvetra.dianjian.activity;

import static com.evvetra.dianjian.fragment.NewsFragmentTest.texts;
import static com.evvetra.dianjian.fragment.NewsFragmentTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.blankj.utilcode.util.StringUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

/** The user's questions with their replies; a question of 10 to 999 characters is posted and listed. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: every question and reply row on one screen
public class AskActivityTest {
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Home, News tab, the question icon: the question screen once the user's questions show. */
    private static AskActivity openAsk() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb4).performClick();
        Screens.idle(500);
        Screens.visible(home, R.id.raIV).performClick();
        AskActivity ask = (AskActivity) Screens.next();
        // until polls until the first contentTV texts appear, that is, once the list from the
        // backend is shown.
        until(() -> !texts(ask.getWindow().getDecorView(), R.id.contentTV).isEmpty());
        return ask;
    }

    private static List<String> rows(AskActivity ask) {
        return texts(ask.getWindow().getDecorView(), R.id.contentTV);
    }

    private static void post(AskActivity ask, String question) {
        ((EditText) ask.findViewById(R.id.askET)).setText(question);
        ask.findViewById(R.id.askB).performClick();
    }

    @Test
    public void aQuestionIsPostedAndListedAboveTheEarlierOneWithItsReply() throws Exception {
        AskActivity ask = openAsk();
        // The seeded account holds one question, listed as that question and then its reply.
        until(() -> rows(ask).equals(Arrays.asList("How often should the cooling pump bearings be measured?",
                "Weekly while the pump runs around the clock.")));

        post(ask, "Which sensor suits the fan bearings?");
        // Three rows: the new question, which has no reply yet, plus the earlier pair.
        until(() -> rows(ask).size() == 3);
        // Newest first.
        assertEquals("Which sensor suits the fan bearings?", rows(ask).get(0));
        assertEquals("", ((EditText) ask.findViewById(R.id.askET)).getText().toString());
        assertEquals(StringUtils.getString(R.string.success_upload_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aQuestionShorterThanTenOrLongerThan999CharactersIsRefused() throws Exception {
        AskActivity ask = openAsk();
        // Rows of the backend's asks table before posting, so a refused question is shown never to
        // reach the server.
        int asks = backend.table("asks").size();
        // 9 and 1000 characters, one step outside each end of the accepted 10 to 999.
        for (String refused : new String[]{"Too short", "x".repeat(1000)}) {
            post(ask, refused);
            // A fixed wait, not until: there is no change to wait for, only time for any request
            // to go out.
            Screens.idle(500);
            assertEquals(StringUtils.getString(R.string.content_tip), ShadowToast.getTextOfLatestToast());
            assertEquals(asks, backend.table("asks").size());
        }
        // Exactly 10 characters, the shortest accepted length.
        post(ask, "Ten chars!");
        until(() -> rows(ask).contains("Ten chars!"));
        assertEquals(asks + 1, backend.table("asks").size());
    }
}
