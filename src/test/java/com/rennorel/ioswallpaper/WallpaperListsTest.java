/*
 * Tests the four list tabs of MainActivity's bottom bar against the served stub data. The h1200dp
 * qualifier gives a screen tall enough that every row is laid out, so `tab()` can wait until the
 * child count equals the adapter's item count. The All tab is checked as a set of thumbs in three
 * columns, and the popular tab in its served order. The team and player tabs are checked by the
 * names shown, with two columns for players. A tap on a wallpaper row must open
 * ShowWallpaperActivity with that item's thumb, catid and "All". A tap on a banner must open
 * SubCategoryActivity with the category string.
 */
package com.rennorel.ioswallpaper;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cr7.ronaldo.wallpaper.R;
import com.rennorel.ioswallpaper.activity.MainActivity;
import com.rennorel.ioswallpaper.activity.ShowWallpaperActivity;
import com.rennorel.ioswallpaper.activity.SubCategoryActivity;
import com.rennorel.ioswallpaper.adsHelper.GoogleAds;
import com.rennorel.ioswallpaper.model.jsonModel.SubCatData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import adapter.SubCategoryAdapter;
import datahost.DataHost;
import helper.ProgressHelper;

/** MainActivity's four list tabs on stubs/data, and a tap on each. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class WallpaperListsTest {
    /**
     * Each entry is a thumb path relative to the host base, then "=" and the catid, the same form
     * `items()` builds.
     */
    private static final List<String> FILE =
            asList("img/red.png=1", "img/green.png=2", "img/blue.png=3", "img/amber.png=4");
    private DataHost host;
    private MainActivity main;

    @Before
    public void startMain() throws Exception {
        ProgressHelper.baseUrl = "";
        GoogleAds.GoogleFLAG = false;
        GoogleAds.clickCount = 0;
        GoogleAds.interstitialAd = null;
        // The host is kept so its base can be removed from thumbs and so it can be stopped after
        // the test.
        host = AppHost.serve(new File("stubs/data"));
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @After
    public void stopHost() {
        // Stops the server started in startMain so it does not outlive the test.
        host.stop();
    }

    /** Selects the tab (0: the All tab shown at start) and returns its list once all rows show. */
    private RecyclerView tab(int navId) {
        // 0 is not a menu id, so it means the tab already selected when MainActivity starts.
        if (navId != 0) {
            main.btmNavBar.setSelectedItemId(navId);
        }
        // A one-slot array, because the lambda can only capture effectively final locals yet has
        // to hand the list back.
        RecyclerView[] list = new RecyclerView[1];
        AppHost.idleUntil(() -> {
            Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.content);
            // During a tab switch the fragment in R.id.content may be missing or may not yet have
            // a view.
            list[0] = tab == null || tab.getView() == null ? null : tab.getView().findViewById(R.id.mRecyclerView);
            // A non-zero child count equal to the item count means every row is laid out: four
            // items in three columns need two rows, which fit at h1200dp.
            return list[0] != null && list[0].getAdapter() != null && list[0].getChildCount() > 0
                    && list[0].getChildCount() == list[0].getAdapter().getItemCount();
        });
        return list[0];
    }

    /** Each item as "img/file.png=catid". */
    private List<String> items(RecyclerView list) {
        List<String> items = new ArrayList<>();
        for (SubCatData item : ((SubCategoryAdapter) list.getAdapter()).items) {
            // A thumb such as base + "img/red.png" with catid 1 becomes "img/red.png=1".
            items.add(item.getThumb().replace(host.base(), "") + "=" + item.getCatid());
        }
        return items;
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Child order is layout order, which matches adapter order here because every row is on
        // screen.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.mTxtName)).getText().toString());
        }
        return names;
    }

    private void tapOpensViewer(RecyclerView list, int position) {
        SubCatData item = ((SubCategoryAdapter) list.getAdapter()).items.get(position);
        // findViewHolderForAdapterPosition gives null for a row not laid out, so this relies on
        // tab() having waited for all rows.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent viewer = AppHost.started(main, ShowWallpaperActivity.class);
        assertEquals(item.getThumb(), viewer.getStringExtra("PATH"));
        assertEquals(item.getCatid(), viewer.getStringExtra("ID"));
        assertEquals("All", viewer.getStringExtra("FOLDERNAME"));
    }

    private String tapOpensSubCategory(RecyclerView list, int position) {
        // The click goes to the banner image, not the row, because the banner is the view that
        // opens the sub-category.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.mIvBanner).performClick();
        return AppHost.started(main, SubCategoryActivity.class).getStringExtra("ImageUrlList");
    }

    @Test
    public void allWallpapersTabShowsTheListInThreeColumnsAndOpensTheViewer() {
        RecyclerView list = tab(0);
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Sets, because this tab's order is not asserted; the popular tab below is checked in
        // exact order.
        assertEquals(new HashSet<>(FILE), new HashSet<>(items(list)));
        tapOpensViewer(list, 0);
    }

    @Test
    public void superCategoryTabShowsTheListInOrderAndOpensTheViewer() {
        RecyclerView list = tab(R.id.nav_popular);
        assertEquals(FILE, items(list));
        // Position 2 in the served order is "img/blue.png" with catid 3.
        tapOpensViewer(list, 2);
    }

    @Test
    public void teamsTabShowsTeamNamesAndOpensTheSubCategory() {
        RecyclerView list = tab(R.id.nav_team);
        assertEquals(asList("Team Alpha", "Team Bravo", "Team Charlie"), names(list));
        // Position 1 is Team Bravo, whose category string is "003_Team Bravo".
        assertEquals("003_Team Bravo", tapOpensSubCategory(list, 1));
    }

    @Test
    public void playersTabShowsOtherNamesInTwoColumnsAndOpensTheSubCategory() {
        RecyclerView list = tab(R.id.nav_player);
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals(asList("Player One", "Player Two", "Player Three"), names(list));
        // Position 2 is Player Three, which opens with "006_Player Three".
        assertEquals("006_Player Three", tapOpensSubCategory(list, 2));
    }
}
