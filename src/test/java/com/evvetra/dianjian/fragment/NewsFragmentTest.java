/*
 * Tests the News tab (rb4) and the screens it opens, against a local backend seeded with articles
 * and a banner. until runs the main looper while polling a condition. texts collects visible
 * TextView texts with one id, walking the tree in order. news logs in and waits for articles, and
 * loaded reads the URL a details screen gave its WebView. pullUp drags the recommended list upward
 * to ask for its next page. The tall-screen qualifier keeps the banner and both article rows on
 * screen, so texts and Screens.visible can find them.
 */
package com.evvetra.dianjian.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.evvetra.dianjian.AppTestRunner;
import com.evvetra.dianjian.R;
import com.evvetra.dianjian.activity.ArticleActivity;
import com.evvetra.dianjian.activity.ArticleDetailsActivity;
import com.evvetra.dianjian.activity.HomeActivity;
import com.evvetra.dianjian.start.Screens;
import com.evvetra.dianjian.start.Session;
import com.evvetra.dianjian.stub.BackendServer;
import com.ixmero.wskbase.views.SwipeLoadMoreLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The News tab shows banners and articles; a search narrows the list; an article or a banner opens its page; the recommended articles come a page at a time. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "h1000dp") // a tall phone: the banner and both article rows on one screen
public class NewsFragmentTest {
    /**
     * One backend per test, started in setUp and stopped in tearDown; tests may insert rows into
     * it before opening screens.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = Session.backend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Runs the main looper until the condition holds (at most 10 s). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        // The condition is checked after each idle step; failing it in all 100 rounds throws
        // "timed out".
        for (int i = 0; i < 100; i++) {
            Screens.idle(100);
            if (condition.getAsBoolean()) return;
            Thread.sleep(100);
        }
        throw new AssertionError("timed out");
    }

    /** The texts of the visible text views with this id, in screen order. */
    public static List<String> texts(View view, int id) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, so texts under a hidden parent are skipped even
        // if the child itself is visible.
        if (view.getVisibility() != View.VISIBLE) return out;
        // The view with the id is cast to TextView, so the id must belong to a TextView.
        if (view.getId() == id) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            // A depth-first walk, parent before children, gives the texts in screen order.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i), id));
        }
        return out;
    }

    /** Home after login, on the News tab, once its articles show. */
    private HomeActivity news() throws Exception {
        HomeActivity home = Session.login("admin01", "admin123");
        home.findViewById(R.id.rb4).performClick();
        // Waits until more than two visible titleTV texts show, so the article rows have loaded.
        until(() -> texts(home.getWindow().getDecorView(), R.id.titleTV).size() > 2);
        return home;
    }

    /** The page that ArticleDetailsActivity loads. */
    private static String loaded(Activity details) {
        return shadowOf((WebView) details.findViewById(R.id.newsweb)).getLastLoadedUrl();
    }

    @Test
    public void bannersAndArticlesShowASearchNarrowsAndAnArticleOpensItsPage() throws Exception {
        HomeActivity home = news();
        View root = home.getWindow().getDecorView();
        until(() -> texts(root, R.id.titleTV).containsAll(Arrays.asList("Shaft alignment basics", "Reading bearing vibration")));
        // The banner widget's first child is the ViewPager that holds the banner pages.
        ViewPager banner = (ViewPager) ((ViewGroup) Screens.visible(home, R.id.id_banner)).getChildAt(0);
        // The seeded banner has one entry, so both the adapter count and the laid-out pages must
        // be exactly one.
        until(() -> banner.getAdapter().getCount() == 1 && banner.getChildCount() == 1);

        Screens.answered();
        ((EditText) Screens.visible(home, R.id.searchET)).setText("align");
        // The search "align" must drop the bearing article while keeping the alignment one.
        until(() -> !texts(root, R.id.titleTV).contains("Reading bearing vibration") && texts(root, R.id.titleTV).contains("Shaft alignment basics"));

        ((View) Screens.visible(home, R.id.itemCV)).performClick();
        Activity details = Screens.next();
        assertTrue(details instanceof ArticleDetailsActivity);
        assertEquals("Shaft alignment basics", ((TextView) details.findViewById(R.id.titleTV)).getText().toString());
        String page = loaded(details);
        assertEquals(backend.getBaseUrl() + "/files/article-alignment.html", page);
        // Fetching the loaded URL from the backend shows it serves that article's own page.
        try (InputStream in = new URL(page).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("<h3>Shaft alignment basics</h3>"));
        }
    }

    @Test
    public void aBannerOpensItsOwnPage() throws Exception {
        HomeActivity home = news();
        ViewPager banner = (ViewPager) ((ViewGroup) Screens.visible(home, R.id.id_banner)).getChildAt(0);
        until(() -> banner.getChildCount() == 1);
        ViewGroup page = (ViewGroup) banner.getChildAt(0);
        // Child 1 of a banner page is its caption text.
        assertEquals("Pump care week", ((TextView) page.getChildAt(1)).getText().toString());
        page.performClick();
        Activity details = Screens.next();
        assertEquals("Pump care week", ((TextView) details.findViewById(R.id.titleTV)).getText().toString());
        // This banner's page is the bearing article file, even though its caption is different, so
        // the URL comes from the banner entry and not its title.
        assertEquals(backend.getBaseUrl() + "/files/article-bearing.html", loaded(details));
    }

    /** Pulls the list up from its bottom, as a user asks for the next page, and ends the gesture with this action. */
    private static void pullUp(SwipeLoadMoreLayout list, int end) {
        // Scrolls to the last row first, since a pull-up only asks for more when the list is at
        // its end.
        list.getRecyclerView().scrollToPosition(list.getRecyclerView().getAdapter().getItemCount() - 1);
        Screens.idle(500);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 900, moves slightly to 880, then jumps to 100, an 800 px
        // upward drag, all at x 100 over 150 ms.
        float[] ys = {900, 880, 100};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, ys[0], 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, ys[1], 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, ys[2], 0));
        // The last event is supplied by the caller: ACTION_UP lets the drag finish, while
        // ACTION_CANCEL abandons it.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, end, 100, ys[2], 0));
    }

    @Test
    public void recommendedArticlesComeTwentyAPageUntilTheLast() throws Exception {
        // Adds 21 articles, ids 100 to 120, to the two already seeded, for 23 in total: a first
        // page of 20 and a second page of 3.
        for (int i = 0; i < 21; i++) {
            Map<String, Object> article = new LinkedHashMap<>();
            article.put("id", 100 + i);
            article.put("title", "Round note " + i);
            article.put("createdTime", "now-30d");
            backend.insert("articles", article);
        }
        HomeActivity home = news();
        Screens.visible(home, R.id.topIV).performClick();
        Activity articles = Screens.next();
        assertTrue(articles instanceof ArticleActivity);
        SwipeLoadMoreLayout list = articles.findViewById(R.id.swipeL);
        until(() -> list.getRecyclerView().getAdapter().getItemCount() == 20);
        // A cancelled gesture must snap the list back to y 0 and must not load another page.
        pullUp(list, MotionEvent.ACTION_CANCEL); // a parent takes the gesture over: the list springs back, nothing loads
        until(() -> list.getRecyclerView().getY() == 0);
        assertEquals(20, list.getRecyclerView().getAdapter().getItemCount());
        pullUp(list, MotionEvent.ACTION_UP);
        // 20 plus the last 3 gives 23.
        until(() -> list.getRecyclerView().getAdapter().getItemCount() == 23);
        pullUp(list, MotionEvent.ACTION_UP);
        TextView footer = list.findViewById(com.ixmero.wskbase.R.id.loadmore_default_footer_tv);
        // With nothing left, a further pull shows the footer's end-of-list text and adds no rows.
        until(() -> "已经到底啦".equals(footer.getText().toString()));
        assertEquals(23, list.getRecyclerView().getAdapter().getItemCount());
    }
}
