/*
 * Checks the paging rules of the Teams and Players lists without attaching the fragments. Each
 * test fills fragment fields directly, runs response handlers and load runnables, and reads the
 * fields and adapters they change. Page counts live in static fields, so each test sets the ones
 * it relies on. The last test runs MainActivity against a non-JSON list and a 404 page and checks
 * that every tab ends with progress hidden.
 */
package com.rennorel.ioswallpaper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr7.ronaldo.wallpaper.R;
import com.rennorel.ioswallpaper.activity.MainActivity;
import com.rennorel.ioswallpaper.adpater.CategoryAdapter;
import com.rennorel.ioswallpaper.adpater.PlayerAdapter;
import com.rennorel.ioswallpaper.fragment.CategoryFragment;
import com.rennorel.ioswallpaper.fragment.CategoryLoadRunnable;
import com.rennorel.ioswallpaper.fragment.PlayerFragment;
import com.rennorel.ioswallpaper.fragment.PlayerLoadRunnable;
import com.rennorel.ioswallpaper.model.jsonModel.MainCatData;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.wallpaper.list.CategoryFragmentCallback;
import app.wallpaper.list.CategoryFragmentListener;
import app.wallpaper.list.CategoryResponseHandler;
import app.wallpaper.list.PlayerFragmentCallback;
import app.wallpaper.list.PlayerFragmentListener;
import app.wallpaper.list.PlayerResponseHandler;
import datahost.DataHost;
import helper.ProgressHelper;

/** The rules under the Teams and Players tabs: response handlers, load runnables, failure. */
@RunWith(RobolectricTestRunner.class)
public class CategoryListsTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private final Context context = RuntimeEnvironment.getApplication();
    private final CategoryFragment teams = new CategoryFragment();
    private final PlayerFragment players = new PlayerFragment();

    /** Odd numbers are Team keys; even ones have "Team" only in their first four characters. */
    private static String key(int i) {
        // For example, key(7) is "007_Team 7" and key(10) is "Team_Player 10". The assertions
        // below expect the odd keys under Teams and the even ones under Players.
        return i % 2 == 1 ? String.format("%03d_Team %d", i, i) : "Team_Player " + i;
    }

    private static List<String> keys(List<MainCatData> items) {
        List<String> keys = new ArrayList<>();
        items.forEach(item -> keys.add(item.getmKey()));
        return keys;
    }

    /**
     * Gives both fragments a context, a page size and fresh adapters, so the handlers and
     * runnables can run on fragments that are never attached.
     */
    private void pageSize(int size) {
        teams.context = players.context = context;
        teams.pageSize = players.pageSize = size;
        teams.categoryAdapter = new CategoryAdapter(context, new CategoryFragmentListener(teams),
                new CategoryFragmentCallback(teams));
        players.adapter = new PlayerAdapter(context, new PlayerFragmentListener(players),
                new PlayerFragmentCallback(players));
    }

    @Test
    public void handlersSplitTheFirstPageStopAtTheTotalAndRoundThePageCount() throws Exception {
        JSONObject response = new JSONObject();
        for (int i = 1; i <= 25; i++) {
            response.put(key(i), new JSONObject().put("date", i).put("url", "http://x/" + i));
        }
        pageSize(10);
        // With 25 entries and a total of 23, Teams keeps 23 and takes 10 as its first page. It
        // shows the Team keys among them (1, 3, 5, 7, 9) and counts 23 / 10 rounded up = 3 pages.
        // currentPage is preset to 4, beyond those 3, and the test expects the last page to be
        // flagged.
        ProgressHelper.totalCategories = 23;
        teams.currentPage = 4;
        new CategoryResponseHandler(teams).onSuccess(200, null, response);
        assertEquals(23, teams.mainCategories.size());
        assertEquals(10, teams.page);
        assertEquals(asList(key(1), key(3), key(5), key(7), key(9)), keys(teams.categoryAdapter.items));
        assertEquals(3, CategoryFragment.pageCount);
        assertTrue(teams.isLastPage);

        // With a total of 20, Players keeps 20, moves the offset to 10, shows the even keys of the
        // first 10 and counts exactly 2 pages. It is not marked fully loaded, so the adapter still
        // offers more.
        ProgressHelper.totalCategories = 20;
        new PlayerResponseHandler(players).onSuccess(200, null, response);
        assertEquals(20, players.items.size());
        assertEquals(10, players.offset);
        assertEquals(asList(key(2), key(4), key(6), key(8), key(10)), keys(players.adapter.items));
        assertEquals(2, PlayerFragment.PAGE_COUNT);
        assertFalse(players.allLoaded);
        assertTrue(players.adapter.hasMore);
    }

    @Test
    public void runnablesClampTheLastPageToTheEntriesLeft() {
        pageSize(20);
        // 45 entries, a page size of 20 and the position at 40 leave 5 entries for the last slice.
        for (int i = 1; i <= 45; i++) {
            teams.mainCategories.add(new MainCatData(key(i), i, ""));
            players.items.add(new MainCatData(key(i), i, ""));
        }
        teams.page = players.offset = 40;
        teams.isLoading = true;
        CategoryFragment.pageCount = PlayerFragment.PAGE_COUNT = teams.currentPage = 3;
        players.pageNumber = 2;
        CategoryLoadRunnable teamRun = new CategoryLoadRunnable(teams.new CategoryLoadTask());
        // Teams reads keys 41 to 45, moves page to 45 and keeps the three odd keys. On page 3 of 3
        // it clears isLoading and flags the last page.
        teamRun.run();
        assertEquals(45, teams.page);
        assertFalse(teams.isLoading);
        assertTrue(teams.isLastPage);
        assertEquals(asList(key(41), key(43), key(45)), keys(teams.categoryAdapter.items));
        // A second run after the last page adds nothing, so the adapter still holds 3.
        teamRun.run();
        assertEquals(3, teams.categoryAdapter.getItemCount());

        // Players, on page 2 of 3, reads the same slice, keeps 42 and 44, and still has more to
        // load.
        new PlayerLoadRunnable(players.new PlayerLoadTask()).run();
        assertEquals(45, players.offset);
        assertFalse(players.allLoaded);
        assertTrue(players.adapter.hasMore);
        assertEquals(asList(key(42), key(44)), keys(players.adapter.items));
        // The load-more row follows the items until the last page is in.
        RecyclerView list = new RecyclerView(context);
        list.setLayoutManager(new GridLayoutManager(context, 2));
        list.setItemAnimator(null);
        list.setAdapter(players.adapter);
        layout(list);
        // The two items fill positions 0 and 1, so the load-more row sits at position 2.
        assertTrue(list.findViewHolderForAdapterPosition(2) instanceof PlayerAdapter.LoadMoreViewHolder);
        // Running the 40 to 45 slice again on page 3 of 3 adds 42 and 44 a second time and marks
        // all loaded. That leaves four item rows and no load-more row.
        players.offset = 40;
        players.pageNumber = 3;
        new PlayerLoadRunnable(players.new PlayerLoadTask()).run();
        assertTrue(players.allLoaded);
        layout(list);
        assertEquals(4, list.getChildCount());
        assertFalse(list.getChildViewHolder(list.getChildAt(3)) instanceof PlayerAdapter.LoadMoreViewHolder);
    }

    /**
     * A RecyclerView only creates its children after measure and layout, and 1000 by 4000 pixels
     * leaves room for every row used here.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
    }

    @Test
    public void failedRequestOrMalformedListHidesProgress() throws Exception {
        // Cleared so that this static field holds no URL left by an earlier test.
        ProgressHelper.baseUrl = "";
        DataHost host = AppHost.serve(new File("stubs/data"));
        Files.write(folder.newFile("broken.json").toPath(), "{broken}".getBytes("UTF-8"));
        DataHost brokenHost = new DataHost(folder.getRoot(), 0);
        // Answers every path with a 404 status and an HTML body, on a free local port.
        HttpServer errorPage = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        errorPage.createContext("/", exchange -> {
            byte[] page = "<html>Not Found</html>".getBytes("UTF-8");
            exchange.sendResponseHeaders(404, page.length);
            exchange.getResponseBody().write(page);
            exchange.close();
        });
        errorPage.start();
        try {
            MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            // The All tab loads first, so its own progress ends before the tab is switched.
            AppHost.idleUntil(() -> {
                RecyclerView all = main.findViewById(R.id.mRecyclerView);
                return all != null && all.getChildCount() > 0;
            });
            // A list that is no JSON, then an error status with an error page.
            for (String url : new String[] {brokenHost.base() + "broken.json",
                    "http://127.0.0.1:" + errorPage.getAddress().getPort() + "/categories.json"}) {
                ProgressHelper.baseUrl = url;
                for (int tab : new int[] {R.id.nav_team, R.id.nav_player}) {
                    // Counting toasts first lets the wait detect a new toast rather than one
                    // already shown.
                    int toasts = ShadowToast.shownToastCount();
                    main.btmNavBar.setSelectedItemId(tab);
                    AppHost.idleUntil(() -> ShadowToast.shownToastCount() > toasts);
                    assertEquals("Something Went Wrong..!", ShadowToast.getTextOfLatestToast());
                    assertFalse(ProgressHelper.isBusy());
                }
            }
            // A wallpaper list that is no JSON leaves the Super and All tabs empty.
            ProgressHelper.wallpaperUrl = brokenHost.base() + "broken.json";
            for (int tab : new int[] {R.id.nav_popular, R.id.nav_home}) {
                main.btmNavBar.setSelectedItemId(tab);
                AppHost.idleUntil(() -> !ProgressHelper.isBusy());
                assertNull(((RecyclerView) main.findViewById(R.id.mRecyclerView)).getAdapter());
            }
        } finally {
            // Stops all three servers even when an assertion fails, so their ports and threads do
            // not outlive the test.
            host.stop();
            brokenHost.stop();
            errorPage.stop(0);
        }
    }
}
